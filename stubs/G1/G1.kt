// Stand-in for a failure sink with a lazily made closeable (obfuscated package G1): they record what they are handed.
package G1

import java.io.Closeable

class Sink {
    val items = ArrayList<Any?>()
    fun R(item: Any?) { items += item }
}

/** [h] takes failures, [j] the lazy closeable. */
class T_2(@JvmField val j: Lazy<Any?>) { @JvmField val h = Sink() }

class a0_2 : Closeable {
    var closed = false
    override fun close() { closed = true }
}

data class d0_2(val a: Throwable)
