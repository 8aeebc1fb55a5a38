// Stand-in for the saveable state registry (saveable): checks values with the rule it is handed and keeps registered providers.
package saveable

import provider.ValueProvider

class Validator(val canBeSaved: (Any) -> Boolean) {
    val providers = LinkedHashMap<String, ValueProvider>()

    fun validate(value: Any): Boolean = canBeSaved(value)

    /**
     * Unlike Compose, a blank key is not rejected.
     */
    fun register(key: String, provider: ValueProvider): Any? {
        providers[key] = provider
        return provider
    }
}
