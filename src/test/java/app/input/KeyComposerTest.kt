/*
 * Checks KeyComposer's dead-key composition, its state checks, its record copying and its lookup
 * by time.
 */
package app.input

import animation.VectorValue
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import records.ModeRecord

@RunWith(RobolectricTestRunner::class)
class KeyComposerTest {
    @Test
    fun deadKeysCompose() {
        val k = KeyComposer()
        val dead = Int.MIN_VALUE
        // A dead key yields null; acute then e gives é, acute then q gives q alone, and two dead
        // keys in a row leave their combination in state.
        val out = listOf(dead or 0xB4, 'e'.code, dead or 0xB4, 'q'.code, dead or 0xB4, dead or 0xA8).map { k.composeChar(it) }
        // dead acute + dead diaeresis = U+0385
        assertEquals(listOf(null, 'é', null, 'q', null, null, 0x385), out + k.state)
    }

    @Test
    fun idsStatesAndRecords() {
        assertEquals(3, KeyComposer(1, 3).state)
        val k = KeyComposer()
        listOf(0, 1, 2, 3, 23).forEach { k.setState(it) }
        // Both constructors with a 2 and setState(4) must be rejected, while 0 to 3 and 23 are
        // accepted.
        listOf({ KeyComposer(2, 2) }, { KeyComposer(1, 2) }, { k.setState(4) }).forEach { f -> assertThrows(IllegalArgumentException::class.java) { f() } }
        val r = ModeRecord().apply { mode = 23; counter = 5; first = "f" }
        // A record already in the current mode 23 comes back as the same object.
        assertSame(r, k.copyState(r))
        r.mode = 1
        val c = k.copyState(r) as ModeRecord
        assertEquals(listOf(23, 0, "f", 0), listOf(c.mode, c.counter, c.first, r.counter))
        k.setState(3)
        val v = listOf(VectorValue(), VectorValue())
        // At state 3, time 2,999,999 picks the first value and 3,000,000 the second.
        assertEquals(v, listOf(2_999_999L, 3_000_000L).map { k.valueAtTime(it, v[0], v[1], v[0]) })
    }
}
