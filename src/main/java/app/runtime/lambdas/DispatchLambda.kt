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
     * Kind 29 matches no branch, so it falls to the `else` branch, which calls the function with
     * `false`.
     */
    constructor(function: Function1<Boolean, Unit>) : this(function, 29)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val s = (target as MutableBooleanState).value as ScrollState
            // True while a fling runs or an overscroll is in progress. A null overscroll counts as
            // not in progress.
            val g = s.flingState.isRunning() || s.overscroll?.isInProgress() == true
            g
        }
        1 -> {
            val t = target as AnimHost
            t.executor().execute(RunnableTask(t, 0))
            Unit
        }
        2 -> {
            val t = target as LongTriple
            // Builds high·2^64 + middle·2^32 + low, e.g. (1, 2, 3) gives 18446744082299486211. A
            // part that is negative or wider than 32 bits overlaps the bits of the part above it.
            BigInteger.valueOf(t.high).shiftLeft(32)
                .or(BigInteger.valueOf(t.middle))
                .shiftLeft(32)
                .or(BigInteger.valueOf(t.low))
        }
        3 -> BaseInputConnection((target as ComposableStateProvider).view, false)
        4 -> {
            val lock = FileCache.LOCK
            val t = target as File
            // `ACTIVE_FILES` is shared, so removal happens under `FileCache.LOCK`. It is keyed by
            // absolute path, so relative spellings of the same file match.
            synchronized(lock) {
                FileCache.ACTIVE_FILES.remove(t.absolutePath)
            }
            Unit
        }
        5 -> {
            val t = target as ParagraphIntrinsicsHolder
            val locale: Locale = (t.intrinsics.textPaint as TextPaintWrapper).textLocale
            val text: CharSequence = (t.layoutHolder.layout as Layout).text
            LocaleText(locale, text)
        }
        6 -> SliderState(target as SharedKey, 0f)
        7 -> {
            val f = (target as SwitchedAction).invoke() as File
            // Only the exact extension `preferences_pb` is accepted. Anything else, including no
            // extension, throws `IllegalStateException`.
            if (f.extension != "preferences_pb") {
                error("File extension for file: $f does not match required extension for Preferences file: preferences_pb")
            }
            f.absoluteFile
        }
        8 -> {
            (target as Ref.BooleanRef).element = true
            Unit
        }
        9 -> {
            // A null callback is reported the same way as reading an unset lateinit property.
            val callback = (target as CallbackHolder).mCallback
                ?: throw UninitializedPropertyAccessException("lateinit property mCallback has not been initialized")
            (callback as Function0<*>).invoke()
            Unit
        }
        10 -> {
            val p = target as PopupPositioner
            // True only once both the parent bounds and the popup content size are known.
            val z = PopupPositioner.parentBounds(p) != null && p.getPopupContentSize_bOM6tXw() != null
            z
        }
        11 -> {
            val c = target as ToggleState
            val v = c.toggled
            // Flips the stored flag. A non-Boolean value fails the cast.
            val nv = !(v.value as Boolean)
            v.value = nv
            Unit
        }
        12 -> {
            val out = HashMap<Any, LinkedHashSet<ComposerEntry>>()
            val a = target as ComposerSnapshot
            for (i in 0 until a.entries.size) {
                val c = a.entries[i] as ComposerEntry
                // An entry with an object key is grouped under a composite key, so equal keys with
                // different object keys stay separate. `LinkedHashSet` keeps encounter order and
                // drops duplicate entries.
                val key: Any = if (c.objectKey != null) {
                    ComposerKey(c.key, c.objectKey)
                } else {
                    c.key
                }
                out.getOrPut(key) { LinkedHashSet() }.add(c)
            }
            out
        }
        13 -> {
            val t = target as ComposeRecomposer
            // The pending continuation is taken under the lock but resumed after the lock is
            // released.
            val futureq = synchronized(t.lock) {
                val pending = t.pendingContinuation()
                // At or before `ShuttingDown`, nothing will resume this awaiter, so it throws a
                // `CancellationException` whose cause is `closeCause`.
                if ((t.state.value as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                    val cause = t.closeCause
                    val e = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                    e.initCause(cause)
                    throw e
                }
                pending
            }
            if (futureq != null) {
                (futureq as CancellableContinuationImpl).resumeWith(Result.success(Unit))
            }
            Unit
        }
        14 -> {
            val d = (target as ScrollDensityHolder).density
                ?: throw UninitializedPropertyAccessException("lateinit property density has not been initialized")
            DensityWrapper(d)
        }
        15 -> {
            val f = (target as SnapshotObserver).observedScopeMaps as IdentityArrayList
            var i = 0
            val sz = f.size
            if (sz > 0) {
                val data = f.content
                do {
                    val e = data[i] as ObserverEntry
                    val c = e.invalidated
                    // Each entry's invalidated set is drained: one `onChanged` call per item, then
                    // cleared so a later run does not repeat them.
                    if (!c.isEmpty()) {
                        for (ss in c) {
                            e.onChanged.invoke(ss)
                        }
                        c.clear()
                    }
                    i++
                } while (i < sz)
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
            // The fixed key makes the store of `owner` hold one shared `SavedStateHandlesVM`.
            ViewModelProviderImpl(owner, z0_2()).get(
                SavedStateHandlesVM::class.java,
                "androidx.lifecycle.internal.SavedStateHandlesVM"
            ) as SavedStateHandlesVM
        }
        19 -> AnimationPlugin(0)
        20 -> {
            val r = target as DeferredRequest
            r.requested = true
            (r.onRequest as Function0<*>).invoke()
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
            // Clearing credentials is reported as unsupported through the callback instead of
            // being thrown.
            val e = ClearCredentialUnsupportedException(
                "androidx.credentials.TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION",
                "Your device doesn't support credential manager"
            )
            (target as ClearCredentialCallback).onError(e)
            Unit
        }
        26 -> {
            val e = CredentialUnsupportedException(
                "Your device doesn't support credential manager"
            )
            (target as CredentialCallback).onError(e)
            Unit
        }
        27 -> {
            val node = target as LayoutNodeState
            val v = node.root
            // With no root, nothing is marked.
            if (v != null) {
                for (m in node.slots) {
                    (m.value as SlotState).forceRecompose = true
                }
                // Every slot is forced to recompose. A remeasure is requested only when one is not
                // already pending.
                if (v.layoutState != LayoutState.NeedsRemeasure) {
                    v.requestRemeasure()
                }
            }
            Unit
        }
        28 -> {
            val descriptorKind = DescriptorKind.POLYMORPHIC
            val elements = emptyArray<ElementDescriptor>()
            val s = target as PolymorphicSerializer
            val d = SemanticsModifier.buildDescriptor(
                "kotlinx.serialization.Polymorphic",
                descriptorKind,
                elements,
                NestedScrollCallback(s, 27)
            )
            // Wraps the descriptor so it carries the serializer's base class.
            ContextualDescriptor(d, s.baseClass)
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val callback = target as Function1<Boolean, Any?>
            // Reached by kind 29 and any other unknown kind; the target must be a `(Boolean) ->
            // Any?`.
            callback.invoke(false)
            Unit
        }
    }
}
