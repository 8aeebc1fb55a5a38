// Stand-in for Compose UI layout internals (obfuscated package s0): subcomposition state, coordinates, content scale; they hold and record what they are handed.
package s0

typealias A_2 = layout.SemanticsModifier

object g_2 { @JvmField val a = Any() }

class n_2

class Composition { fun dispose() {} }

/** A subcomposition entry: [a] its slot id, [c] its composition. */
class W_2(@JvmField var a: Any? = null, @JvmField var c: Composition? = null)

/**
 * Subcomposition state of [root]: [j] precomposed nodes by key, [g] entries by node, [h] nodes by slot id,
 * [k] reusable count, [a] reusable limit, [l] precomposed count; [c] records each move.
 */
class a0_2(@JvmField val root: u0.w_2) {
    @JvmField val j = HashMap<Any?, Any?>()
    @JvmField val g = HashMap<Any?, Any?>()
    @JvmField val h = HashMap<Any?, Any?>()
    @JvmField var k = 0
    @JvmField var a = 0
    @JvmField var l = 0
    val moves = ArrayList<List<Int>>()

    fun a() = root
    fun c(from: Int, to: Int, count: Int) { moves += listOf(from, to, count) }
}
