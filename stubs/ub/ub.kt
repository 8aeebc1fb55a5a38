// Stand-in for Compose UI helpers (obfuscated package ub): position, after-position mark and vector painter.
package ub

object b_2 {
    fun Q(coordinates: q0.n_2, inWindow: Boolean) = coordinates.position
    fun w(coordinates: q0.n_2) { coordinates.w++ }
    fun V(imageVector: k0.d_2, composer: P.j_2) = k0.D_2(imageVector)
}
