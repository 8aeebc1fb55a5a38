// Stand-in for Compose's ImageVector and VectorPainter (obfuscated package k0): they record what they draw on.
package k0

class d_2

class Group {
    val drawn = ArrayList<i0.d_2>()
    fun a(scope: i0.d_2) { drawn += scope }
}

/** The painter of [vector]; [b] its root group. */
class D_2(val vector: d_2?) : j0.b_2() { @JvmField val b = Group() }
