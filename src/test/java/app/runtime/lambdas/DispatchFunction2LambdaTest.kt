/*
 * DispatchFunction2Lambda pairs a target with an integer kind and, when invoked with two
 * arguments, runs the behaviour that kind selects; f builds one and invokes it in a single call.
 * Each test drives one kind with small targets and checks the values returned or the calls and
 * state left behind. The integer group keys the composers record are compared as opaque values.
 */
package app.runtime.lambdas

import collection.*
import composable.ComposeFunctionHolder
import coroutines.CancellableContinuationImpl
import geometry.OffsetValue
import layout.*
import modifier.*
import navhost.NavigatorHostContent
import navigation.BackStackEntry
import node.*
import observer.SnapshotObserver
import org.junit.Assert.*
import org.junit.Test
import platform.AttachableView
import pointer.LayoutCoordinatesScope
import runtime.*
import snapshots.*
import unit.*
import kotlin.jvm.internal.Ref

class DispatchFunction2LambdaTest {
    private fun f(t: Any?, k: Int, a: Any?, b: Any?) = DispatchFunction2Lambda(t, k).invoke(a, b)

    @Test fun pointerConsumedAndOffsetStored() {
        val ref = Ref.LongRef()
        val ch = LayoutCoordinatesScope()
        // Kind 0 marks the pointer change consumed and stores the offset's packed value, 42, in
        // the LongRef.
        f(ref, 0, ch, OffsetValue(42L))
        assertTrue(ch.consumed && ref.element == 42L)
    }

    @Test fun groupsAroundStateAndLocals() {
        val c = ComposerImpl()
        val s = ComposedState()
        // Kind 1 returns the state itself, wrapped between one startGroup with a fixed key and one
        // endGroup(false).
        assertSame(s, f(s, 1, c, 0))
        assertEquals(listOf(listOf("startGroup", -971263152), listOf("endGroup", false)), c.calls)
        val local = CompositionLocal()
        val c2 = ComposerImpl()
        // With an array of ProvidedValue, the lambda returns a map in which each local's value is
        // wrapped in a MutableBooleanState.
        val m = DispatchFunction2Lambda(arrayOf(ProvidedValue(local, 7)), ComposeFunctionHolder()).invoke(c2, 0) as Map<*, *>
        assertEquals(7, (m[local] as MutableBooleanState).value)
        assertEquals(listOf(2083456980, 680852469, false, false), c2.calls.map { it[1] })
    }

    @Test fun sizesAligned() {
        // The constraint packs 30 into the upper 32 bits and 20 into the lower ones.
        val cs = ConstraintsHolder((30L shl 32) or 20L)
        val rtl = LayoutDirection.Rtl
        assertEquals(5L, (f(Alignment { size, space -> space / 4 + size }, 2, cs, null) as IntSizeHolder).packed)
        // In Rtl the kind 3 result must equal the whole packed constraint, while the kind 4 result
        // keeps 30 in the upper half and 0 below.
        assertEquals(cs.packed, (f(AlignmentVertical { _, space, d -> if (d == rtl) space else 0 }, 3, cs, rtl) as IntSizeHolder).packed)
        assertEquals(30L shl 32, (f(AlignmentHorizontal { _, space, d -> if (d == rtl) space else 0 }, 4, cs, rtl) as IntSizeHolder).packed)
    }

    @Test fun invalidationsRecordedFromIdle() {
        val s = setOf(1)
        val r = ComposeRecomposer(RecomposerState.Idle)
        var held: Boolean? = null
        // The continuation records whether r.lock is held when it is resumed; false shows the
        // resume happens outside the lock.
        r.continuation = object : CancellableContinuationImpl() {
            override fun resumeWith(result: Result<Any?>) { held = Thread.holdsLock(r.lock) }
        }
        f(r, 6, s, null)
        assertEquals(listOf(s), r.snapshotInvalidations)
        assertEquals(false, held)
        // Once the state is InactivePendingWork, a second set of changes adds no invalidation, so
        // the list still holds one entry.
        r.state.value = RecomposerState.InactivePendingWork
        f(r, 6, s, null)
        assertEquals(1, r.snapshotInvalidations.size)
    }

