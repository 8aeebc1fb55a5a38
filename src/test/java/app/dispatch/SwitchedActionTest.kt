/*
 * Runs SwitchedAction with many kinds, each given a target and an argument, and checks what small
 * host objects recorded. The kinds cover executor hand-off, text measuring, animated values,
 * navigation, preferences and data-store files, composer groups, main-thread launches, view
 * callbacks and accessibility scroll events.
 */
package app.dispatch

import accessibility.*
import androidx.lifecycle.*
import android.os.Looper
import android.text.*
import animation.AnimatedValueHolder
import attach.*
import collection.*
import composable.*
import container.*
import datastore.*
import errors.*
import events.*
import executors.*
import frame.*
import holders.*
import listeners.*
import navhost.*
import navigation.*
import observers.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import result.*
import runtime.*
import state.FlagHolder
import streams.*
import java.io.File
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class SwitchedActionTest {
    private fun run(kind: Int, target: Any?, arg: Any?) = SwitchedAction(kind, target, arg).invoke()

    @Test
    fun handsValuesToTheHostExecutor() {
        val queued = ArrayList<Runnable>()
        val anim = AnimHost(Executor { queued += it })
        val host = ExecutorHost(Executor { queued += it })
        val result = object : ResultCallback<String> {}
        val event = ErrorEvent()
        val callback = object : ErrorCallback {}
        val failure = CredentialUnsupportedException("no")
        val ref = Ref.ObjectRef<String>().apply { element = "x" }
        // Kinds 0 to 3 take one value each with anim as target; the list index doubles as the
        // kind.
        listOf(result, event, callback, failure).forEachIndexed { kind, value -> run(kind, anim, value) }
        ExecutorTaskAction(anim, ref).invoke()
        // Kinds 23, 24 and 25 do the same for an ExecutorHost.
        listOf(result, event, callback).forEachIndexed { i, value -> run(23 + i, host, value) }
        // Nothing is delivered yet: every kind only queued a runnable on its host's executor.
        assertEquals(emptyList<Any?>(), anim.delivered + host.delivered)
        queued.forEach { it.run() }
        // Running the queue delivers in submission order, with the ExecutorTaskAction's ref last.
        assertEquals(listOf(result, event, callback, failure, ref), anim.delivered)
        assertEquals(listOf(result, event, callback), host.delivered)
    }

    @Test
    fun widestLine() {
        val paint = TextPaint().apply { textSize = 20f }
        assertEquals(0f, run(4, "", paint))
        val text = "a bb ccccccc dd"
        // The ranges split the text after each space and keep that space: "a ", "bb ", "ccccccc ",
        // "dd"; kind 4 must return the widest one's desired width.
        val widest = listOf(0 to 2, 2 to 5, 5 to 13, 13 to 15)
            .maxOf { Layout.getDesiredWidth(text, it.first, it.second, paint) }
        assertEquals(widest, run(4, text, paint))
    }

    @Test
    fun animatedValue() {
        val frame = StateHolder(FloatFrame(FloatFrame.Position(3f)))
        // An inverted holder over a frame at position 3f must give 4f; without a frame, the
        // holder's animation state must give 3.5f.
        assertEquals(4f, run(5, AnimatedValueHolder(inverted = true), frame))
        val holder = AnimatedValueHolder(false, AnimatedValueHolder.Animation(FloatState(250000)), 1f)
        assertEquals(3.5f, run(5, holder, null))
    }

    @Test
    fun navigationKinds() {
        val events = ArrayList<NavigationEvent>()
        val event = NavigationEvent()
        run(6, ViewHolderWrapper(NavigationListener { events += it }), event)
        assertEquals(listOf(event), events)

        val a = BackStackEntry("a")
        val b = BackStackEntry("b")
        val provider = NavigatorProvider()
        // This constructor takes a provider, an entry and a flag instead of a kind, and it must
        // add the entry to provider.entries.
        SwitchedAction(provider, a, true).invoke()
        assertEquals(listOf(a), provider.entries)

        val navHost = NavigatorHost().apply { stack.entries += listOf(a, b) }
        // Kind 16 pops b off a two-entry stack, leaving only a.
        run(16, navHost, b)
        assertEquals(listOf(a), navHost.currentStack().entries)

        val observer = object : EntryObserver {}
        val lifecycle = E_2().apply { observers += observer }
        run(21, lifecycle, observer)
        assertEquals(emptyList<Any?>(), lifecycle.observers)
    }

    @Test
    fun preferencesAndDataStoreFile() {
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("prefs", 0).edit().putString("k", "v").commit()
        val prefs = run(7, context, "prefs") as android.content.SharedPreferences
        assertEquals("v", prefs.getString("k", null))
        // Kind 8 maps the name settings to datastore/settings.preferences_pb under filesDir.
        assertEquals(File(context.filesDir, "datastore/settings.preferences_pb"), run(8, context, DataStoreName("settings")))
    }

    @Test
    fun composerKinds() {
        val composer = Composer2()
        val block = object : ComposableBlock {
            override fun invoke(c: Any?, n: Any?) = (c as Composer2).calls.add(listOf("block", n))
        }
        run(10, block, composer)
        // Kind 10 wraps the block in a group: startGroup with 200, the block called with 1, then
        // endGroup.
        assertEquals(listOf(listOf("startGroup", 200, ComposerConstants.invocation, null, false), listOf("block", 1),
            listOf("endGroup", false)), composer.calls)

        val idle = Composer2(ComposerSlotWriter().apply { size = 4 }).apply { nodeCount = 1 }
        // With no block and nothing pending, nodeCount goes from 1 to 5, adding the slot writer's
        // size of 4.
        run(10, null, idle)
        assertEquals(5, idle.nodeCount)

        val slots = ComposerSlotWriter(arrayOf("s0", "s1", "s2"), 1).apply { key = 7; size = 2; dataKey = "d" }
        val skipping = Composer2(slots).apply { pending += "p" }
        // With pending work, the group at slot 1 (key 7, data key d) is skipped and recorded, and
        // current moves from 1 to 3 by the size 2.
        run(10, null, skipping)
        assertEquals(listOf(listOf("startSkipped", 7, "s1", "d"), listOf("recordSkip", null, "s1"), listOf("endSkipped"),
            listOf("endSkippedOf", 7, "s1", "d")), skipping.calls)
        assertEquals(3, slots.current)

        run(11, IdentityArraySet("x", "y"), slots)
        assertEquals(listOf("x", "y"), slots.recorded)

        val state = MutableBooleanState(false)
        val flag = FlagHolder()
        run(12, state, flag)
        assertEquals(listOf(true, true), listOf(state.value, flag.changed))
    }

    @Test
    fun launchesOnTheMainDispatcher() {
        val observer = object : f0_2 {}
        val liveData = Y_2().apply { observers += observer }
        run(13, liveData, observer)
        // The observer stays until the main looper runs, so kind 13 posts its removal.
        assertEquals(listOf(observer), liveData.observers)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any?>(), liveData.observers)
    }

    @Test
    fun viewKinds() {
        val event = LifecycleEvent()
        val view = ContainerView()
        run(17, view, event)
        val dispatched = ArrayList<LifecycleEvent>()
        view.scrollCallback = ContainerView.ScrollCallback { dispatched += it }
        // The first run has no scroll callback and records on the view; the second goes only to
        // the callback, so events holds one entry.
        run(17, view, event)
        assertEquals(listOf(listOf(event), listOf(event)), listOf(view.events, dispatched))

        val listener = object : ViewAttachListener {}
        val observer = object : ViewAttachObserver {}
        val attachable = AttachableView().apply { listeners.addAll(listOf(listener, observer)) }
        run(19, attachable, listener)
        run(20, attachable, observer)
        assertEquals(emptyList<Any?>(), attachable.listeners)

        val channel = StateChannel()
        run(22, channel, 5)
        assertEquals(5, channel.value)
    }

    @Test
    fun accessibilityScroll() {
        var y = 100f
        val state = ScrollState(3, verticalRange = ScrollState.Range({ y }, { 500f }))
        val helper = AccessibilityHelper()
        // The first run only records lastY 100 and sends nothing.
        run(18, state, helper)
        assertEquals(listOf(0, 100f), listOf(helper.sent.size, state.lastY))
        y = 130f
        // Moving from 100 to 130 gives a delta of 30, so one scroll event is sent with the range
        // max 500 and the node is prepared once.
        run(18, state, helper)
        val event = helper.sent.single()
        assertEquals(listOf(4096, 130, 500, 30, 0), listOf(event.eventType, event.scrollY, event.maxScrollY, event.scrollDeltaY, event.scrollDeltaX))
        assertEquals(listOf(listOf(3, 2048, 1)), helper.prepared)
        assertEquals(130f, state.lastY)
    }
}
