package app.runtime.lambdas

import coroutines.CoroutineScope
import nestedscroll.LazyProvider
import org.junit.Assert.*
import org.junit.Test
import runtime.MutableBooleanState
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.startCoroutine

class ComposeLambdasTest {
    private val done = Continuation<Any?>(EmptyCoroutineContext) {}

    @Test fun composedBlock() {
        val c = P.v_2(); val st = ProvidedState(); val key = SharedKey(); val scope = B.l(); val ms = MeasureStep(); val ls = LayoutStep()
        val f = ComposedBlockLambda(ComposableStateProvider(st), scope, ms, ls, { _: Any?, _: Any?, _: Any? -> }, { _: Any?, _: Any?, _: Any? -> }, key, true, false)
        val blocks = (0..1).map {
            c.cursor = 0
            val (name, _, factory) = f(b0.i_2.a, c, 0).parts.single()
            assertEquals("composed", name); factory as J.B0_2
            assertEquals(listOf(key, true, false), factory.keys.toList()); factory.block as PointerInputBlock
        }
        assertTrue(c.groups.isEmpty()); assertEquals(2, c.slots.size); assertSame(blocks[0].channel, blocks[1].channel)
        val b = blocks[0]; assertSame(ms, b.measureStep.value); assertSame(ls, b.layoutStep.value); assertEquals(Int.MAX_VALUE, b.channel.capacity)
        val (de, le) = c.log; val dispose = de[2] as DisposeEffectBlock; val loop = le[2] as ChannelLoopBlock
        assertEquals(listOf("DisposableEffect", scope), de.take(2)); assertSame(scope, dispose.scope)
        assertEquals(listOf("LaunchedEffect", st), le.take(2)); assertSame(b.channel, loop.channel)
        assertSame(dispose.holder, (c.log[2][2] as DisposeEffectBlock).holder)
    }

    @Test fun suspendLambdas() {
        val lp = LazyProvider(); val other = MutableBooleanState(ScrollState())
        val f = NestedScrollSuspendLambda(MutableBooleanState(lp), other, null)
        assertTrue(assertThrows(IllegalStateException::class.java) { f(null, 3f, done) }.message!!.startsWith("in order to access nested"))
        val scope = CoroutineScope(); lp.scopeProvider = { scope }
        assertEquals(Unit, f(null, 3f, done))
        (scope.launched.single() as ValueAnimateSuspendLambda)(null, done); assertEquals(3f, (other.value as ScrollState).value)
        var resumed: Continuation<Any?>? = null; var got: Any? = null
        val slow = object : ScrollState() {
            override fun animateTo(target: Float, continuation: Continuation<*>): Any? { resumed = continuation as Continuation<Any?>; return COROUTINE_SUSPENDED }
        }
        assertSame(COROUTINE_SUSPENDED, ValueAnimateSuspendLambda(MutableBooleanState(slow), 1f, null)(null, Continuation<Any?>(EmptyCoroutineContext) { got = it }))
        resumed!!.resume(Unit); assertEquals(Result.success(Unit), got)
        val bad = ValueAnimateSuspendLambda(other, 1f, null).apply { label = 2 }
        assertThrows(IllegalStateException::class.java) { bad.invokeSuspend(Result.success(Unit)) }
        val k = SuspendFunctionContinuation(null).apply { label = 2 }
        assertSame(k, k.invokeSuspend(Result.success("r"))); assertEquals(2 or Int.MIN_VALUE, k.label); assertEquals("r", k.result)
        val ps = q0.u_2(); suspend { CoroutineCollectLambda()(ps) }.startCoroutine(done); assertEquals(1, ps.awaits)
    }
}
