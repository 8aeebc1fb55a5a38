/*
 * Runs one of several unrelated jobs chosen by role, with payload cast to the type that role
 * expects, so a mismatched payload fails with ClassCastException. The lambda constructor selects
 * role 2, and the two-argument constructor selects role 9 with the connection as payload. Role 7
 * reposts itself with postOnAnimation, so one instance drives a repeating per-frame scroll. Role 9
 * runs as a WebSocket writer thread, using writeQueuedFrames and then closeSocket.
 */
package app.tasks

import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import app.tasks.n_2
import f8.g_2
import k.J_2
import o.j_2
import U7.a_2
import v0.m_2
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import javax.net.ssl.SSLException

class TaskRunnable constructor(val payload: Any?, val role: Int) : Runnable {

    constructor(task: () -> Unit) : this(role = 2, payload = task)

    constructor(connection: a_2, source: a_2) : this(connection, 9)

    /** Closes the connection's socket, reporting a failure to the connection. */
    fun closeSocket() {
        // Close errors go to d instead of being thrown, so the caller's finally block can go on to
        // clear X.
        val connection = payload as a_2
        try {
            connection.w?.close()
        } catch (e: IOException) {
            connection.d(e)
        }
    }

    /** Writes queued frames until interrupted, then flushes whatever is still queued. */
    @Throws(IOException::class)
    fun writeQueuedFrames() {
        val connection = payload as a_2
        try {
            // Thread.interrupted clears the flag while checking it; take blocks until a buffer is
            // queued and throws InterruptedException if the thread is interrupted while waiting.
            while (!Thread.interrupted()) {
                val buffer = connection.v.b.take() as ByteBuffer
                // Writes from array index 0 up to limit, so each queued buffer must hold its frame
                // from the start of its backing array.
                connection.y.write(buffer.array(), 0, buffer.limit())
                connection.y.flush()
            }
        } catch (e: InterruptedException) {
            // Iterating sends the remaining buffers without removing them, so frames queued before
            // the interrupt are still written.
            for (buffer in connection.v.b as LinkedBlockingQueue<ByteBuffer>) {
                connection.y.write(buffer.array(), 0, buffer.limit())
                connection.y.flush()
            }
            // Catching InterruptedException cleared the interrupt status; setting it again lets
            // callers see the interruption.
            Thread.currentThread().interrupt()
        }
    }

