// Stand-in for a callback object (z2.l): c() runs the block it is handed.
package z2

class l(private val block: () -> Unit) {
    fun c() = block()
}
