// Stand-in for the plug-in instance manager: keeps objects by identifier.
package instances

class InstanceManager {
    val instances = HashMap<Long, Any>()

    fun addDartCreatedInstance(instance: Any, identifier: Long) {
        instances[identifier] = instance
    }

    fun getInstance(identifier: Long): Any? = instances[identifier]
}
