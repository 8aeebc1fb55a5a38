// Stand-in for Compose's paint modifier (obfuscated package sb): records what it is handed.
package sb

import b0.add

object k_2 {
    fun R(modifier: b0.k_2, painter: j0.b_2, alignment: Any?, contentScale: Any?, alpha: Float, colorFilter: da.h_2?, mask: Int) =
        modifier.add("paint", painter, alignment, contentScale, alpha, colorFilter, mask)
}
