package persistentset

import chain.EndOfChain
import immutable.PersistentSet
import persistentmap.PersistentMap

/**
 * A Persistent HashSet Implementation.
 *
 * @param T the type of the elements contained in the set. The declared variance is invariant.
 */
class PersistentHashSet<T>(
    val rootNode: Any?,
    val rootValue: Any?,
    val map: PersistentMap<T, SetNode<T>?>
) : AbstractSet<T>(), PersistentSet<T> {


    override val size: Int
        get() = map.size

    /**
     * Iteration starts at rootNode and follows each element's node link.
     */
    override fun iterator(): Iterator<T> {
        return PersistentHashSetIterator(map, rootNode as T)
    }

    override fun contains(element: T): Boolean {
        return map.containsKey(element)
    }


    companion object {
        /**
         * A shared empty set: both ends are EndOfChain and the map is empty.
         */
        @JvmField
        val EMPTY: PersistentHashSet<Any?> = PersistentHashSet<Any?>(EndOfChain.INSTANCE, EndOfChain.INSTANCE, PersistentMap.EMPTY as PersistentMap<Any?, SetNode<Any?>?>)
    }
}
