/*
 * Implements one-argument callbacks whose behavior is chosen by a type code and up to four
 * captured values. Types 0 and 1 are the success and error callbacks around an SVGA download: 0
 * passes the downloaded stream to a StreamDecodeTask on the parser's executor, and 1 reports the
 * exception. Types 2 through 4 and any other value serve saveable state registration, navigation
 * entry restoring and two animation steps, built only through the general constructor; invoke
 * casts the argument and slots by type, so constructor and branch must agree.
 */
package app.svga

import callback.ParseCallback
import state.MutableBooleanState
import state.FloatState
import state.MutationPolicies
import provider.ValueProvider
import saveable.Validator
import holder.Holder
import android.os.Bundle
import java.io.InputStream
import java.net.URL
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import navigation.BackStackEntry
import navigation.NavControllerState
import navigation.NavDestination
import animation.AnimationScope
import animation.AnimationController
import animation.GestureState
import animation.AnimationSpec
import animation.animateStep
import animation.runAnimation

/**
 * 回调函数
 */
class CallbackLambda : Function1<Any?, Any?>, Lambda<Any?> {

    /**
     * Values above 4 run the last branch, which treats the argument as a frame time.
     */
    val type: Int
    val refA: Any?
    val refB: Any?
    val refC: Any?
    val refD: Any?

    /**
     * 构建一个回调函数对象
     * @param type 回调类型
     */
    constructor(type: Int, refA: Any?, refB: Any?, refC: Any?, refD: Any?) : super(1) {
        this.type = type
        this.refA = refA
        this.refB = refB
        this.refC = refC
        this.refD = refD
    }

    /**
     * 构建一个回调函数对象
     * @param loader SVGA 解析器
     * @param cacheKey 缓存 key
     * @param listener 解析监听器
     * @param name SVGA 名称
     */
    constructor(loader: SvgaParser, cacheKey: String, listener: ParseCallback?, name: String) : super(1) {
        // This form puts the key in refB and the name in refC, while the URL form stores the name
        // in refB, so types 0 and 1 read the name from different slots.
        type = 0
        refA = loader
        refB = cacheKey
        refC = name
        refD = listener
    }

    /**
     * 构建一个回调函数对象
     * @param loader SVGA 解析器
     * @param url SVGA 路径
     * @param listener 解析监听器
     */
    constructor(loader: SvgaParser, url: URL, listener: ParseCallback?, name: String) : super(1) {
        type = 1
        refA = loader
        refB = name
        refC = url
        refD = listener
    }

    override fun invoke(obj: Any?): Any? {
        when (type) {
            0 -> {
                val inputStream = obj as InputStream
                // Without a parser context the stream is dropped and no listener is called;
                // closeStream is false, leaving closing to the caller.
                if ((refA as SvgaParser).context != null) {
                    SvgaParser.executor.execute(StreamDecodeTask(refA as SvgaParser, inputStream, refB as String, refD as ParseCallback?, refC as String, false))
                }
                return Unit
            }
            1 -> {
                val exception = obj as Exception
                SvgaParser.reportError(exception, refD as ParseCallback?, refB as String)
                return Unit
            }
            2 -> {
                val state = refC as MutableBooleanState
                val registry = refA as Validator
                // A null value skips validation and the provider is still registered; a non-null
                // value the registry rejects throws before anything is registered.
                val valueProvider = ValueProvider(state, refD, registry, 3)
                val value = valueProvider.invoke()
                if (value != null && !registry.validate(value)) {
                    throw IllegalArgumentException(
                        if (value is FloatState) {
                            val policy = value.policy
                            if (policy !== MutationPolicies.structuralEquality && policy !== MutationPolicies.referentialEquality && policy !== MutationPolicies.neverEqual) {
                                "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver"
                            } else {
                                "MutableState containing ${value.value} cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberSaveable()."
                            }
                        } else {
                            "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
                        }
                    )
                }
                // Registers the provider under the key in refB and returns the entry wrapped in a
                // Holder tagged 4.
                val entry = registry.register(refB as String, valueProvider)
                return Holder(entry, 4)
            }
            3 -> {
                val backStackEntry = obj as BackStackEntry
                (refA as Ref.BooleanRef).element = true
                val navState = refB as NavControllerState
                val navDestination = refC as NavDestination
                val bundle = refD as Bundle
                navState.restoreEntry(navDestination, bundle, backStackEntry, emptyList<Nothing>())
                return Unit
            }
            4 -> {
                val animationScope = obj as AnimationScope
                val animationState = refA as AnimationController
                animateStep(animationScope, animationState.state)
                val targetValue = animationScope.valueState
                val nextValue = AnimationController.nextValue(animationState, targetValue.value)
                // When the computed value differs from the current target, both states take it,
                // the block runs, the scope stops running, its end action runs and the shared flag
                // is set; when equal, only the block runs.
                if (nextValue != targetValue.value) {
                    animationState.state.valueState.value = nextValue
                    val gestureState = refB as GestureState
                    gestureState.valueState.value = nextValue
                    val block = refC as ((Any?) -> Unit)?
                    block?.invoke(animationState)
                    animationScope.running.value = false
                    val runnable = animationScope.onEnd as Function0<Unit>
                    runnable.invoke()
                    (refD as Ref.BooleanRef).element = true
                } else {
                    val block = refC as ((Any?) -> Unit)?
                    block?.invoke(animationState)
                }
                return Unit
            }
            else -> {
                val timeFrame = (obj as Number).toLong()
                val scopeRef = refA as Ref.ObjectRef<AnimationScope>
                // The scope reference must be filled before the first frame arrives, otherwise the
                // non-null assertion throws.
                val scope = scopeRef.element!!
                runAnimation(scope, timeFrame, refB as AnimationSpec, refC as GestureState, refD as ((Any?) -> Unit)?)
                return Unit
            }
        }
    }
}
