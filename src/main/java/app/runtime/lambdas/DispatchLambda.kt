/*
 * Provides zero-argument callbacks for recomposition, snapshot observation, scroll and popup
 * checks, file and credential handling, view-model setup and serialization descriptors. Each
 * branch casts target to the type it needs and either returns a computed value or returns Unit
 * after a side effect. Kind 15 is the delivery half of the snapshot-observer branch in
 * DispatchFunction2Lambda: that branch fills each entry's invalidated set, and this one later
 * calls onChanged for every scope and empties the set. Kind 13 resumes the recomposer's pending
 * frame continuation, and the one-argument constructor selects the fallback branch that calls a
 * Boolean callback with false.
 */
package app.runtime.lambdas

import android.text.Layout
import android.view.inputmethod.BaseInputConnection
import androidx.fragment.app.Fragment
import androidx.lifecycle.R0_2
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.l
import androidx.lifecycle.z0_2
import animation.AnimationPlugin
import app.svga.CallbackHolder
import clearing.ClearCredentialCallback
import collection.IdentityArrayList
import coroutines.CancellableContinuationImpl
import credentials.ClearCredentialUnsupportedException
import credentials.CredentialUnsupportedException
import descriptors.ContextualDescriptor
import descriptors.DescriptorKind
import descriptors.ElementDescriptor
import filecache.FileCache
import layout.LayoutNodeState
import layout.SemanticsModifier
import layout.SlotState
import material.SliderState
import measure.DensityWrapper
import measure.ScrollDensityHolder
import navigation.NavigatorResult
import nestedscroll.LazyProvider
import node.LayoutState
import observer.SnapshotObserver
import paragraph.ParagraphIntrinsicsHolder
import paragraph.TextPaintWrapper
import popup.PopupPositioner
import runtime.ComposeRecomposer
import runtime.ComposerEntry
import runtime.ComposerKey
import runtime.ComposerSnapshot
import runtime.MutableBooleanState
import runtime.RecomposerState
import serialization.PolymorphicSerializer
import signin.CredentialCallback
import snapshots.ObserverEntry
import app.dispatch.AnimHost
import app.dispatch.RunnableTask
import app.dispatch.SwitchedAction
import textinput.ComposableStateProvider
import toggle.ToggleState
import versions.LongTriple
import viewmodel.ViewModelProviderImpl
import widgets.DeferredRequest
import widgets.ObservableState
import widgets.ScrollResult
import wordbreak.LocaleText
import java.io.File
import java.math.BigInteger
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Several merged lambda bodies; `kind` selects the one to run on `target`.
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind 29 matches no listed branch, so invoke falls through to the else branch.
     */
    constructor(function: Function1<Boolean, Unit>) : this(function, 29)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Busy while a fling runs or an overscroll is in progress; a null overscroll counts as
            // not in progress.
            val state = (target as MutableBooleanState).value as ScrollState
            state.flingState.isRunning() || state.overscroll?.isInProgress() == true
        }
        1 -> {
            val host = target as AnimHost
            // Schedules a RunnableTask of kind 0 on the host's executor instead of running it on
            // the calling thread.
            host.executor().execute(RunnableTask(host, 0))
            Unit
        }
        2 -> {
            val parts = target as LongTriple
            // Joins three longs into one number as high shifted left by 64, middle shifted left by
            // 32, and low; with high 1, middle 0 and low 5 the result is 2^64 + 5.
            BigInteger.valueOf(parts.high).shiftLeft(32)
                .or(BigInteger.valueOf(parts.middle))
                .shiftLeft(32)
                .or(BigInteger.valueOf(parts.low))
        }
        // The false second argument creates the connection as not a full editor.
        3 -> BaseInputConnection((target as ComposableStateProvider).view, false)
        4 -> {
            val file = target as File
            // The removal runs under FileCache.LOCK, so it is serialized with other code that
            // holds the same lock.
            synchronized(FileCache.LOCK) {
                FileCache.ACTIVE_FILES.remove(file.absolutePath)
            }
            Unit
        }
        5 -> {
            val holder = target as ParagraphIntrinsicsHolder
            val locale: Locale = (holder.intrinsics.textPaint as TextPaintWrapper).textLocale
            val text: CharSequence = (holder.layoutHolder.layout as Layout).text
            LocaleText(locale, text)
        }
        6 -> SliderState(target as SharedKey, 0f)
        7 -> {
            val file = (target as SwitchedAction).invoke() as File
            // File.extension is the text after the last dot, so data.preferences_pb passes, while
            // data.pb or a name without a dot makes error throw IllegalStateException.
            if (file.extension != "preferences_pb") {
                error("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
            }
            file.absoluteFile
        }
        8 -> {
            (target as Ref.BooleanRef).element = true
            Unit
        }
        9 -> {
            val callback = (target as CallbackHolder).mCallback
                ?: throw UninitializedPropertyAccessException("lateinit property mCallback has not been initialized")
            (callback as Function0<*>).invoke()
            Unit
        }
        10 -> {
            val positioner = target as PopupPositioner
            // True only when both the parent bounds and the popup content size are known.
            PopupPositioner.parentBounds(positioner) != null && positioner.getPopupContentSize_bOM6tXw() != null
        }
        11 -> {
            val toggled = (target as ToggleState).toggled
            toggled.value = !(toggled.value as Boolean)
            Unit
        }
        12 -> {
            // Groups snapshot entries by key, using ComposerKey to combine key and objectKey when
            // objectKey is set, so entries with the same key but different objectKey values land
            // in different groups; LinkedHashSet keeps each group in entry order and collapses
            // equal entries.
            val out = HashMap<Any, LinkedHashSet<ComposerEntry>>()
            val snapshot = target as ComposerSnapshot
            for (i in 0 until snapshot.entries.size) {
                val entry = snapshot.entries[i] as ComposerEntry
                val key: Any = if (entry.objectKey != null) {
                    ComposerKey(entry.key, entry.objectKey)
                } else {
                    entry.key
                }
                out.getOrPut(key) { LinkedHashSet() }.add(entry)
            }
            out
        }
        13 -> {
            val recomposer = target as ComposeRecomposer
            // The pending continuation is fetched under recomposer.lock; if the state is at or
            // before ShuttingDown, a CancellationException carrying closeCause is thrown instead,
            // and otherwise the continuation is resumed after the lock is released.
            val continuation = synchronized(recomposer.lock) {
                val pending = recomposer.pendingContinuation()
                if ((recomposer.state.value as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                    val cause = recomposer.closeCause
                    val e = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                    e.initCause(cause)
                    throw e
                }
                pending
            }
            if (continuation != null) {
                (continuation as CancellableContinuationImpl).resumeWith(Result.success(Unit))
            }
            Unit
        }
        14 -> {
            val density = (target as ScrollDensityHolder).density
                ?: throw UninitializedPropertyAccessException("lateinit property density has not been initialized")
            DensityWrapper(density)
        }
        15 -> {
            val scopeMaps = (target as SnapshotObserver).observedScopeMaps as IdentityArrayList
            var i = 0
            val size = scopeMaps.size
            if (size > 0) {
                val data = scopeMaps.content
                // Calls each entry's onChanged once per invalidated scope and then clears the set,
                // so a scope is delivered again only after a later change adds it back; entries
                // with nothing invalidated are passed over.
                do {
                    val entry = data[i] as ObserverEntry
                    val invalidated = entry.invalidated
                    if (!invalidated.isEmpty()) {
                        for (scope in invalidated) {
                            entry.onChanged.invoke(scope)
                        }
                        invalidated.clear()
                    }
                    i++
                } while (i < size)
            }
            Unit
        }
        16 -> (target as Fragment).defaultViewModelCreationExtras
        17 -> {
            (target as l).b = null
            Unit
        }
        18 -> {
            val owner = target as R0_2
            // Requests SavedStateHandlesVM from a ViewModelProviderImpl built for the owner, under
            // a fixed key string.
            ViewModelProviderImpl(owner, z0_2()).get(
                SavedStateHandlesVM::class.java,
                "androidx.lifecycle.internal.SavedStateHandlesVM"
            ) as SavedStateHandlesVM
        }
        19 -> AnimationPlugin(0)
        20 -> {
            val request = target as DeferredRequest
            // The requested flag is set before onRequest runs, so code inside onRequest already
            // sees it as true.
            request.requested = true
            (request.onRequest as Function0<*>).invoke()
            Unit
        }
        21 -> ScrollResult()
        22 -> {
            (target as ObservableState).shown.value = true
            Unit
        }
        23 -> NavigatorResult()
        24 -> (target as LazyProvider).parent
        25 -> {
            // Reports that clearing credentials is unsupported by passing this exception to the
            // callback's onError.
            val e = ClearCredentialUnsupportedException(
                "androidx.credentials.TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION",
                "Your device doesn't support credential manager"
            )
            (target as ClearCredentialCallback).onError(e)
            Unit
        }
        26 -> {
            // Reports that credential requests are unsupported through the sign-in callback's
            // onError.
            val e = CredentialUnsupportedException(
                "Your device doesn't support credential manager"
            )
            (target as CredentialCallback).onError(e)
            Unit
        }
        27 -> {
            val node = target as LayoutNodeState
            // With no root nothing happens; otherwise every slot is flagged for forced
            // recomposition, and a remeasure is requested unless the root already needs one.
            val root = node.root
            if (root != null) {
                for (slot in node.slots) {
                    (slot.value as SlotState).forceRecompose = true
                }
                if (root.layoutState != LayoutState.NeedsRemeasure) {
                    root.requestRemeasure()
                }
            }
            Unit
        }
        28 -> {
            val descriptorKind = DescriptorKind.POLYMORPHIC
            val elements = emptyArray<ElementDescriptor>()
            val serializer = target as PolymorphicSerializer
            // Builds a polymorphic descriptor with no elements, whose builder callback is a
            // NestedScrollCallback of kind 27 over the serializer, then wraps it in a
            // ContextualDescriptor tied to the serializer's base class.
            val descriptor = SemanticsModifier.buildDescriptor(
                "kotlinx.serialization.Polymorphic",
                descriptorKind,
                elements,
                NestedScrollCallback(serializer, 27)
            )
            ContextualDescriptor(descriptor, serializer.baseClass)
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val callback = target as Function1<Boolean, Any?>
            // Fallback for kind 29 and any other unmatched kind: target must be a Boolean
            // callback, and it is called with false.
            callback.invoke(false)
            Unit
        }
    }
}
