/*
 * Implements many two-argument callbacks in one class. The constructor stores a captured object in
 * target and an integer kind, and invoke casts target and both arguments to the types the chosen
 * branch needs. Branches cover pointer offsets, composer groups, alignment of packed constraints,
 * composition-local maps, recomposer and snapshot-observer change notification, modifier folding,
 * navigation and view content, layout-node attachment and focus-modifier filtering. The
 * snapshot-observer branch only records invalidated scopes and hands a DispatchLambda of kind 15
 * to the observer's executor, which later delivers and clears them. A cast fails with
 * ClassCastException when target or an argument does not match the branch.
 */
package app.runtime.lambdas

import channels.StateObserver
import collection.IdentityArrayList
import composable.ComposeFunctionHolder
import composed.ComposeStateFactory
import coroutines.CancellableContinuation
import coroutines.CancellableContinuationImpl
import geometry.OffsetValue
import gestures.PointerInputUtils
import layout.FocusModifier
import layout.LayoutNodeAction
import layout.LayoutNodeState
import modifier.Alignment
import modifier.AlignmentHorizontal
import modifier.AlignmentVertical
import modifier.ComposedModifier
import modifier.Modifier
import modifier.ModifierCompanion
import modifier.ModifierElement
import navhost.NavigatorHostContent
import navigation.BackStackEntry
import node.LayoutNodeItem
import node.ModifierNode
import observer.SnapshotObserver
import packing.IntOffsetMath
import persistent.PersistentLocalMap
import platform.AttachableView
import pointer.LayoutCoordinatesScope
import runtime.ComposeRecomposer
import runtime.Composer
import runtime.ComposerImpl
import runtime.ProvidedValue
import runtime.RecomposerState
import snapshots.ObserverEntry
import unit.ConstraintsHolder
import unit.IntSizeHolder
import unit.LayoutDirection
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DispatchFunction2Lambda(@JvmField val target: Any?, @JvmField val kind: Int) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Stores the array of provided values under kind 5, so invoke builds a composition-local map
     * from it.
     */
    constructor(targets: Array<ProvidedValue>, d: ComposeFunctionHolder)
            : this(targets, 5)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as LayoutCoordinatesScope
            val offset = (p2 as OffsetValue).packedValue
            // The pointer change is consumed first, and the offset is passed back through the
            // LongRef held in target rather than the return value, which is Unit.
            PointerInputUtils.consume(scope)
            (target as Ref.LongRef).element = offset
            Unit
        }
        1 -> {
            val composer = p1 as ComposerImpl
            // Opens and immediately closes a group so the composer's group structure stays
            // balanced, then returns target unchanged; p2 is not read.
            composer.startGroup(-971263152)
            composer.endGroup(false)
            target as ComposedState
        }
        2 -> {
            val constraints = (p1 as ConstraintsHolder).packed
            // Uses only the low 32 bits of the packed constraints; for packed 0x00000064_000000C8
            // the value passed is 200, and the result is packed with x fixed at 0.
            val y = (target as Alignment).align(
                0,
                (constraints and 0xFFFFFFFFL).toInt()
            )
            IntSizeHolder(IntOffsetMath.pack(0, y))
        }
        3 -> {
            val constraints = (p1 as ConstraintsHolder).packed
            val direction = p2 as LayoutDirection
            IntSizeHolder(
                (target as AlignmentVertical).align(0L, constraints, direction)
            )
        }
        4 -> {
            val constraints = (p1 as ConstraintsHolder).packed
            val direction = p2 as LayoutDirection

            // Uses the high 32 bits instead; for packed 0x00000064_000000C8 the value is 100, and
            // the result is packed with y fixed at 0. A Long right shift is arithmetic, so a set
            // top bit gives a negative int.
            val x = (target as AlignmentHorizontal).align(
                0,
                (constraints shr 32).toInt(),
                direction
            )
            IntSizeHolder(IntOffsetMath.pack(x, 0))
        }
        5 -> {
            val composer = p1 as ComposerImpl
            // Two nested groups are opened and closed in reverse order; every startGroup needs its
            // endGroup here or the composer's group stack is left unbalanced.
            composer.startGroup(2083456980)
            composer.startGroup(680852469)
            val builder = PersistentLocalMap.EMPTY.builder()
            val values = target as Array<ProvidedValue>

            for (i in values.indices) {
                val provided = values[i]

                val local = provided.local

                // Each local computes its stored value from the provided value and the current
                // composer, so the map holds those results rather than the raw values.
                builder.put(local, local.provide(provided.value, composer))
            }

            val map = builder.build()
            composer.endGroup(false)
            composer.endGroup(false)

            map
        }
        6 -> {
            val changed = p1 as Set<*>
            val recomposer = target as ComposeRecomposer
            var continuation: CancellableContinuation? = null
            synchronized(recomposer.lock) {
                // Records the change set and takes the pending continuation only when the state is
                // at or after Idle in enum order; otherwise the set is dropped and nothing is
                // resumed.
                if ((recomposer.state.value as RecomposerState).compareTo(RecomposerState.Idle) >= 0) {
                    recomposer.snapshotInvalidations.add(changed)

                    continuation = recomposer.pendingContinuation()
                }
            }
            // The continuation is resumed after leaving the synchronized block, so the resumed
            // code does not run while recomposer.lock is held.
            val pending = continuation
            if (pending != null) {
                (pending as CancellableContinuationImpl).resumeWith(Result.success(Unit))
            }
            Unit
        }
        7 -> {
            (target as StateObserver).onChanged(p1 as Set<*>)
            Unit
        }
        8 -> {
            val changed = p1 as Set<*>
            val observer = target as SnapshotObserver
            var notify = false
            // Holds the lock on the scope-map list while scanning, so code that synchronizes on
            // the same list cannot change it mid-iteration.
            synchronized(observer.observedScopeMaps as IdentityArrayList) {
                val scopeMaps = observer.observedScopeMaps as IdentityArrayList
                val size = scopeMaps.size
                if (size > 0) {
                    val data = scopeMaps.content
                    var i = 0
                    do {
                        val entry = data[i] as ObserverEntry
                        val changes = entry.invalidated
                        val scopeMap = entry.scopeMap
                        // For every changed value found in an entry's scope map, all scopes
                        // recorded for it go into that entry's invalidated set; a value found with
                        // an empty scope list does not set notify.
                        for (value in changed) {
                            val index = scopeMap.find(value)
                            if (index >= 0) {
                                val scopes = scopeMap.valueAt(index)
                                for (k in 0 until scopes.size) {
                                    changes.add(scopes.values[k]
                                        ?: throw NullPointerException("null cannot be cast to non-null type T of androidx.compose.runtime.collection.IdentityArraySet"))
                                    notify = true
                                }
                            }
                        }
                        i++
                    } while (i < size)
                }
            }
            // Delivery is handed to onChangedExecutor outside the lock as DispatchLambda kind 15,
            // which calls each entry's onChanged for its invalidated scopes and clears them;
            // nothing is scheduled when no scope matched.
            if (notify) {
                @Suppress("UNCHECKED_CAST")
                val executor = observer.onChangedExecutor as Function1<Any?, Any?>
                executor.invoke(DispatchLambda(observer, 15))
            }
            Unit
        }
        9 -> {
            val modifier = p1 as Modifier
            var element: Modifier = p2 as ModifierElement
            // Works as a fold step: a plain element is appended as it is, while a ComposedModifier
            // is first built by calling its factory with the companion, the composer and 0, then
            // materialized, and that result is appended.
            if (element is ComposedModifier) {
                @Suppress("UNCHECKED_CAST")
                val factory = element.factory as Function3<Any?, Any?, Any?, Any?>
                val composer = target as Composer
                element = ComposeStateFactory.materialize(composer, factory.invoke(ModifierCompanion.INSTANCE, composer, 0) as Modifier)
            }
            modifier.then(element)
        }
        10 -> {
            val composer = p1 as Composer
            // Skips to the group end only when p2 masked with 0xb equals exactly 2 and the
            // composer reports skipping; for p2 = 2 the test gives 0 and skipping may happen, for
            // p2 = 3 it gives 1 and the content always runs.
            if ((((p2 as Number).toInt() and 0xb) xor 2) == 0 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                val entry = target as BackStackEntry
                (entry.destination as NavigatorHostContent).content.invoke(entry, composer, 8)
            }
            Unit
        }
        11 -> {
            val node = p1 as LayoutNodeItem
            val content = p2 as Function2<*, *, *>
            val state = target as LayoutNodeState
            // Builds a LayoutNodeAction from the captured state, the new content and the state's
            // current slotConfig, and attaches it to the node.
            node.attachAction(LayoutNodeAction(
                state,
                content,
                state.slotConfig
            ))
            Unit
        }
        12 -> {
            val element = p1 as ModifierElement
            val booleanValue = p2 as Boolean
            // Returns whether to keep the element. With p2 true every element is kept; with p2
            // false a non-focus element is dropped, and a FocusModifier is dropped only when some
            // ModifierNode in target holds an equal element, so a null or empty target keeps it.
            var keep = true
            if (!booleanValue) {
                if (element is FocusModifier) {
                    var found: Any? = null
                    val nodes = target as IdentityArrayList?
                    if (nodes != null) {
                        val size = nodes.size
                        if (size > 0) {
                            val data = nodes.content
                            var i = 0
                            do {
                                // Every item in target is cast to ModifierNode, so a list holding
                                // another type fails here.
                                val node = data[i]
                                if (element == (node as ModifierNode).element) {
                                    found = node
                                    break
                                }
                                i++
                            } while (i < size)
                        }
                    }
                    if (found != null) {
                        keep = false
                    }
                } else {
                    keep = false
                }
            }
            keep
        }
        else -> {
            // Reached by every kind not listed above, including negative values; applies the same
            // skip test as the navigation branch before composing the view's content.
            val composer = p1 as Composer
            if ((((p2 as Number).toInt() and 0xb) xor 2) == 0 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                (target as AttachableView).Content(composer, 8)
            }
            Unit
        }
    }
}
