/*
 * Runs TaskRunnable against the targets of its several roles, chosen by an integer or by the
 * target type. Role 9 writes queued buffers to a socket on its own renamed thread. Role 7 scrolls
 * a ListView by elapsed time. Role 8 resends the last motion event as a move. Role 4 rebuilds a
 * panel menu. A final test runs the remaining roles once each. Robolectric supplies the Android
 * classes, and real loopback sockets and threads are used where the role needs them.
 */
package app.tasks

import android.os.SystemClock
import android.view.*
import android.view.MotionEvent.*
import android.widget.ListView
import U7.Engine
import U7.a_2
import java.io.OutputStream
import java.lang.reflect.Proxy
import java.net.*
import java.nio.ByteBuffer
import java.util.concurrent.*
import javax.net.ssl.SSLException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val ctx = RuntimeEnvironment.getApplication()

    // Builds a dynamic proxy of interface T that routes every call, by method name and arguments,
    // to answer.
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?) =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    // [interrupt restored, X, error, ended] when the thread was named
    private fun write(c: a_2): List<Any?> {
        var seen = listOf<Any?>()
        // The thread records its own name after the task and reads its interrupt flag, which
        // Thread.interrupted also clears.
        val t = Thread { TaskRunnable(c, c).run(); seen = listOf(Thread.currentThread().name, Thread.interrupted()) }
        // X holds the writer thread before start, so the task can see it.
        c.X = t
        t.start()
        t.join()
        // The expected name is subtracted, so if the task left the thread unnamed the list gains
        // an element and the comparison fails.
        return seen + listOf(c.X, c.error, c.v.ended) - "WebSocketWriteThread-${t.id}"
    }

    @Test
    fun role9WritesFramesThenClosesSocket() {
        // A backlog of 1 lets the client connect before accept is called.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            val client = Socket(server.inetAddress, server.localPort)
            // take throws once only "c" is left, so the writer is interrupted mid-queue; the
            // server still reading "abc" shows the remaining buffer is written too.
            val queue = object : LinkedBlockingQueue<ByteBuffer>() {
                override fun take() = if (size == 1) throw InterruptedException() else super.take()
            }
            "abc".forEach { queue.put(ByteBuffer.wrap("$it".toByteArray())) }
            // The expected list holds the interrupt flag restored, X cleared, no error and ended
            // false, followed by the client socket being closed.
            assertEquals(listOf(true, null, null, false, true), write(a_2(client, client.getOutputStream(), Engine(queue))) + client.isClosed)
            // readBytes returns only at end of stream, which the closed client socket provides.
            assertEquals("abc", server.accept().getInputStream().readBytes().decodeToString())
        }
        val e = SSLException("s")
        val failing = object : OutputStream() { override fun write(b: Int) = throw e }
        // An SSLException on the first byte leaves no interrupt, X cleared, error set to it and
        // ended true; the null socket is accepted.
        assertEquals(listOf(false, null, e, true), write(a_2(null, failing, Engine(LinkedBlockingQueue(listOf(ByteBuffer.allocate(1)))))))
    }

    @Test
    fun role7ScrollsByElapsedTime() {
        val seen = ArrayList<Any>()
        // The list records scroll amounts, touch actions negated (so a cancel shows as
        // -ACTION_CANCEL) and posted runnables.
        val list = object : ListView(ctx) {
            override fun scrollListBy(y: Int) { seen += y }
            override fun onTouchEvent(e: MotionEvent) = seen.add(-e.action)
            override fun postOnAnimation(r: Runnable) { seen += r }
        }
        val h = q1.d_2(list).apply { Z = true; X = true; Y = true; a.value = 0.25f; a.d = 2f }
        val r = TaskRunnable(h, 7)
        r.run()
        // Under Robolectric this advances the clock 16 ms, the elapsed time the second run scrolls
        // by.
        SystemClock.sleep(16)
        r.run()
        // With a.g set, the third run neither scrolls nor reposts, and it clears Z.
        h.a.g = 1
        r.run()
        // 16 ms x (4t - 4t²) x 2 = 24
        assertEquals(listOf(-ACTION_CANCEL, 0, r, 24, r, false), seen + h.Z)
        val off = q1.d_2(list).apply { Z = true; animate = false }
        // With animate off, the run only clears Z.
        TaskRunnable(off, 7).run()
        assertFalse(off.Z)
        // Left at its defaults, the target makes role 7 throw.
        assertThrows(RuntimeException::class.java) { TaskRunnable(q1.d_2(list).apply { Z = true }, 7).run() }
    }

    @Test
    fun role8ResendsLastEventAsMove() {
        val v = v0.m_2(ctx).apply { z2 = 42 }
        // Builds a one-pointer event with the given action and tool type; tool 1 is
        // TOOL_TYPE_FINGER.
        fun ev(action: Int, tool: Int) = obtain(0, 0, action, 1, arrayOf(PointerProperties().apply { toolType = tool }),
            arrayOf(PointerCoords()), 0, 0, 1f, 1f, 0, 0, 0, 0)
        // Each event is stored in y2 before role 8 runs, and sent is cleared so that a null means
        // nothing was resent.
        val sent = listOf(ev(ACTION_HOVER_ENTER, TOOL_TYPE_MOUSE), ev(ACTION_HOVER_EXIT, 1), ev(ACTION_HOVER_EXIT, TOOL_TYPE_MOUSE), ev(ACTION_UP, 1))
            .map { v.sent = null; v.y2 = it; TaskRunnable(v, 8).run(); v.sent?.run { action to eventTime } }
        // Mouse hover enter comes back as HOVER_MOVE and finger hover exit as MOVE, both stamped
        // with z2 (42); a mouse hover exit and a finger UP send nothing.
        assertEquals(listOf(ACTION_HOVER_MOVE to 42L, ACTION_MOVE to 42L, null, null), sent)
    }

    @Test
    fun role4RebuildsMenuOrEmptiesIt() {
        for (prepared in listOf(true, false)) {
            // onCreatePanelMenu adds "new"; every other callback answers prepared.
            val callback = proxy<Window.Callback> { name, a -> if (name == "onCreatePanelMenu") (a!![1] as Menu).add("new") != null else prepared }
            val menu = o.j_2(ctx).apply { add("old") }
            TaskRunnable(k.J_2(callback, menu), 4).run()
            // The old item is always removed; "new" stays only when the prepare callback answers
            // true.
            assertEquals(if (prepared) "[new]" else "[]", (0 until menu.size()).map { menu.getItem(it).title }.toString())
        }
    }

    @Test
    fun role3AndOthers() {
        val lock = j5.a_2("held", 3)
        TaskRunnable(lock, 3).run()
        var calls = lock.c // 0 once released
        // The executor runs work inline, so n's callback fires during run().
        val n = n_2(Executor { it.run() }) { calls++ }
        TaskRunnable(n, 0).run()
        // The listener proxy answers null to every callback.
        val texture = TextureView(ctx).apply { surfaceTextureListener = proxy { _, _ -> null } }
        val g = f8.g_2(ctx).apply { this.g = texture; addView(texture) }
        TaskRunnable(g, 1).run()
        TaskRunnable { calls++ }.run()
        val cache = k5.b_2().apply { a[1] = 2 }
        TaskRunnable(k5.m_2(cache), 5).run()
        TaskRunnable(k9.i_2 { calls++ }, 6).run()
        TaskRunnable(z2.l { calls++ }, 11).run()
        // After these runs, C is Int.MAX_VALUE, calls has reached 5, texture's listener and g.g
        // are cleared, the texture is removed from g and the cache is empty.
        assertEquals(listOf(Int.MAX_VALUE, 5, null, null, 0, 0), listOf(n.C, calls, texture.surfaceTextureListener, g.g, g.childCount, cache.a.size))
    }
}
