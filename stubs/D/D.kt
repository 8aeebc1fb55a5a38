// Stand-in for Compose's pager scroll state and its prefetch registry (obfuscated package D): they hold what they are handed.
package D

import android.os.Handler

fun interface Remeasure { fun a() }

/**
 * Pager scroll state: [l]/[k] allow negative/positive drags, [d] the pending scroll, [i] the remeasure step,
 * [f] prefetching on, [m] the prefetch handle, [b] the page layout, [g]/[h] the scheduled index and direction.
 */
class k_2 {
    @JvmField var l = true
    @JvmField var k = true
    @JvmField var d = 0f
    @JvmField var i: Remeasure? = null
    @JvmField var f = true
    @JvmField var m: PrefetchHandle? = null
    @JvmField var b = P.a0_2()
    @JvmField var g = -1
    @JvmField var h = false
}

/** Page layout: [d] the visible items, [c] the page count. */
class f_2(val items: List<F.v_2>, val count: Int) {
    fun d() = items
    fun c() = count
}

class PrefetchHandle(@JvmField var a: PrefetchRequest? = null)

/** Prefetch registry: [q] the index, [r] the item made for it, [y] set while posted on [g]. */
class PrefetchRequest(@JvmField val g: Handler) : Runnable {
    @JvmField var q = -1
    @JvmField var r: PrefetchedItem? = null
    @JvmField var x = false
    @JvmField var y = false

    override fun run() { y = false }
}

/** A prefetched item: [b] its subcomposition state, [c] its key. */
class PrefetchedItem(@JvmField val b: Any?, @JvmField val c: Any?)
