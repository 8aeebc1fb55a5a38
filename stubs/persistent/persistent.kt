// Stand-in for Compose's persistent composition-local map (persistent): a read-only map and its builder.
package persistent

class PersistentLocalMap(map: Map<Any?, Any?>) : Map<Any?, Any?> by map {
    fun builder() = Builder(LinkedHashMap(this))

    class Builder(@JvmField val map: MutableMap<Any?, Any?>) {
        fun put(key: Any?, value: Any?) = map.put(key, value)

        fun build() = PersistentLocalMap(LinkedHashMap(map))
    }

    companion object {
        @JvmField val EMPTY = PersistentLocalMap(emptyMap())
    }
}
