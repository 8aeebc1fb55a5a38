/*
 * Runs one of many unrelated single-argument callbacks against a captured object, with the
 * callback picked by an integer pattern fixed at construction. Each branch casts both the captured
 * object and the input to the types that branch expects, so a pattern paired with a mismatched
 * object or input fails with a ClassCastException when it is called. Branches that compute
 * something return it directly, and the rest fall through to a final Unit return. Several branches
 * change state on the captured object, and some take its lock first, so they depend on that
 * object's own threading rules.
 */
package app.runtime.lambdas

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.collections.ArrayDeque

/**
 * Single-argument callback whose behaviour is chosen by [patternIndex];
 * [capturedArg] is the object the chosen branch works on.
 */
class SwitchLambda(
    val capturedArg: Any?,
    val patternIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Builds pattern 23 around the navigator owner; the extras argument is accepted but not
     * stored.
     */
    constructor(navigator: m3.K_2, extras: m3.E_2) : this(navigator, 23)

    override fun invoke(input: Any?): Any? {
        // Patterns 0 to 28 are matched explicitly, and any other value, including a negative one,
        // reaches the final else branch.
        when (patternIndex) {
            0 -> {
                val drawScope = input as u0.y_2
                // Calls c() on the draw scope before the delegate draws into it, so that step
                // always comes first.
                drawScope.c()
                (capturedArg as DrawingDelegate).draw(drawScope)
            }
            // Computes a position with Q(coordinates, false), passes the coordinates and the
            // position wrapped in f0.c_2 to the captured callback, then calls w on the
            // coordinates; pattern 2 runs the same steps.
            1 -> {
                val coordinates = input as q0.n_2
                val position = ub.b_2.Q(coordinates, false)
                (capturedArg as J.b0_2).invoke(coordinates, f0.c_2(position))
                ub.b_2.w(coordinates)
            }
            2 -> {
                val coordinates = input as q0.n_2
                val position = ub.b_2.Q(coordinates, false)
                (capturedArg as J.b0_2).invoke(coordinates, f0.c_2(position))
                ub.b_2.w(coordinates)
            }
            3 -> {
                val event = input as s1.d_2
                val host = capturedArg as B1.i_2
                // The event is not handled inline: a B1.b_2 task carrying the host and the event
                // is handed to the executor returned by host.h().
                host.h().execute(B1.b_2(host, event, 0))
            }
            4 -> {
                // The input is negated on entry and the result is negated on return, so the caller
                // keeps its own sign convention while the scroller works in the opposite one.
                var delta = -(input as Number).toFloat()
                val scroller = capturedArg as D.k_2
                var consumed = 0f
                // A delta is accepted only when its direction is allowed: a negative delta needs
                // scroller.l and a positive one needs scroller.k. Otherwise consumed stays 0 and
                // zero is returned.
                if ((!(delta < 0f) || scroller.l) && (!(delta > 0f) || scroller.k)) {
                    // Requires the pending amount d to be within 0.5 of zero on entry; a larger
                    // leftover from an earlier call aborts with IllegalStateException.
                    if (!(Math.abs(scroller.d) <= 0.5f)) {
                        throw IllegalStateException("entered drag with non-zero pending scroll: ${scroller.d}")
                    }

                    scroller.d += delta

                    // Only a pending amount beyond 0.5 triggers scroller.i, and smaller values
                    // stay pending in d.
                    if (Math.abs(scroller.d) > 0.5f) {
                        val pendingBefore = scroller.d
                        scroller.i?.a()

                        if (scroller.f && scroller.m != null) {
                            // direction is the drop in d across the i callback, and isForward is
                            // true when d grew instead; for example, d going from 2 to 5 gives a
                            // direction of -3, which counts as forward.
                            val direction = pendingBefore - scroller.d
                            if (scroller.f) {
                                val page = scroller.b.value as D.f_2
                                if (page.d().isNotEmpty()) {
                                    val isForward = direction < 0f
                                    // The next page is one past the last visible item's index b
                                    // when moving forward, or one before the first item's index
                                    // when moving backward; visible indices 4 to 6 give 7 forward
                                    // and 3 backward.
                                    val nextPageIndex = if (isForward)
                                        (page.d().last() as F.v_2).b + 1
                                    else
                                        (page.d().first() as F.v_2).b - 1

                                    // Skips the update when the page is already the one recorded
                                    // in g, or when it falls outside 0 until page.c().
                                    if (nextPageIndex != scroller.g &&
                                        nextPageIndex >= 0 &&
                                        nextPageIndex < page.c()
                                    ) {
                                        // When the direction has reversed, the work registered for
                                        // the previously recorded index is undone before the new
                                        // index is registered.
                                        if (scroller.h != isForward) {
                                            scroller.m?.let { overlay ->
                                                val previousIndex = scroller.g
                                                overlay.a?.let { registry ->
                                                    if (previousIndex == registry.q) {
                                                        registry.r?.let { animation ->
                                                            val animator = animation.b as s0.a0_2
                                                            // Only a placeholder still held in animator.j under
                                                            // animation.c is undone, and the check requires that
                                                            // placeholder to be in the list.
                                                            val placeholder = animator.j.remove(animation.c) as u0.w_2?
                                                            if (placeholder != null) {
                                                                val index = (animator.a().c.g() as Q.d_2)
                                                                    .indexOf(placeholder)

                                                                check(index != -1)

                                                                // While k is below a, the item is moved through
                                                                // animator.c to a position based on the list size
                                                                // minus l and k, and k is incremented. Once k
                                                                // reaches a, the entry's composition is disposed and
                                                                // the item is removed at its index, with lazy.y set
                                                                // to true around the removal.
                                                                if (animator.k < animator.a) {
                                                                    animator.c(
                                                                        index,
                                                                        (animator.a().c.g() as Q.d_2).a.c -
                                                                            animator.l - animator.k,
                                                                        1
                                                                    )
                                                                    animator.k += 1
                                                                } else {
                                                                    val lazy = animator.a()
                                                                    lazy.y = true
                                                                    val entry = animator.g.remove(placeholder)!!
                                                                        as s0.W_2

                                                                    val composition = entry.c!!
                                                                    composition.dispose()
                                                                    animator.h.remove(entry.a)
                                                                    animator.a().A(index, 1)
                                                                    lazy.y = false
                                                                }

                                                                val numInsertedItems = animator.l

                                                                // Each undone placeholder decrements l, which must
                                                                // be positive before the decrement.
                                                                check(numInsertedItems > 0)

                                                                animator.l = numInsertedItems - 1
                                                            }
                                                        }
                                                        // Sets registry.q to -1 so the previous index no
                                                        // longer matches.
                                                        registry.q = -1
                                                    }
                                                }
                                            }
                                        }

                                        // Records the direction and the index so the next call can
                                        // detect a reversal and skip a repeated index.
                                        scroller.h = isForward
                                        scroller.g = nextPageIndex

                                        scroller.m?.let { overlay ->
                                            overlay.a?.let { registry ->
                                                registry.q = nextPageIndex
                                                registry.r = null
                                                registry.x = false
                                                // The y flag keeps the registry from being posted to
                                                // g more than once until y is cleared again.
                                                if (!registry.y) {
                                                    registry.y = true
                                                    registry.g.post(registry)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Any pending amount still beyond 0.5 is subtracted from delta and d is reset,
                    // so it is not carried into the next call. For example, an input of 10 gives a
                    // delta of -10. If i leaves d at -10, delta becomes 0 and 0 is returned; if i
                    // brings d to 0, consumed is -10 and 10 is returned.
                    if (!(Math.abs(scroller.d) <= 0.5f)) {
                        delta -= scroller.d
                        scroller.d = 0f
                    }
                    consumed = delta
                }
                return -consumed
            }
            5 -> {
                // Stores the latest coordinates in the captured object's c field, replacing any
                // earlier value.
                val coordinates = input as s0.n_2
                (capturedArg as G.a_2).c = coordinates
            }
            6 -> {
                val error = input as Throwable?
                val holder = capturedArg as G1.T_2
                // A non-null error is reported to holder.h wrapped in G1.d0_2. The lazy j is
                // closed only if it is already initialized, so completion never creates it just to
                // close it.
                if (error != null) {
                    holder.h.R(G1.d0_2(error))
                }
                if (holder.j.isInitialized()) {
                    (holder.j.value as G1.a0_2).close()
                }
            }
            7 -> {
                val text = (input as B0.c_2).a
                val length = text.length
                // Builds the new value from the text with both range ends at the text's length;
                // "abc" gives j(3, 3). This branch always returns true.
                val fieldValue = G0.u_2(text, a7.D_2.j(length, length), 4)
                (capturedArg as LambdaBlock).invoke(fieldValue)
                return true
            }
            8 -> {
                val semantics = input as z0.u_2
                val key = J.w0_2.a
                // Reads the packed value from the captured state and writes it into the semantics
                // under key J.w0_2.a, wrapped again in f0.c_2.
                val value = ((capturedArg as y.l).b.value as f0.c_2).a
                (semantics as z0.j_2).j(key, f0.c_2(value))
            }
            9 -> {
                // Invokes the captured supplier and returns its packed value wrapped in a new
                // f0.c_2.
                val value = ((capturedArg as Function0<*>).invoke() as f0.c_2).a
                return f0.c_2(value)
            }
            10 -> {
                var delta = (input as Number).toFloat()
                val slider = capturedArg as J.D0_2
                // Clamps the change so the stored value stays between 0 and the limit, and returns
                // the part actually applied. With a value of 80 and a limit of 100, a delta of 30
                // gives 110, so delta becomes 20 and the value becomes 100. A delta of -100 gives
                // -20, so delta becomes -80 and the value becomes 0.
                val newValue = slider.a() + delta
                val limit = slider.b
                if (newValue > (limit.value as Number).toFloat()) {
                    delta = (limit.value as Number).toFloat() - slider.a()
                } else if (newValue < 0f) {
                    delta = -slider.a()
                }
                slider.a.value = slider.a() + delta
                return delta
            }
            11 -> {
                val dialog: Dialog = capturedArg as N0.u_2
                // Shows the dialog, then returns a G.i_2 built from the dialog and 2.
                dialog.show()
                return G.i_2(dialog, 2)
            }
            12 -> {
                // Removes the captured frame callback; the input is ignored.
                P.H_2.b.removeFrameCallback(capturedArg as P.G_2)
            }
            13 -> {
                val cause = input as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                cancellation.initCause(cause)
                val recomposer = capturedArg as P.q0_2
                // Holding recomposer.d keeps the job check and the state changes together. With a
                // running job, the state moves to ShuttingDown, the job is cancelled, k is cleared
                // and a completion handler built on LambdaBlock pattern 15 is attached. With no
                // job, the cancellation is stored in f and the state goes straight to ShutDown.
                synchronized(recomposer.d) {
                    val job = recomposer.e
                    if (job != null) {
                        recomposer.l.j(null, P.l0_2.ShuttingDown)
                        job.b(cancellation)
                        recomposer.k = null
                        val block = LambdaBlock(15, recomposer, cause)
                        (job as k9.r0_2).H(true, k9.S_2(block, 1))
                    } else {
                        recomposer.f = cancellation
                        recomposer.l.j(null, P.l0_2.ShutDown)
                    }
                }
            }
            // Patterns 14 and 15 require a non-null input; a null input fails with
            // NullPointerException before the captured object is used.
            14 -> {
                (capturedArg as P.C_2).n(input!!)
            }
            15 -> {
                (capturedArg as LinkedHashSet<Any>).add(input!!)
            }
            16 -> {
                val element = input!!
                val validator = (capturedArg as Y.f_2).c
                // When there is no validator, every element is accepted.
                return if (validator != null) validator.b(element) else true
            }
            17 -> {
                val state = input!!
                val observers = capturedArg as List<*>
                val size = observers.size
                // Observers run in list order, and each one receives the same state.
                for (index in 0 until size) {
                    (observers[index] as Function1<Any, Any?>).invoke(state)
                }
            }
            18 -> {
                val state = input!!
                val observer = capturedArg as V0.f_2
                // Nothing is recorded while observer.b is set. Otherwise, under the lock on f, the
                // state is recorded against the current scope d in the scope map.
                if (!observer.b) {
                    synchronized(observer.f as Q.g_2) {
                        val scopeMap = observer.h!! as Z.v_2
                        val current = scopeMap.d!!
                        scopeMap.b.a(state, current)
                    }
                }
            }
            19 -> {
                val target = input as g0.z_2
                val source = capturedArg as g0.C_2
                // Copies thirteen values from source to target with the field names shifted one
                // step: target.a takes source.b, target.b takes source.c, and so on down to
                // target.X taking source.Y.
                target.a = source.b
                target.b = source.c
                target.c = source.d
                target.d = source.g
                target.g = source.q
                target.q = source.r
                target.r = source.v
                target.v = source.w
                target.w = source.x
                target.x = source.y
                target.y = source.z
                target.z = source.X
                target.X = source.Y
            }
            20 -> {
                (capturedArg as j0.b_2).d(input as i0.d_2)
            }
            21 -> {
                (capturedArg as k0.D_2).b.a(input as i0.d_2)
            }
            22 -> {
                // Ignores the input and wraps the captured object in G.i_2 with 7; pattern 24 does
                // the same with 8.
                return G.i_2(capturedArg as P.y_2, 7)
            }
            23 -> {
                val backStackEntry = input as m3.l
                // Returns null when the entry has no destination or when owner.c finds no
                // navigator for it.
                var result: m3.l? = null
                val destination = backStackEntry.b
                if (destination != null) {
                    val owner = capturedArg as m3.K_2
                    val navigator = owner.c(destination)
                    if (navigator != null) {
                        // The same entry is returned when the navigator equals the destination.
                        // Otherwise, a new entry is built from owner.b()'s state, using the
                        // arguments that navigator.h produces from the entry's c.
                        result = if (navigator == destination) {
                            backStackEntry
                        } else {
                            val instance = owner.b()
                            val args = navigator.h(backStackEntry.c)
                            val newState = instance.h
                            H5.e_2.g(newState.a, navigator, args, newState.e(), newState.o)
                        }
                    }
                }
                return result
            }
            24 -> {
                return G.i_2(capturedArg as n3.a_2, 8)
            }
            25 -> {
                val bundle = input as Bundle?
                val controller = Hb.d_2.h(capturedArg as Context)
                if (bundle != null) {
                    // Setting the class loader first lets the nested parcelables read below be
                    // unparcelled with the controller's class loader.
                    bundle.classLoader = controller.a.classLoader
                    controller.d = bundle.getBundle("android-support-nav:controller:navigatorState")
                    controller.e = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackMap = controller.l
                    // The map is cleared before it is refilled, so the restored back-stack states
                    // replace any existing ones instead of merging with them.
                    backStackMap.clear()
                    val ids = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val idStrings = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (ids != null && idStrings != null) {
                        // The ids and idStrings arrays are paired by position: the id at i maps to
                        // the string at j, and both indexes advance together.
                        var i = 0
                        var j = 0
                        val size = ids.size
                        while (i < size) {
                            val destId = ids[i]
                            i++
                            controller.k.put(destId, idStrings[j])
                            j++
                        }
                    }
                    val backStackStates = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStates != null) {
                        for (id in backStackStates) {
                            val parcelableArray = bundle.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            if (parcelableArray != null) {
                                val states = ArrayDeque<m3.m_2>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    // A single null element aborts the whole restore with
                                    // NullPointerException.
                                    if (parcelable == null) {
                                        throw NullPointerException("null cannot be cast to non-null type androidx.navigation.NavBackStackEntryState")
                                    }
                                    states.add(parcelable as m3.m_2)
                                }
                                backStackMap.put(id, states)
                            }
                        }
                    }
                    controller.f = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // The controller is returned whether or not a bundle was supplied; with a null
                // bundle, nothing is restored.
                return controller
            }
            26 -> {
                val cause = input as Throwable?
                val scope = capturedArg as q0.u_2
                // Hands the cause to c's m and then clears c, so a later call on this scope does
                // not reach it again.
                scope.c?.m(cause)
                scope.c = null
            }
            27 -> {
                val builder = input as v9.a_2
                // Describes two elements: "type" and a "value" element named after the
                // serializer's class, so a class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>". builder.a then takes serializer.b.
                v9.a_2.a(builder, "type", x9.b0_2.b)
                val serializer = capturedArg as t9.d_2
                v9.a_2.a(
                    builder,
                    "value",
                    s0.A_2.c(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">",
                        v9.i_2.b,
                        arrayOf<v9.f_2>(),
                        v9.h_2.a
                    )
                )
                builder.a = serializer.b
            }
            28 -> {
                val node = input as v0.i0_2
                val owner = capturedArg as v0.r_2
                // Acts only while the node is still in its own b collection; in that case, reads
                // are observed through the owner's snapshot observer with a B1.d_2 pattern-18
                // action.
                if (node.b.contains(node)) {
                    val observer = owner.a.snapshotObserver
                    val action = B1.d_2(18, node, owner)
                    observer.a(node, owner.v, action)
                }
            }
            else -> {
                // Any unmatched pattern wraps the captured object in G.i_2 with 11.
                return G.i_2(capturedArg as v0.P_2, 11)
            }
        }
        // Branches without their own return yield Unit.
        return Unit
    }
}
