// Stand-in for a list view's auto-scroll helper and its scroller (q1): fields as the helper keeps them; the scroller's value and whether to animate are what they are handed.
package q1

import android.view.View
import android.widget.ListView

/** e start time, f time of the last delta, g stop time, h stop value, i ramp-down, d target velocity. */
class Scroller {
    var e = 0L
    var f = 0L
    var g = 0L
    var h = 0f
    var i = 0
    var d = 0f
    var value = 0f

    fun a(time: Long): Float = value
}

class d_2(val L1: ListView) {
    var Z = false
    var X = false
    var Y = false
    val a = Scroller()
    val c: View = L1
    var animate = true

    fun e(): Boolean = animate
}