    @Test fun observerToldOfChanges() {
        val o = channels.StateObserver()
        f(o, 7, setOf(1), null)
        assertEquals(listOf(setOf(1)), o.changes)
    }

    // Kind 8 hands DispatchLambda kind 15 on, which drains.
    @Test fun changesMappedAndDrained() {
        val seen = ArrayList<Any>()
        val runs = ArrayList<Any>()
        val v = Any()
        val e = ObserverEntry({ seen += it }, ScopeMap(mutableListOf(v), mutableListOf(IdentityArraySet("s1", "s2"))))
        val o = SnapshotObserver { runs += it; it() }
        o.observedScopeMaps = IdentityArrayList(e)
        // A set without any observed value leaves nothing scheduled and nothing invalidated.
        f(o, 8, setOf(Any()), null)
        assertTrue(runs.isEmpty())
        // Changing v schedules one kind 15 DispatchLambda; running it passes v's scopes s1 and s2
        // to the entry's callback and leaves invalidated empty.
        f(o, 8, setOf(v), null)
        assertEquals(15, (runs.single() as DispatchLambda).kind)
        assertEquals(listOf("s1", "s2"), seen)
        assertTrue(e.invalidated.isEmpty())
    }

    @Test fun modifiersFolded() {
        val c = ComposerImpl()
        val a = object : ModifierElement {}
        val made = object : ModifierElement {}
        // The ComposedModifier is composed with c, so made becomes the inner modifier while a
        // stays the outer one.
        val r = f(c, 9, a, ComposedModifier { _, comp, _ -> if (comp === c) made else a }) as CombinedModifier
        assertSame(a, r.outer)
        assertSame(made, r.inner)
    }

    @Test fun contentSkippedOnlyByFlagRule() {
        val calls = ArrayList<Any?>()
        val entry = BackStackEntry(NavigatorHostContent { e, _, fl -> calls.addAll(listOf(e, fl)) })
        val skipping = ComposerImpl(true)
        // On a skipping composer, flag 2 skips to the group end. Flag 3, and flag 2 on a
        // non-skipping composer, call the content, which receives flag 8 both times.
        f(entry, 10, skipping, 2)
        f(entry, 10, skipping, 3)
        f(entry, 10, ComposerImpl(), 2)
        assertEquals(listOf(listOf("skipToGroupEnd")), skipping.calls)
        assertEquals(listOf(entry, 8, entry, 8), calls)
        val view = AttachableView()
        // Kind 99 is not a listed kind; it composes the AttachableView with the given composer.
        f(view, 99, skipping, 10)
        assertEquals(listOf(skipping), view.composedWith)
    }

    @Test fun actionAttached() {
        val st = LayoutNodeState(slotConfig = "cfg")
        val n = LayoutNodeItem()
        val content = { _: Any?, _: Any? -> }
        // Kind 11 gives the node an action holding the state, the content and the state's
        // slotConfig.
        f(st, 11, n, content)
        assertEquals(listOf(st, content, "cfg"), n.action!!.run { listOf(state, this.content, slotConfig) })
    }

    @Test fun focusFiltering() {
        val fm = FocusModifier()
        val other = object : ModifierElement {}
        // A non-focus element returns its flag unchanged. A FocusModifier gives true unless the
        // list already holds a node for that same instance; a node holding a different
        // FocusModifier does not count.
        assertEquals(listOf(true, false, true, false, true), listOf(
            f(null, 12, other, true), f(null, 12, other, false),
            f(IdentityArrayList(ModifierNode(FocusModifier())), 12, fm, false),
            f(IdentityArrayList(ModifierNode(fm)), 12, fm, false), f(null, 12, fm, false)))
    }
}
