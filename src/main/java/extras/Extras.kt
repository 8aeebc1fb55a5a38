/*
 * Value bag over an insertion-ordered map; each subclass decides how get reads entries.
 */
package extras

/**
 * A keyed bag of extra values; [map] holds the entries and [get] reads one.
 */
abstract class Extras {
    val map: MutableMap<Key<*>, Any?> = LinkedHashMap()

    abstract operator fun get(key: Key<*>): Any?
}

/** A key of [Extras]; keys compare by identity. */
class Key<T>
