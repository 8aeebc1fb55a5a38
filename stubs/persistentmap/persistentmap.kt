// Stand-in for the immutable collections' persistent map (persistentmap): a read-only map over the entries it is handed.
package persistentmap

class PersistentMap<K, V>(entries: Map<K, V> = emptyMap()) : Map<K, V> by entries {
    companion object {
        @JvmField
        val EMPTY = PersistentMap<Any?, Any?>()
    }
}