    override fun run() {
        when (role){

            0 -> {
              payload as n_2
                payload.o.execute(payload.t)
                synchronized(payload.k) {
                    payload.C = Int.MAX_VALUE
                    payload.t()
                }
            }

            1 -> {
                payload as g_2
                payload.g?.surfaceTextureListener = null
                payload.g = null
                payload.removeAllViews()
            }

            2 -> {
                payload as () -> Unit
                payload()
            }

            3 -> {
                payload as j5.a_2
                synchronized(payload.a) {

                    // If b() still returns true after d(), c is set to 1 and e() is called, all
                    // while the lock on a is held.
                    if (payload.b()) {
                        Log.e("WakeLock", payload.j.toString() + " ** IS FORCE-RELEASED ON TIMEOUT **")
                        payload.d()

                        if (payload.b()) {
                            payload.c = 1
                            payload.e()
                        }
                    }
                }
            }

            4 -> {
                payload as k.J_2
                val callback = payload.b
                val menu = payload.A()
                val isOverflowMenu = menu is j_2

                // w() runs before the rebuild and v() in the finally block, so the pair stays
                // matched even when a callback throws.
                if (isOverflowMenu) {
                    (menu as j_2).w()
                }

                try {
                    menu.clear()

                    // If the callback declines either to create or to prepare the options panel,
                    // the menu is cleared instead of being left partly filled.
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                        || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
                    ) {
                        menu.clear()
                    }
                } finally {
                    if (isOverflowMenu) {
                        (menu as j_2).v()
                    }
                }
            }
            5 -> {
                payload as k5.m_2
                synchronized(payload.c) {
                    val cache = payload.d as k5.b_2?
                    cache?.c()
                }
            }

            6 -> l9.d_2.a(payload as k9.i_2)

            7 -> {
                payload as q1.d_2
                if (payload.Z) {

                    val firstRun = payload.X
                    val scroller = payload.a

                    // The first frame stamps e and f with the current animation time, which also
                    // makes f nonzero for the check below.
                    if (firstRun) {
                        payload.X = false
                        scroller.e = AnimationUtils.currentAnimationTimeMillis()
                        scroller.f = scroller.e
                        scroller.g = -1
                        scroller.h = 0.5f
                    }

                    // The && binds before the ||: scrolling stops once g is positive and now is
                    // past g + i, or whenever e() returns false; clearing Z makes later runs do
                    // nothing.
                    if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !payload.e()) {
                        payload.Z = false
                    } else {
                        val view: View = payload.c

                        // Y makes the first scrolled frame send one ACTION_CANCEL to the view, so
                        // a touch it was tracking ends before the list moves.
                        if (payload.Y) {
                            payload.Y = false

                            val now = SystemClock.uptimeMillis()
                            val cancel =
                                MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                            view.onTouchEvent(cancel)
                            cancel.recycle()
                        }

                        if (scroller.f == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }

                        val now = AnimationUtils.currentAnimationTimeMillis()
                        val normalizedTime = scroller.a(now)

                        val elapsed = now - scroller.f

                        scroller.f = now
                        // The factor 4t - 4t² is 0 at t = 0 and t = 1 and peaks at 1 when t = 0.5;
                        // for example elapsed 16 ms, t = 0.25 and d = 10 give 16 × 0.75 × 10 =
                        // 120, truncated by toInt.
                        val delta =
                            (elapsed * (normalizedTime * 4.0f + -4.0f * normalizedTime * normalizedTime) * scroller.d).toInt()

                        payload.L1.scrollListBy(delta)
                        // Reposting this same runnable for the next animation frame keeps the loop
                        // going until Z is cleared.
                        view.postOnAnimation(this)
                    }
                }
            }

            8 -> {
                payload as m_2
                // Drops any pending copy of this runnable before deciding whether to re-send the
                // event held in y2.
                payload.removeCallbacks(this)
                payload.y2?.let {
                    val isMouse = it.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val action = it.actionMasked
                    // A mouse gesture ends on hover exit or ACTION_UP, any other tool only on
                    // ACTION_UP; once ended, nothing is re-sent.
                    val ongoing = if (isMouse) {
                        action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP
                    } else {
                        action != MotionEvent.ACTION_UP
                    }

                    if (ongoing) {
                        // Hover enter and hover move are re-sent as ACTION_HOVER_MOVE, every other
                        // ongoing action as ACTION_MOVE.
                        val type = when (action) {
                            MotionEvent.ACTION_HOVER_ENTER, MotionEvent.ACTION_HOVER_MOVE -> {
                                MotionEvent.ACTION_HOVER_MOVE
                            }

                            else -> MotionEvent.ACTION_MOVE
                        }

                        payload.x(it, type, payload.z2, false)
                    }
                }
            }

            9 -> {
                payload as a_2
                // Appending the thread id gives each writer thread a distinct name.
                Thread.currentThread().name = "WebSocketWriteThread-" +
                        Thread.currentThread().id

                try {
                    writeQueuedFrames()
                } catch (e: IOException) {
                    // Only SSL errors are passed to d, but every IOException leads to v.e().
                    if (e is SSLException) {
                        payload.d(e)
                    }
                    payload.v.e()
                } finally {
                    // The socket is closed and X cleared whether writing ended by interruption or
                    // by an IOException.
                    closeSocket()

                    payload.X = null
                }
            }

            else -> (payload as z2.l).c()
        }
    }
}
