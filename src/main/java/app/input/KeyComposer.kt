/*
 * Keeps one integer, state, that every role of the class reads and writes. composeChar holds a
 * pending dead accent in state and uses KeyCharacterMap to fold it into the next character.
 * copyState returns a ModeRecord whose mode equals state. As a TimedVectorSpec it jumps after a
 * delay, reading state as milliseconds. Because all roles share state, setState or composeChar
 * also change that delay and the record mode.
 */
package app.input

import android.view.KeyCharacterMap
import animation.TimedVectorSpec
import animation.VectorSpecDefaults
import animation.VectorValue
import checks.Checks
import records.CachedRecord
import records.ModeRecord
import records.RecordCopier
import text.Messages

class KeyComposer : RecordCopier, TimedVectorSpec {
    @JvmField
    var state: Int = 0

    /**
     * Kind 7 starts with state 0, meaning no delay and no pending accent; every other kind starts
     * at 3.
     */
    constructor(kind: Int) {
        state = when (kind) {
            7 -> 0
            else -> 3
        }
    }

    constructor(value: Int, flag: Boolean) {
        state = value
    }

    constructor(generatorId: Int, targetId: Int) {
        // The first condition holds only when generatorId is 0 or 1, and the second needs the low
        // bit of targetId to equal generatorId: generatorId 1 with targetId 5 satisfies both,
        // while targetId 4 does not.
        Checks.checkArgument("Generator ID %d contains more than %d reserved bits", (generatorId and 1) == generatorId, generatorId, 1)
        Checks.checkArgument("Cannot supply target ID from different generator ID", (targetId and 1) == generatorId)
        state = targetId
    }

    constructor()

    // A set top bit marks a dead (combining) accent; it is remembered in state, applied to the next
    // key and not output on its own, so null is returned for it.
    fun composeChar(i: Int): Char? {
        var c = i.toChar()
        if ((i and Int.MIN_VALUE) != 0) {
            val accent = i and 0x7fffffff
            // A second accent before any letter is combined with the pending one; KeyCharacterMap
            // returns 0 when the pair has no combination, which clears the pending accent.
            if (state != 0) state = KeyCharacterMap.getDeadChar(state, accent) else state = accent
            return null
        } else {
            if (state != 0) {
                val deadChar = KeyCharacterMap.getDeadChar(state, i)
                // With no combination the plain key is output unchanged; state is reset either
                // way, so an accent affects one key only.
                if (deadChar > 0) c = deadChar.toChar()
                state = 0
            }
        }
        return c
    }

    override fun isFinished(): Boolean = false
    /**
     * A record already in the current mode is reused with its counter reset; otherwise a fresh
     * record takes state as its mode and copies the four fields from a ModeRecord of another mode,
     * while null or another type leaves them at their defaults.
     */
    override fun copyState(cachedState: CachedRecord?): CachedRecord = if (cachedState is ModeRecord && cachedState.mode == state) cachedState.also { it.counter = 0 } else ModeRecord().also { it.counter = 0; it.mode = state; if (cachedState is ModeRecord) { it.first = cachedState.first; it.second = cachedState.second; it.third = cachedState.third; it.fourth = cachedState.fourth } }
    /**
     * Only 0, 1, 2, 3 and 23 are accepted; any other value throws before state changes.
     */
    fun setState(i: Int) { if (i != 0 && i != 2 && i != 1 && i != 23 && i != 3) { throw IllegalArgumentException(Messages.withValue(i, "Invalid environment value ")) }; state = i }
    /**
     * With state 3 the bound is 3,000,000 ns, so initialValue is returned before 3 ms and
     * targetValue after; the multiplication is done in Long, so it cannot overflow Int.
     */
    override fun valueAtTime(timeNanos: Long, initialValue: VectorValue, targetValue: VectorValue, initialVelocity: VectorValue): VectorValue = if (timeNanos < state * 1_000_000L) initialValue else targetValue
    override fun velocityAtTime(timeNanos: Long, initialValue: VectorValue, targetValue: VectorValue, initialVelocity: VectorValue): VectorValue = initialVelocity
    override fun getState(): Int = state
    override fun convertValue(initialValue: VectorValue, targetValue: VectorValue, initialVelocity: VectorValue): VectorValue = VectorSpecDefaults.convertValue(this, initialValue, targetValue, initialVelocity)
    override fun getDurationNanos(initialValue: VectorValue, targetValue: VectorValue, initialVelocity: VectorValue): Long = VectorSpecDefaults.durationNanos(this, initialValue, targetValue, initialVelocity)
    override fun getDimensionCount(): Int = 0
}
