// Stand-in for Compose's nested-scroll dispatcher (nestedscroll): holds its parent.
package nestedscroll

class LazyProvider(@JvmField var parent: Any? = null) {
    // Gives the nested coroutine scope, or null while no dispatcher is attached.
    @JvmField var scopeProvider: () -> Any? = { null }
}
