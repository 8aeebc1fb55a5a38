/*
 * Bundles many unrelated small actions into one no-argument function whose integer kind picks a
 * branch in invoke, with target and arg cast to the types that branch expects. Several branches
 * only wrap arg in a task and submit it to the target's executor. Others measure text width,
 * compute animation progress, open preferences or data store files, drive composer groups, start
 * animation playback, update navigation state or emit accessibility scroll events. No state is
 * kept between calls apart from what each branch writes into its target, such as the last scroll
 * positions stored in ScrollState.
 */
package app.dispatch

import accessibility.AccessibilityHelper
import accessibility.AccessibilityScrollHelper
import accessibility.AttachableView
import accessibility.ScrollState
import anim.AnimRenderer
import anim.AnimView
import anim.PlayTask
import animation.AnimatedValueHolder
import app.svga.CallbackHolder
import app.svga.StreamDecodeTask
import app.svga.SvgaParser
import attach.ViewAttachListener
import collection.IdentityArraySet
import composable.ComposableBlock
import container.ContainerView
import datastore.DataStoreName
import decoding.AnimDecodeConfig
import errors.CredentialUnsupportedException
import errors.ErrorCallback
import errors.ErrorEvent
import events.LifecycleEvent
import executors.ExecutorAction
import executors.ExecutorHost
import files.AnimFileContainer
import frame.FloatFrame
import handlers.DispatcherHolder
import holders.NavigationEvent
import holders.ViewHolderWrapper
import jobs.CoroutineBuilders
import jobs.MainDispatcher
import listeners.NavigationListener
import mainthread.ThreadHolder
import navhost.NavigatorHost
import navigation.BackStackEntry
import navigation.EntryObserver
import navigation.NavigatorProvider
import observers.ViewAttachObserver
import result.ResultCallback
import runnables.ExecutorRunnable
import runtime.Composer2
import runtime.ComposerConstants
import runtime.ComposerSlotWriter
import runtime.ComposeRuntime
import runtime.FloatState
import runtime.MutableBooleanState
import runtime.StateHolder
import state.FlagHolder
import streams.StateChannel
import strings.StringUtils
import text.CharSequenceWrapper
import text.LineWidthComparator
import util.PathUtils
import androidx.lifecycle.E_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.f0_2
import androidx.lifecycle.v_2
import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.TextPaint
import android.view.View
import android.view.accessibility.AccessibilityEvent
import java.io.File
import java.text.BreakIterator
import java.util.PriorityQueue
import kotlin.jvm.internal.Lambda

/**
 * kind is fixed at construction and must match the runtime types of target and arg; a wrong
 * pairing fails with ClassCastException when invoke runs, not when the object is built.
 */
