// Stand-in for Compose's MutableVector and lock (obfuscated package Q).
package Q

/** A vector; [c] its size. */
class e_2(@JvmField val items: MutableList<Any?> = ArrayList()) { val c get() = items.size }

/** The vector as a list. */
class d_2(@JvmField val a: e_2) : MutableList<Any?> by a.items

class g_2
