// Stand-in for Compose's identity array set (collection): iterates the values it holds.
package collection

class IdentityArraySet(vararg values: Any?) : Iterable<Any?> {
    val values = values.toMutableList()
    val size get() = values.size

    override fun iterator(): Iterator<Any?> = values.iterator()
}
