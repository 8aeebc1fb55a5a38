/*
 * SwitchLambda(target, kind) is invoked with a single input, and each kind routes that input to or
 * through its target. sw passes null when no input is given. Most assertions gather many outcomes
 * into one list, so one mismatch shows every value together.
 */
package app.runtime.lambdas

import android.os.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwitchLambdaTest {
    val ctx = RuntimeEnvironment.getApplication()
    fun sw(a: Any?, kind: Int, input: Any? = null) = SwitchLambda(a, kind)(input)

    @Test fun handedOn() {
        val s = LinkedHashSet<Any?>(); val n = s0.n_2(); val ev = s1.d_2(); val ds = i0.d_2()
        sw(DrawingDelegate { s += it.prepared }, 0, u0.y_2())
        // Kinds 1 and 2 pass the same input, together with a value built from 7, to the
        // two-argument callback.
        for (k in 1..2) q0.n_2(7L).let { sw(J.b0_2 { c, p -> s.add(listOf(c, p)) }, k, it); assertEquals(listOf(it, f0.c_2(7L), 1), s.last() as List<*> + it.w) }
        val t = ArrayList<Runnable>(); val g = G.a_2(); val pc = P.C_2(); val p = j0.b_2(); val vp = k0.D_2(null)
        // Kinds 3, 5, 14, 15, 20 and 21 hand their input on unchanged. Kind 17 calls every
        // listener in order, adding 1 and then 2.
        sw(B1.i_2(t::add), 3, ev); sw(g, 5, n); sw(pc, 14, n); sw(s, 15, n); sw(listOf<(Any) -> Unit>({ s += 1 }, { s += 2 }), 17, n)
        sw(p, 20, ds); sw(vp, 21, ds)
        assertEquals(listOf(true, n, 1, 2, ev, n, n, ds, ds), listOf(s.first()) + s.drop(3) + (t[0] as B1.b_2).b + g.c + pc.received + p.drawn + vp.b.drawn)
    }

    @Test fun pagerDrag() {
        val s = D.k_2(); val reg = D.PrefetchRequest(Handler(Looper.getMainLooper())); s.m = D.PrefetchHandle(reg)
        s.b.value = D.f_2(listOf(F.v_2(3), F.v_2(4)), 10)
        var after = -3f; s.i = D.Remeasure { s.d = after }
        // While s.l is false, kind 4 consumes nothing and returns 0.
        s.l = false; assertEquals(0f, sw(s, 4, 10f) as Float, 0f); s.l = true
        // With s.l true, a 10f drag is expected to return 7f and to set q to 5 and y to true on
        // the prefetch request.
        assertEquals(listOf(7f, 5, true), listOf(sw(s, 4, 10f), reg.q, reg.y))
        // A prefetch request already marked x stays marked after another drag.
        reg.x = true; sw(s, 4, 10f); assertTrue(reg.x)
        val root = u0.w_2(); val ph = u0.w_2(); root.c.list += ph
        val anim = s0.a0_2(root).apply { j[0] = ph; a = 1; l = 1 }
        reg.r = D.PrefetchedItem(anim, 0); after = 3f
        // With a prefetched item present, a -10f drag is expected to move the item once, from 0 to
        // 0 with count 1, reset l to 0 and set q to 2.
        assertEquals(listOf(-7f, listOf(listOf(0, 0, 1)), 0, 2), listOf(sw(s, 4, -10f), anim.moves, anim.l, reg.q))
        // If the remeasure leaves s.d at 1f, kind 4 throws IllegalStateException.
        s.d = 1f; assertThrows(IllegalStateException::class.java) { sw(s, 4, 1f) }
    }

    @Test fun failureTextSlider() {
        val e = Exception(); val un = G1.T_2(lazy { G1.a0_2() }); val made = G1.T_2(lazyOf(G1.a0_2()))
        // Given an exception, kind 6 records it without initializing j; given null on an
        // already-created j, it closes that value.
        sw(un, 6, e); sw(made, 6, null)
        assertEquals(listOf(G1.d0_2(e), false, true), un.h.items + made.h.items + un.j.isInitialized() + (made.j.value as G1.a0_2).closed)
        val b = LambdaBlock(0, null, null); val cfg = z0.j_2(); val sl = J.D0_2(P.a0_2(8f), P.a0_2(10f))
        sw(y.l(P.a0_2(f0.c_2(9L))), 8, cfg)
        // Kind 10 results match a slider clamped between 0 and 10: from 8, adding 5 stops at 10
        // and returns 2; then subtracting 15 stops at 0 and returns -10.
        assertEquals(listOf(true, G0.u_2("abc", (3L shl 32) + 3, 4), f0.c_2(9L), f0.c_2(4L), 2f, 10f, -10f, 0f),
            listOf(sw(b, 7, B0.c_2("abc")), b.received[0], cfg.props[J.w0_2.a], sw({ f0.c_2(4L) }, 9), sw(sl, 10, 5f), sl.a.value, sw(sl, 10, -15f), sl.a.value))
    }

    @Test fun wrappersLayerEntries() {
        val d = N0.u_2(ctx); val args = listOf(d, P.y_2(), n3.a_2(), v0.P_2())
        // Kinds 11, 22, 24 and 99 wrap their argument in a G.i_2 with inner kinds 2, 7, 8 and 11;
        // after the calls d reports isShowing true.
        assertEquals(args.zip(listOf(2, 7, 8, 11)) + true, args.zip(listOf(11, 22, 24, 99)).map { (x, k) -> (sw(x, k) as G.i_2).run { a to kind } } + d.isShowing)
        val s = g0.C_2(); val t = g0.z_2()
        "bcdgqrvwxyzXY".forEachIndexed { i, f -> s.javaClass.getField("$f").setFloat(s, i + 1f) }
        // Kind 19 copies the 13 float fields of s into t, pairing fields by position across the
        // two letter lists.
        sw(s, 19, t); assertEquals((1..13).map { it + 0f }, "abcdgqrvwxyzX".map { t.javaClass.getField("$it").getFloat(t) })
        val a = m3.NavDestination(); val b = m3.NavDestination(); val c = m3.NavDestination()
        // The mapping function sends a to a and b to c; any destination it does not map yields
        // null.
        val f = SwitchLambda(m3.K_2(m3.NavigatorState(m3.NavHost())) { mapOf(a to a, b to c)[it] }, m3.E_2())
        val e = m3.l(a); val n = f(m3.l(b, "args")) as m3.l
        // An entry whose destination maps to itself comes back as the same object; b yields a new
        // entry for c with its arguments kept.
        assertEquals(listOf(null, null, e, c, "args"), listOf(f(m3.l(null)), f(m3.l(c)), f(e), n.b, n.c))
    }

    @Test fun frameRecomposerObservers() {
        // Kind 12 removes the callback from the shared callbacks list.
        val cb = P.G_2(); P.H_2.b.callbacks += cb; sw(cb, 12)
        // Given a cause, kind 13 leaves the recomposer ShuttingDown and cancels its job with a
        // wrapped cause; given null, the recomposer ends ShutDown.
        val job = k9.r0_2(); val rec = P.q0_2(job); val idle = P.q0_2(); val cause = Exception(); sw(rec, 13, cause); sw(idle, 13, null)
        // Kind 18 records the value against z only while o.b is false, so only "st" appears.
        val z = Z.v_2(1); val o = V0.f_2().apply { h = z }; sw(o, 18, "st"); o.b = true; sw(o, 18, "x")
        assertEquals(listOf(false, P.l0_2.ShuttingDown, cause, rec, P.l0_2.ShutDown, true, true, false, listOf("st" to 1)),
            listOf(cb in P.H_2.b.callbacks, rec.l.value, job.cancelCause!!.cause, ((job.handlers[0] as k9.S_2).a as LambdaBlock).a, idle.l.value,
                idle.f != null, sw(Y.f_2(), 16, 1), sw(Y.f_2 { it == 2 }, 16, 1), z.b.entries))
    }

    @Test fun controllerRestored() {
        (sw(ctx, 25) as m3.NavController).run { assertTrue(k.isEmpty() && d == null && e == null && !f) }
        val k = "android-support-nav:controller:backStack"; val st = m3.m_2("s"); val b = Bundle()
        // Destination ids pair with back stack ids by index, and saved states are looked up per id
        // under the States: prefix.
        b.putIntArray(k + "DestIds", intArrayOf(1, 2)); b.putStringArrayList(k + "Ids", arrayListOf("x", "y"))
        b.putStringArrayList(k + "States", arrayListOf("x")); b.putParcelableArray(k + "States:x", arrayOf(st))
        val c = sw(ctx, 25, b) as m3.NavController
        assertEquals(listOf(mapOf(1 to "x", 2 to "y"), listOf(st)), listOf(c.k, c.l["x"]!!.toList()))
        b.putParcelableArray(k + "States:x", arrayOf<Parcelable?>(null))
        // A null entry in the saved-state array makes the restore throw NullPointerException.
        assertThrows(NullPointerException::class.java) { sw(ctx, 25, b) }
    }

    @Test fun continuationNodeDescriptor() {
        // Kind 26 cancels the continuation with the first exception; the second call leaves that
        // cause unchanged, and sc.c stays null.
        val cont = k9.i_2 {}; val sc = q0.u_2(cont); val e = Exception(); sw(sc, 26, e); sw(sc, 26, Exception())
        val owner = v0.r_2(v0.m_2(ctx), "on"); val node = v0.i0_2(); val seen = owner.a.snapshotObserver.observed
        // The two kind 28 calls leave a single observation, holding the node, the owner's string
        // and a B1.d_2 of kind 18.
        sw(owner, 28, node); node.b.add(node); sw(owner, 28, node)
        assertEquals(listOf(e, null, node, "on", 18), listOf(cont.cancelCause, sc.c) + seen.single().let { listOf(it[0], it[1], (it[2] as B1.d_2).kind) })
        val s = serialization.PolymorphicSerializer(String::class).apply { b = listOf("ann") }
        // A DispatchLambda of kind 28 on the serializer builds a contextual descriptor:
        // polymorphic kind, elements type and value, a value element named Polymorphic<String>,
        // and the serializer's annotations.
        val d = DispatchLambda(s, 28)() as descriptors.ContextualDescriptor; val o = d.original; val p = "kotlinx.serialization.Polymorphic"
        assertEquals(listOf(String::class, p, descriptors.DescriptorKind.POLYMORPHIC, listOf("type", "value"), x9.b0_2.b, "$p<String>", listOf("ann")),
            listOf(d.kClass, o.serialName, o.kind, o.elementNames, o.elements[0], o.elements[1].serialName, o.annotations))
    }
}
