// Stand-in for Compose UI nodes and draw scope (obfuscated package u0): they hold and record what they are handed.
package u0

/** Draw scope; [c] prepares it. */
class y_2 {
    var prepared = false
    fun c() { prepared = true }
}

class Children(@JvmField val list: Q.d_2 = Q.d_2(Q.e_2())) { fun g() = list }

/** Layout node: [c] its children, [y] set while nodes are removed, [A] removes children. */
class w_2 {
    @JvmField val c = Children()
    @JvmField var y = false
    fun A(index: Int, count: Int) { repeat(count) { c.list.removeAt(index) } }
}
