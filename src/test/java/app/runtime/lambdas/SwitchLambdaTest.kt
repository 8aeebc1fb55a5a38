package app.runtime.lambdas

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import descriptors.ContextualDescriptor
import descriptors.DescriptorKind
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import serialization.PolymorphicSerializer

@RunWith(RobolectricTestRunner::class)
class SwitchLambdaTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private fun sw(arg: Any?, kind: Int, input: Any? = null) = SwitchLambda(arg, kind)(input)

    @Test fun drawPositionEventCoordinates() {
        val seen = ArrayList<Any?>()
        sw(DrawingDelegate { seen += it.prepared }, 0, u0.y_2())
        assertEquals(listOf(true), seen)
        for (k in 1..2) {
            val c = q0.n_2(k * 7L)
            sw(J.b0_2 { cc, p -> seen.add(listOf(cc, p)) }, k, c)
            assertEquals(listOf(c, f0.c_2(k * 7L)), seen.last()); assertEquals(1, c.w)
        }
        val tasks = ArrayList<Runnable>(); val host = B1.i_2(tasks::add); val ev = s1.d_2()
        sw(host, 3, ev)
        val t = tasks.single() as B1.b_2; assertSame(host, t.a); assertSame(ev, t.b)
        val g = G.a_2(); val n = s0.n_2(); sw(g, 5, n); assertSame(n, g.c)
    }

    @Test fun pagerDrag() {
        val s = D.k_2(); val reg = D.PrefetchRequest(Handler(Looper.getMainLooper())); s.m = D.PrefetchHandle(reg)
        s.b.value = D.f_2(listOf(F.v_2(3), F.v_2(4)), 10)
        var after = -3f; s.i = D.Remeasure { s.d = after }
        s.l = false; assertEquals(0f, sw(s, 4, 10f) as Float, 0f); s.l = true
        assertEquals(7f, sw(s, 4, 10f)); assertEquals(5, reg.q); assertTrue(reg.y)
        val marker = D.PrefetchedItem(null, null); reg.r = marker
        sw(s, 4, 10f); assertSame(marker, reg.r)
        val root = u0.w_2(); val ph = u0.w_2(); root.c.list += ph
        val anim = s0.a0_2(root).apply { j["key"] = ph; a = 1; l = 1 }
        reg.r = D.PrefetchedItem(anim, "key"); after = 3f
        assertEquals(-7f, sw(s, 4, -10f))
        assertEquals(listOf(listOf(0, 0, 1)), anim.moves); assertEquals(0, anim.l); assertEquals(2, reg.q)
        shadowOf(Looper.getMainLooper()).idle(); assertEquals(1, reg.runs)
        s.d = 1f; assertThrows(IllegalStateException::class.java) { sw(s, 4, 1f) }
    }

    @Test fun failureTextOffsetSlider() {
        val e = Exception(); val unmade = G1.T_2(lazy { G1.a0_2() })
        sw(unmade, 6, e); assertEquals(listOf(G1.d0_2(e)), unmade.h.items); assertFalse(unmade.j.isInitialized())
        val made = G1.T_2(lazyOf(G1.a0_2())); sw(made, 6, null)
        assertTrue(made.h.items.isEmpty()); assertTrue((made.j.value as G1.a0_2).closed)
        val block = LambdaBlock(0, null, null)
        assertEquals(true, sw(block, 7, B0.c_2("abc")))
        assertEquals(G0.u_2("abc", (3L shl 32) or 3L, 4), block.received.single())
        val cfg = z0.j_2(); sw(y.l(P.a0_2(f0.c_2(9L))), 8, cfg); assertEquals(f0.c_2(9L), cfg.props[J.w0_2.a])
        assertEquals(f0.c_2(4L), sw({ f0.c_2(4L) }, 9))
        val slider = J.D0_2(P.a0_2(8f), P.a0_2(10f))
        assertEquals(2f, sw(slider, 10, 5f)); assertEquals(10f, slider.a.value)
        assertEquals(-10f, sw(slider, 10, -15f)); assertEquals(0f, slider.a.value)
    }

    @Test fun dialogAndWrappers() {
        val d = N0.u_2(ctx); val w = sw(d, 11) as G.i_2
        assertTrue(d.isShowing); assertSame(d, w.a); assertEquals(2, w.kind)
        for ((arg, k, kind) in listOf(Triple(P.y_2(), 22, 7), Triple(n3.a_2(), 24, 8), Triple(v0.P_2(), 99, 11))) {
            val x = sw(arg, k) as G.i_2; assertSame(arg, x.a); assertEquals(kind, x.kind)
        }
    }

    @Test fun frameCallbackAndRecomposerShutdown() {
        val cb = P.G_2(); P.H_2.b.postFrameCallback(cb); sw(cb, 12); assertFalse(cb in P.H_2.b.callbacks)
        val job = k9.r0_2(); val rec = P.q0_2(job); val cause = Exception()
        sw(rec, 13, cause)
        assertEquals(P.l0_2.ShuttingDown, rec.l.value); assertSame(cause, job.cancelCause!!.cause)
        assertSame(rec, ((job.handlers.single() as k9.S_2).a as LambdaBlock).a)
        val idle = P.q0_2(); sw(idle, 13, null)
        assertEquals(P.l0_2.ShutDown, idle.l.value); assertNotNull(idle.f)
    }

    @Test fun valuesSetsValidatorObserversScopes() {
        val c = P.C_2(); sw(c, 14, "v"); assertEquals(listOf("v"), c.received)
        val set = LinkedHashSet<Any>(); sw(set, 15, "v"); assertEquals(setOf("v"), set)
        assertEquals(true, sw(Y.f_2(), 16, "v")); assertEquals(false, sw(Y.f_2 { it == "w" }, 16, "v"))
        val order = ArrayList<Int>(); sw(listOf<(Any) -> Unit>({ order += 1 }, { order += 2 }), 17, "s")
        assertEquals(listOf(1, 2), order)
        val scopes = Z.v_2("scope"); val obs = V0.f_2().apply { h = scopes }
        sw(obs, 18, "st"); obs.b = true; sw(obs, 18, "x")
        assertEquals(listOf("st" to "scope"), scopes.b.entries)
    }

    @Test fun layerPainterVector() {
        val src = g0.C_2().apply { b = 1f; c = 2f; d = 3f; g = 4f; q = 5f; r = 6f; v = 7f; w = 8f; x = 9f; y = 10f; z = 11f; X = 12f; Y = 13f }
        val t = g0.z_2(); sw(src, 19, t)
        assertEquals((1..13).map { it.toFloat() }, with(t) { listOf(a, b, c, d, g, q, r, v, w, x, y, z, X) })
        val ds = i0.d_2(); val p = j0.b_2(); val vp = k0.D_2(null); sw(p, 20, ds); sw(vp, 21, ds)
        assertEquals(listOf(ds), p.drawn); assertEquals(listOf(ds), vp.b.drawn)
    }

    @Test fun entryMapped() {
        val a = m3.NavDestination(); val b = m3.NavDestination(); val c = m3.NavDestination()
        val f = SwitchLambda(m3.K_2(m3.NavigatorState(m3.NavHost())) { mapOf(a to a, b to c)[it] }, m3.E_2())
        assertNull(f(m3.l(null))); assertNull(f(m3.l(c)))
        val e = m3.l(a); assertSame(e, f(e))
        val n = f(m3.l(b, "args")) as m3.l; assertSame(c, n.b); assertEquals("args", n.c)
    }

    @Test fun controllerRestored() {
        val none = sw(ctx, 25) as m3.NavController
        assertTrue(none.k.isEmpty() && none.d == null && none.e == null && !none.f)
        val k = "android-support-nav:controller:"; val st = m3.m_2("s")
        val b = Bundle().apply {
            putIntArray(k + "backStackDestIds", intArrayOf(1, 2)); putStringArrayList(k + "backStackIds", arrayListOf("x", "y"))
            putStringArrayList(k + "backStackStates", arrayListOf("x")); putParcelableArray(k + "backStackStates:x", arrayOf(st))
            putBoolean(k + "deepLinkHandled", true)
        }
        val c = sw(ctx, 25, b) as m3.NavController
        assertEquals(mapOf(1 to "x", 2 to "y"), c.k); assertEquals(listOf(st), c.l["x"]!!.toList()); assertTrue(c.f)
        b.putParcelableArray(k + "backStackStates:x", arrayOf<Parcelable?>(null))
        assertThrows(NullPointerException::class.java) { sw(ctx, 25, b) }
    }

    @Test fun pendingContinuationAndNodeObserved() {
        val cont = k9.i_2 {}; val scope = q0.u_2(cont); val e = Exception()
        sw(scope, 26, e); sw(scope, 26, Exception()); assertSame(e, cont.cancelCause); assertNull(scope.c)
        val owner = v0.r_2(v0.m_2(ctx), "onChanged"); val node = v0.i0_2(); val observed = owner.a.snapshotObserver.observed
        sw(owner, 28, node); assertTrue(observed.isEmpty())
        node.b.add(node); sw(owner, 28, node)
        val (n, on, act) = observed.single(); assertSame(node, n); assertEquals("onChanged", on); assertEquals(18, (act as B1.d_2).kind)
    }

    @Test fun polymorphicDescriptor() {
        val s = PolymorphicSerializer(String::class).apply { b = listOf("ann") }
        val d = DispatchLambda(s, 28).invoke() as ContextualDescriptor
        val o = d.original
        assertEquals(String::class, d.kClass); assertEquals("kotlinx.serialization.Polymorphic", o.serialName)
        assertEquals(DescriptorKind.POLYMORPHIC, o.kind); assertEquals(listOf("type", "value"), o.elementNames)
        assertSame(x9.b0_2.b, o.elements[0]); assertEquals("kotlinx.serialization.Polymorphic<String>", o.elements[1].serialName)
        assertEquals(listOf("ann"), o.annotations)
    }
}
