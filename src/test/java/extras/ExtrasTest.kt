/*
 * MutableExtras(first) copies the entries at construction, so later writes to either instance
 * don't show in the other, and EmptyExtras gives null for every key.
 */
package extras

import org.junit.Assert.*
import org.junit.Test

class ExtrasTest {
    @Test
    fun mutableExtrasStartsWithACopy() {
        val k = Key<String>()
        val k2 = Key<Int>()
        val first = MutableExtras().apply { set(k, "a") }
        val copy = MutableExtras(first)
        copy[k2] = 2
        first[k] = "b"
        assertEquals(listOf("a", 2, null, null), listOf(copy[k], copy[k2], first[k2], EmptyExtras[k]))
    }
}
