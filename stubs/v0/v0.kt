// Stand-in for Compose UI's owner view (v0.m_2, an android View): keeps the last motion event and records the simulated event it is asked to send.
package v0

import android.content.Context
import android.view.MotionEvent
import android.view.View

class m_2(context: Context) : View(context) {
    var y2: MotionEvent? = null
    var z2 = 0L
    var sent: MotionEvent? = null
    val snapshotObserver = OwnerSnapshotObserver()

    fun x(event: MotionEvent, action: Int, time: Long, forceHover: Boolean) {
        sent = MotionEvent.obtain(event.downTime, time, action, event.x, event.y, event.metaState)
    }
}
