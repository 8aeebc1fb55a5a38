/*
 * Tests ComposedBlockLambda and several suspend lambdas. The composed block is invoked twice on
 * one composer, with its cursor reset each time, and must record its effect blocks and reuse one
 * pointer channel. The suspend lambdas must return COROUTINE_SUSPENDED when their callee does,
 * resume through the continuation they were given, and throw on a label they do not expect.
 */
package app.runtime.lambdas

import org.junit.Assert.*
import org.junit.Test
import runtime.MutableBooleanState
import kotlin.coroutines.*
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ComposeLambdasTest {
    var got: Any? = null
    /**
     * Records the Result it is resumed with in got, so an assertion can tell whether and how a
     * coroutine finished.
     */
    val done = Continuation<Any?>(EmptyCoroutineContext) { got = it }

    @Test fun composedBlock() {
        val c = P.v_2(); val st = ProvidedState(); val key = SharedKey(); val sc = B.l(); val ms = MeasureStep(); val f3 = { _: Any?, _: Any?, _: Any? -> }
        val f = ComposedBlockLambda(ComposableStateProvider(st), sc, ms, LayoutStep(), f3, f3, key, true, false)
        // Resetting c.cursor before each call makes the second invocation read the slots the first
        // one wrote; that is why both pointer blocks share one channel.
        val bs = (0..1).map { c.cursor = 0; f(b0.i_2.a, c, 0).parts.single() }
        val pk = bs[0][2] as J.B0_2; val b = pk.block as PointerInputBlock
        assertEquals(listOf("composed", key, true, false, ms, Int.MAX_VALUE), listOf(bs[0][0]) + pk.keys + b.measureStep.value + b.channel.capacity)
        assertTrue(c.groups.isEmpty()); assertSame(b.channel, ((bs[1][2] as J.B0_2).block as PointerInputBlock).channel)
        val (de, le) = c.log; val d = de[2] as DisposeEffectBlock
        assertEquals(listOf("DisposableEffect", sc, sc, "LaunchedEffect", st, b.channel, d.holder),
            de.take(2) + d.scope + le.take(2) + (le[2] as ChannelLoopBlock).channel + (c.log[2][2] as DisposeEffectBlock).holder)
    }

    @Test fun suspendLambdas() {
        val lp = nestedscroll.LazyProvider(); val other = MutableBooleanState(ScrollState()); val f = NestedScrollSuspendLambda(MutableBooleanState(lp), other, null)
        // Until lp.scopeProvider is set, invoking the lambda throws IllegalStateException. Once it
        // is set, the lambda launches a ValueAnimateSuspendLambda, and running that lambda moves
        // other's ScrollState to 3.
        assertTrue(assertThrows(IllegalStateException::class.java) { f(null, 3f, done) }.message!!.startsWith("in order to access"))
        val scope = coroutines.CoroutineScope(); lp.scopeProvider = { scope }; f(null, 3f, done)
        (scope.launched.single() as ValueAnimateSuspendLambda)(null, done); assertEquals(3f, (other.value as ScrollState).value)
        var resumed: Continuation<Any?>? = null
        val slow = object : ScrollState() {
            override fun animateTo(target: Float, continuation: Continuation<*>): Any? { resumed = continuation as Continuation<Any?>; return COROUTINE_SUSPENDED }
        }
        // When animateTo suspends, the lambda returns COROUTINE_SUSPENDED too; resuming the
        // captured continuation later delivers Unit to done.
        assertSame(COROUTINE_SUSPENDED, ValueAnimateSuspendLambda(MutableBooleanState(slow), 1f, null)(null, done))
        got = null; resumed!!.resume(Unit); assertEquals(Result.success(Unit), got)
        // Label 2 is not a state this lambda accepts, so invokeSuspend throws.
        assertThrows(IllegalStateException::class.java) { ValueAnimateSuspendLambda(other, 1f, null).apply { label = 2 }.invokeSuspend(Result.success(Unit)) }
        val k = SuspendFunctionContinuation(null).apply { label = 2 }
        // invokeSuspend is expected to return the continuation itself, store the result and set
        // the sign bit of label, giving 2 or Int.MIN_VALUE.
        assertEquals(listOf(k, 2 or Int.MIN_VALUE, "r"), listOf(k.invokeSuspend(Result.success("r")), k.label, k.result))
        val ps = q0.u_2(); suspend { CoroutineCollectLambda()(ps) }.startCoroutine(done); assertEquals(1, ps.awaits)
    }
}
