/*
 * Iteration starts at the element given first and follows each SetNode's link through the map
 * until EndOfChain. For example, b links to c, c to a, and a to the end.
 */
package persistentset

import chain.EndOfChain
import org.junit.Assert.*
import org.junit.Test
import persistentmap.PersistentMap

class PersistentHashSetTest {
    @Test
    fun iteratesAlongLinks() {
        val end = EndOfChain.INSTANCE
        val set = PersistentHashSet("b", end, PersistentMap(mapOf("a" to SetNode<String>(end), "b" to SetNode("c"), "c" to SetNode("a"))))
        assertEquals(listOf("b", "c", "a"), set.toList())
        assertEquals(listOf(3, true, false, 0), listOf(set.size, "c" in set, "d" in set, PersistentHashSet.EMPTY.size))
        // The link from a leads to "x", which is not in the map, so iteration throws a
        // ConcurrentModificationException.
        val broken = PersistentHashSet("a", end, PersistentMap(mapOf("a" to SetNode<String>("x"), "b" to SetNode(end))))
        assertThrows(ConcurrentModificationException::class.java) { broken.toList() }
    }
}
