package persistentset

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/**
 * An iterator implementation for the [PersistentHashSet] class.
 *
 * @param T the type of the elements,
 * @param map the map from each element to the node that links to the next element.
 * @param nextKey the first element to iterate over.
 */
class PersistentHashSetIterator<T>(
    val map: Map<T, SetNode<T>?>,
    var nextKey: T
) : Iterator<T> {
    var index = 0
    override fun hasNext(): Boolean {
        // Stopping after map.size elements means the end marker left in nextKey is never returned.
        return index < map.size
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // Each step finds the next key through the current key's node. A key the map cannot find
        // throws.
        val key = nextKey
        index++
        val node = map[key] ?: throw ConcurrentModificationException(
            "Hash code of an element ($key) has changed after it was added to the persistent set."
        )
        nextKey = node.next as T
        return key
    }

}
