// Stand-in for a lazy-layout item (obfuscated package F): its index.
package F

class v_2(@JvmField val b: Int)
