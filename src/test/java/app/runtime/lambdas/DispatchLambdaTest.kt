/*
 * d builds DispatchLambda(target, kind) and invokes it with no arguments. The tests cover the
 * kinds between 0 and 27, the default constructor and the unknown kind 99, and check either the
 * value returned or the side effect left on the target.
 */
package app.runtime.lambdas

import androidx.lifecycle.l
import app.dispatch.AnimHost
import app.dispatch.RunnableTask
import clearing.ClearCredentialCallback
import coroutines.CancellableContinuationImpl
import credentials.*
import filecache.FileCache
import layout.*
import material.SliderState
import measure.*
import navigation.NavigatorResult
import nestedscroll.LazyProvider
import node.*
import org.junit.Assert.*
import org.junit.Test
import popup.PopupPositioner
import runtime.*
import signin.CredentialCallback
import toggle.ToggleState
import versions.LongTriple
import widgets.*
import java.io.File
import java.math.BigInteger
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

private fun d(t: Any?, k: Int) = DispatchLambda(t, k).invoke()

class DispatchLambdaTest {
    @Test fun scrollInProgressAndValues() {
        // Kind 0 is true while a fling is in progress or when an overscroll flag is true;
        // otherwise it is false, including when there is no overscroll.
        fun s(f: Boolean, o: Boolean?) = d(MutableBooleanState(ScrollState(ScrollState.Fling(f), o?.let { ScrollState.Overscroll(it) })), 0)
        assertEquals(listOf(true, true, false, false), listOf(s(true, null), s(false, true), s(false, false), s(false, null)))
        // Kind 2 combines the three parts as 1·2^64 + 2·2^32 + 3 = 18446744082299486211.
        assertEquals(BigInteger("18446744082299486211"), d(LongTriple(1, 2, 3), 2))
        val key = SharedKey()
        assertSame(key, (d(key, 6) as SliderState).key)
        assertEquals(0, (d(null, 19) as animation.AnimationPlugin).kind)
        assertTrue(d(null, 21) is ScrollResult && d(null, 23) is NavigatorResult)
        assertEquals("p", d(LazyProvider("p"), 24))
    }

    @Test fun runnableOnHostExecutor() {
        val host = AnimHost()
        // Kind 1 delivers exactly one RunnableTask, of kind 0, to the host.
        d(host, 1)
        assertEquals(0, (host.delivered.single() as RunnableTask).kind)
    }

    @Test fun fileRemovedByAbsolutePath() {
        // ACTIVE_FILES is shared static state; kind 4 removes only the file's absolute path and
        // leaves the unrelated entry b.
        FileCache.ACTIVE_FILES += listOf(File("a").absolutePath, "b")
        d(File("a"), 4)
        assertEquals(setOf("b"), FileCache.ACTIVE_FILES)
    }

    @Test fun flagsSetFlippedClearedRequestedShown() {
        val ref = Ref.BooleanRef()
        d(ref, 8)
        val t = ToggleState(MutableBooleanState(true))
        d(t, 11)
        val h = l("x")
        d(h, 17)
        var ran = 0
        val r = DeferredRequest { ran++ }
        d(r, 20)
        val o = ObservableState()
        d(o, 22)
        // Expected in order: kind 8 sets the ref, kind 11 flips true to false, kind 17 clears b,
        // kind 20 marks the request and runs it once, kind 22 shows the state.
        assertEquals(listOf(true, false, null, true, 1, true), listOf(ref.element, t.toggled.value, h.b, r.requested, ran, o.shown.value))
    }

    @Test fun popupPositionedOnceBothKnown() {
        // Kind 10 returns true only when both positions are known.
        assertEquals(listOf(false, false, true), listOf(PopupPositioner(1), PopupPositioner(null, 2), PopupPositioner(1, 2)).map { d(it, 10) })
    }

    @Test fun composerEntriesGrouped() {
        val a = ComposerEntry(1)
        val b = ComposerEntry(1, "o")
        val c = ComposerEntry(1, "p")
        val e = ComposerEntry(2)
        // Kind 12 keys entries without a second value by their plain int and the others by
        // ComposerKey; the repeated a merges into one set.
        assertEquals(mapOf(1 to setOf(a), ComposerKey(1, "o") to setOf(b), ComposerKey(1, "p") to setOf(c), 2 to setOf(e)),
            d(ComposerSnapshot(listOf(a, b, c, a, e)), 12))
    }

    @Test fun frameAwaiterResumedOrCancelled() {
        val r = ComposeRecomposer(RecomposerState.Idle)
        var held: Boolean? = null
        r.continuation = object : CancellableContinuationImpl() {
            override fun resumeWith(result: Result<Any?>) { held = Thread.holdsLock(r.lock) }
        }
        // Kind 13 resumes the frame awaiter outside r.lock. Once the recomposer is ShuttingDown,
        // it throws a CancellationException whose cause is closeCause.
        d(r, 13)
        assertEquals(false, held)
        r.state.value = RecomposerState.ShuttingDown
        r.closeCause = Exception()
        assertSame(r.closeCause, assertThrows(CancellationException::class.java) { d(r, 13) }.cause)
    }

    @Test fun densityWrappedOrUnset() {
        assertEquals(2f, (d(ScrollDensityHolder(2f), 14) as DensityWrapper).density)
        // Kind 14 wraps the density; when no density was ever set, the call throws
        // UninitializedPropertyAccessException.
        assertThrows(UninitializedPropertyAccessException::class.java) { d(ScrollDensityHolder(), 14) }
    }

    @Test fun credentialErrorsToCallbacks() {
        val errs = ArrayList<Exception>()
        // Kinds 25 and 26 pass the matching unsupported-operation exception to their callback.
        d(ClearCredentialCallback { errs += it }, 25)
        d(CredentialCallback { errs += it }, 26)
        assertEquals(listOf(ClearCredentialUnsupportedException::class, CredentialUnsupportedException::class), errs.map { it::class })
    }

    @Test fun slotsForcedAndRemeasureUnlessPending() {
        val root = LayoutNodeItem()
        val s = LayoutNodeState(root)
        s.slots[1] = SlotState()
        d(s, 27)
        root.layoutState = LayoutState.NeedsRemeasure
        d(s, 27)
        // The first call requests one remeasure. The second, made while the root is already
        // NeedsRemeasure, requests none, so the count stays 1; slots are forced to recompose
        // either way.
        assertTrue(s.slots[1]!!.forceRecompose && root.remeasureRequests == 1)
        val n = LayoutNodeState()
        n.slots[1] = SlotState()
        // A state with no root leaves its slots unforced.
        d(n, 27)
        assertFalse(n.slots[1]!!.forceRecompose)
    }

    @Test fun defaultCallsWithFalse() {
        val got = ArrayList<Boolean>()
        // Both the default constructor and the unknown kind 99 call the function with false.
        DispatchLambda { b: Boolean -> got += b }.invoke()
        DispatchLambda({ b: Boolean -> got += b }, 99).invoke()
        assertEquals(listOf(false, false), got)
    }
}
