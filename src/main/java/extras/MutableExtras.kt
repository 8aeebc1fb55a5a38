/*
 * Provides an Extras that starts with a copy of another Extras' entries and accepts new values by
 * key.
 */
package extras

/**
 * A mutable implementation of [Extras].
 */
public class MutableExtras(initialExtras: Extras = EmptyExtras) : Extras() {
    init {
        map.putAll(initialExtras.map)
    }

    override fun get(key: Key<*>): Any? = map[key]

    public operator fun <V> set(key: Key<V>, value: V?) {
        map[key] = value
    }
}
