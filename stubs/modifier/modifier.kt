// Stand-in for Compose's Modifier, its elements, composed modifiers and alignments (modifier): chaining records both parts; alignments are the caller's functions.
package modifier

import runtime.Composer
import unit.LayoutDirection

fun interface Alignment {
    fun align(size: Int, space: Int): Int
}

fun interface AlignmentVertical {
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long
}

fun interface AlignmentHorizontal {
    fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
}

interface Modifier {
    fun then(other: Modifier): Modifier = CombinedModifier(this, other)
}

interface ModifierElement : Modifier

class CombinedModifier(@JvmField val outer: Modifier, @JvmField val inner: Modifier) : Modifier

class ComposedModifier(@JvmField val factory: Function3<Modifier, Composer, Int, Modifier>) : ModifierElement

class ModifierCompanion private constructor() : Modifier {
    companion object {
        @JvmField val INSTANCE = ModifierCompanion()
    }
}