class SwitchedAction(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Any kind outside 0 to 24, for example 25 or -1, falls to the else branch and is treated
        // as an ExecutorHost with an ErrorCallback.
        return when (kind) {
            0 -> {
                val host = target as AnimHost
                // Kinds 0 to 3 differ only in the task built around arg; each returns whatever the
                // host executor's execute call returns.
                host.executor().execute(
                    DelayedTask(0, host, arg as ResultCallback<*>)
                )
            }
            1 -> {
                val host = target as AnimHost
                host.executor().execute(
                    ExecutorTask(host, arg as ErrorEvent, 1)
                )
            }
            2 -> {
                val host = target as AnimHost
                host.executor().execute(
                    DelayedTask(2, host, arg as ErrorCallback)
                )
            }
            3 -> {
                val host = target as AnimHost
                host.executor().execute(
                    DelayedTask(3, host, arg as CredentialUnsupportedException)
                )
            }
            4 -> {
                val charSequence = target as CharSequence
                val paint = arg as TextPaint
                // Line break positions follow the paint's locale, so break rules match the text
                // language; the wrapper is given the full length of the sequence.
                val iterator = BreakIterator.getLineInstance(paint.textLocale).apply {
                    setText(CharSequenceWrapper(charSequence, charSequence.length))
                }

                // keeps the ten longest spans between break positions
                val comparator = LineWidthComparator(0)
                val priorityQueue = PriorityQueue(10, comparator)

                var maxWidth = 0f
                var start = 0
                // Calling next() from the start yields the first break after position 0; for empty
                // text it returns -1 at once, the loop never runs and the result is 0.
                var end = iterator.next()

                while (end != -1) {
                    val currentSize = priorityQueue.size
                    // Span length here counts characters, not pixels: for "ab cd" the spans are 0
                    // to 3 and 3 to 5.
                    if (currentSize < 10) {
                        priorityQueue.add(Pair(start, end))
                    } else {
                        val top = priorityQueue.peek()
                        if (top != null) {
                            val topSpan = top.second - top.first
                            val currentSpan = end - start
                            // Once ten spans are held, a new one replaces the head only if
                            // strictly longer, so a span of equal length leaves the earlier one in
                            // place.
                            if (topSpan < currentSpan) {
                                priorityQueue.poll()
                                priorityQueue.add(Pair(start, end))
                            }
                        }
                    }

                    // Each span starts where the previous one ended, so together the spans cover
                    // the text without gaps.
                    start = end
                    end = iterator.next()
                }

                // Only the kept spans are measured in pixels with the paint, and the widest one
                // becomes the result, boxed as a Float.
                for (range in priorityQueue) {
                    val lineWidth = Layout.getDesiredWidth(charSequence, range.first, range.second, paint)
                    maxWidth = maxOf(maxWidth, lineWidth)
                }

                java.lang.Float.valueOf(maxWidth)
            }
            5 -> {
                val animatedValueHolder = target as AnimatedValueHolder
                // When inverted, progress comes from the frame in arg as its position offset plus
                // one, and the animation is not read.
                if (animatedValueHolder.inverted) {
                    val frameState = arg as StateHolder
                    (frameState.value as FloatFrame).position.offset + 1f
                } else {
                    val animation = animatedValueHolder.animation
                    val stateHolder = animation.valueState as FloatState
                    // The state value is truncated to Int before dividing, so 250000 adds 2.5 to
                    // the progress offset and 12345.9 adds 0.12345.
                    animatedValueHolder.progressOffset() + (stateHolder.value as Number).toInt() / 100000f
                }
            }
            6 -> {
                val wrapper = target as ViewHolderWrapper
                (wrapper.listener as NavigationListener).onNavigation(arg as NavigationEvent)
                Unit
            }
            7 -> {
                val context = target as Context
                val name = arg as String
                // Opens the preferences file named by arg in MODE_PRIVATE, so it is private to the
                // app, and returns the SharedPreferences.
                context.getSharedPreferences(name, Context.MODE_PRIVATE)
            }
            8 -> {
                val context = target as Context
                val dataStoreName = arg as DataStoreName
                // A name of settings becomes settings.preferences_pb, joined under a datastore
                // directory inside the application context's files directory; the File object is
                // only built here, and nothing is created on disk.
                val completeName = "${dataStoreName.name}.preferences_pb"
                File(context.applicationContext.filesDir, PathUtils.join("datastore/", completeName))
            }
            9 -> {
                val task = arg as StreamDecodeTask
                val callbackHolder = target as CallbackHolder
                SvgaParser.decodeStream(callbackHolder, task.listener, task.name)
                Unit
            }
            10 -> {
                val composer = arg as Composer2
                val composableBlock = target as ComposableBlock?

                if (composableBlock != null) {
                    composer.startGroup(200, ComposerConstants.invocation, null, false)
                    @Suppress("UNCHECKED_CAST")
                    val block = composableBlock as Function2<Any?, Any?, Any?>
                    block(composer, 1)
                    composer.endGroup(false)
                } else if (composer.pending.isEmpty()) {
                    val skipTo = composer.slots.groupSize()
                    composer.nodeCount += skipTo
                } else {
                    // Otherwise the skip is recorded: the group key, its first slot element and
                    // its data key are read before skipping, then passed unchanged to both
                    // startSkipped and endSkippedOf so the two calls match.
                    val slotWriter = composer.slots
                    val key = slotWriter.groupKey()
                    var slotElement: Any? = null
                    // A slot element is read only while current is before end; at or past end it
                    // stays null.
                    if (slotWriter.current < slotWriter.end) {
                        slotElement = slotWriter.slotAt(slotWriter.current, slotWriter.groups)
                    }
                    val dataKey = slotWriter.dataKey()
                    composer.startSkipped(key, slotElement, dataKey)
                    // slotKey is taken from current before skipGroup runs, so it refers to the
                    // skipped group rather than the one after it.
                    val slotKey = ComposeRuntime.slotKey(slotWriter.current, slotWriter.groups)
                    composer.recordSkip(null, slotKey)
                    composer.endSkipped()
                    slotWriter.skipGroup()
                    composer.endSkippedOf(key, slotElement, dataKey)
                }
                Unit
            }
            11 -> {
                val identityArraySet = target as IdentityArraySet
                // Each element of the set is recorded into the slot writer in arg, in the set's
                // iteration order.
                for (element in identityArraySet) {
                    (arg as ComposerSlotWriter).record(element)
                }
                Unit
            }
            12 -> {
                val mutableBooleanState = target as MutableBooleanState
                // Flips the stored boolean, false to true or true to false, then marks the flag
                // holder as changed.
                mutableBooleanState.value = !(mutableBooleanState.value as Boolean)
                val flagHolder = arg as FlagHolder
                flagHolder.changed = true
                Unit
            }
            13 -> {
                val mainDispatcher = MainDispatcher.instance
                val dispatcher = (ThreadHolder.instance as DispatcherHolder).dispatcher
                val record = target as Y_2
                val arguments = arg as f0_2
                val block = v_2(record, arguments, null)
                CoroutineBuilders.launch(mainDispatcher, dispatcher, null, block, 2)
                Unit
            }
            14 -> {
                val animView = target as AnimView
                if (animView.visibility != View.VISIBLE) {
                    // a hidden view plays nothing
                } else {
                    val player = animView.player
                    val renderer = player.renderer
                    // Playback counts as running if the player flag is set or an existing renderer
                    // reports rendering; in either case arg is not used and nothing changes.
                    val running = player.isRunning || (renderer != null && renderer.isRendering)
                    if (!running) {
                        val animFileContainer = arg as AnimFileContainer
                        animView.container = animFileContainer
                        val animPlayer = animView.player
                        // isRunning is set before any setup, so a failure below has to reset it,
                        // as the thread check does.
                        animPlayer.isRunning = true
                        // The renderer and the decode config are created only when absent and then
                        // reused; each copies loopCount at creation, so later loopCount changes do
                        // not reach an existing one.
                        if (animPlayer.renderer == null) {
                            val animRenderer = AnimRenderer(animPlayer)
                            animRenderer.loopCount = animPlayer.loopCount
                            val fps = animPlayer.fps
                            val frameTiming = animRenderer.frameTiming()
                            if (fps > 0) {
                                // The interval is 1000000 divided by fps in whole numbers: 30 fps
                                // gives 33333, and an fps of 0 or less leaves the renderer's own
                                // timing.
                                frameTiming.frameInterval = 1000000L / fps
                            }
                            animPlayer.renderer = animRenderer
                        }
                        if (animPlayer.decodeConfig == null) {
                            val animDecodeConfig = AnimDecodeConfig(animPlayer)
                            animDecodeConfig.loopCount = animPlayer.loopCount
                            animPlayer.decodeConfig = animDecodeConfig
                        }
                        val createdRenderer = animPlayer.renderer
                        if (createdRenderer != null) {
                            // both worker threads have to be available before playing
                            if (!StringUtils.same(createdRenderer.config, "anim_render_thread") ||
                                !StringUtils.same(createdRenderer.decodeThreadConfig, "anim_decode_thread")
                            ) {
                                // On failure the running flag is cleared, an error is reported,
                                // the renderer is released, and invoke returns early without
                                // posting playback.
                                animPlayer.isRunning = false
                                animPlayer.renderer?.reportError(10003, "0x3 thread create fail")
                                animPlayer.renderer?.release()
                                return Unit
                            }
                        }
                        val currentRenderer = animPlayer.renderer
                        if (currentRenderer != null) {
                            val handler = currentRenderer.config.handler
                            // Playback starts on the render handler through PlayTask with the
                            // container from arg; with no handler nothing is posted.
                            handler?.post(PlayTask(animPlayer, animFileContainer, 1))
                        }
                    }
                    // otherwise playback is already running
                }
                Unit
            }
            15 -> {
                val provider = target as NavigatorProvider
                val entry = arg as BackStackEntry
                // The secondary constructor also builds this kind, so invoking such an action adds
                // its entry to the provider.
                provider.addEntry(entry)
                Unit
            }
            16 -> {
                val navigatorHost = target as NavigatorHost
                val entry = arg as BackStackEntry
                navigatorHost.currentStack().pop(entry, false)
                Unit
            }
            17 -> {
                val containerView = target as ContainerView
                val scrollCallback = containerView.scrollCallback
                val lifecycleEvent = arg as LifecycleEvent
                // A set scroll callback takes the event instead of the container view; only one of
                // them receives it.
                if (scrollCallback == null) {
                    containerView.handleEvent(lifecycleEvent)
                } else {
                    scrollCallback.dispatch(lifecycleEvent)
                }
                Unit
            }
            18 -> {
                val scrollState = target as ScrollState
                val rangeX = scrollState.horizontalRange
                val rangeY = scrollState.verticalRange
                val lastX = scrollState.lastX
                val lastY = scrollState.lastY

                var deltaX = 0f
                // Each axis needs both a range and a previous position; a missing one leaves that
                // axis's delta at 0, so the first call after a range appears sends nothing for it.
                if (rangeX != null && lastX != null) {
                    val currentX = (rangeX.value() as Number).toFloat()
                    deltaX = currentX - lastX
                }

                var deltaY = 0f
                if (rangeY != null && lastY != null) {
                    val currentY = (rangeY.value() as Number).toFloat()
                    deltaY = currentY - lastY
                }

                // An event goes out only when some axis moved: with lastY 100 and a current
                // vertical value of 140, deltaY is 40 and deltaX stays 0.
                if (deltaX != 0f || deltaY != 0f) {
                    val viewId = scrollState.viewId
                    val helper = arg as AccessibilityHelper
                    val node = helper.nodeFor(viewId)
                    // The node is first prepared with a subtree content change, then a scroll
                    // event is built for the same node.
                    helper.prepare(node, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED, AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE)
                    val event = helper.event(node, AccessibilityEvent.TYPE_VIEW_SCROLLED)
                    if (rangeX != null) {
                        // Values are converted to float and then truncated to Int, so 12.7 reports
                        // 12.
                        val scrollX = (rangeX.value() as Number).toFloat().toInt()
                        event.setScrollX(scrollX)
                        val maxScrollX = (rangeX.maxValue() as Number).toFloat().toInt()
                        event.setMaxScrollX(maxScrollX)
                    }
                    if (rangeY != null) {
                        val scrollY = (rangeY.value() as Number).toFloat().toInt()
                        event.setScrollY(scrollY)
                        val maxScrollY = (rangeY.maxValue() as Number).toFloat().toInt()
                        event.setMaxScrollY(maxScrollY)
                    }
                    // Scroll deltas are set only on API 28 and above; older versions get positions
                    // and maxima only.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        AccessibilityScrollHelper.setScrollDelta(event, deltaX.toInt(), deltaY.toInt())
                    }
                    helper.send(event)
                }

                // The last positions update on every call, moved or not, so the next delta is
                // measured from this call's values.
                if (rangeX != null) {
                    scrollState.lastX = rangeX.value() as Float
                }
                if (rangeY != null) {
                    scrollState.lastY = rangeY.value() as Float
                }
                Unit
            }
            19 -> {
                val attachable = target as AttachableView
                // Both detach branches return the result of the removal call rather than Unit.
                attachable.removeOnAttachStateChangeListener(arg as ViewAttachListener)
            }
            20 -> {
                val attachable = target as AttachableView
                attachable.removeOnAttachStateChangeListener(arg as ViewAttachObserver)
            }
            21 -> {
                val listener = arg as EntryObserver
                val stateHolder = target as E_2
                stateHolder.b(listener)
                Unit
            }
            22 -> {
                val stateChannel = target as StateChannel
                // arg may be any value, including null, and is passed to the channel as it is.
                stateChannel.send(arg)
                Unit
            }
            23 -> {
                // Kinds 23, 24 and the else branch match the executor kinds above but target an
                // ExecutorHost and use ExecutorRunnable or ExecutorAction.
                val host = target as ExecutorHost
                host.executor().execute(
                    ExecutorRunnable(10, host, arg as ResultCallback<*>)
                )
            }
            24 -> {
                val host = target as ExecutorHost
                host.executor().execute(
                    ExecutorAction(host, arg as ErrorEvent, 1)
                )
            }
            else -> {
                val host = target as ExecutorHost
                host.executor().execute(
                    ExecutorRunnable(12, host, arg as ErrorCallback)
                )
            }
        }
    }

    // the flag is not used
    constructor(provider: NavigatorProvider, entry: BackStackEntry, flag: Boolean) : this(15, provider, entry)
}
