/*
 * Drives CallbackLambda through its integer type argument, one test per type. Type 2 turns a
 * produced value into a Holder or refuses it. Type 3 records a navigation restore. Type 4 runs one
 * animation step. Type 5 runs a frame on a scope held in a Ref. Each test builds the lambda with
 * the arguments that type reads, invokes it once and checks the states it touched.
 */
package app.svga

import android.os.Bundle
import animation.*
import holder.Holder
import kotlin.jvm.internal.Ref
import navigation.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import saveable.Validator
import state.*

@RunWith(RobolectricTestRunner::class)
class CallbackLambdaStateTest {
    // The default Validator accepts nothing, so any Holder kind seen with it comes from the value
    // alone.
    private fun save(value: Any?, registry: Validator = Validator { false }) =
        CallbackLambda(2, registry, "k", MutableBooleanState(), { _: Any? -> value }).invoke(null) as Holder

    @Test
    fun type2RegistersOrRefuses() {
        val registry = Validator { it == 5 }
        val h = save(5, registry)
        // An accepted value yields the provider registered under "k" with kind 4; null also gives
        // kind 4 even under the refusing registry.
        assertEquals(listOf(registry.providers["k"], 4, 4), listOf(h.value, h.kind, save(null).kind))
        // Each refused value must throw IllegalArgumentException whose message begins with the
        // paired text.
        for ((v, start) in listOf(FloatState(1, Any()) to "If you use a custom", FloatState(7) to "MutableState containing 7 ",
            "x" to "x cannot")) {
            assertEquals(start, assertThrows(IllegalArgumentException::class.java) { save(v) }.message!!.take(start.length))
        }
    }

    @Test
    fun type3RestoresEntry() {
        val flag = Ref.BooleanRef()
        val nav = NavControllerState()
        val v = listOf(NavDestination(), Bundle(), BackStackEntry())
        CallbackLambda(3, flag, nav, v[0], v[1]).invoke(v[2])
        // The flag is set, and nav gets exactly one record: destination, bundle, entry and an
        // empty list.
        assertEquals(listOf(true, v + listOf(listOf<Any>())), listOf(flag.element, nav.restored.single()))
    }

    // Returns controller value, g's value, callback calls, whether the scope is still running, and
    // the ended flag.
    private fun step(next: (Any?) -> Any?): List<Any?> {
        val ended = Ref.BooleanRef()
        val calls = ArrayList<Any?>()
        val scope = AnimationScope(FloatState(5), MutableBooleanState(true)) { calls += "end" }
        val c = AnimationController(GestureState(FloatState(0)), next)
        val g = GestureState(FloatState(0))
        CallbackLambda(4, c, g, { x: Any? -> calls += x === c }, ended).invoke(scope)
        return listOf(c.state.valueState.value, g.valueState.value, calls, scope.running.value, ended.element)
    }

    @Test
    fun type4AnimationStep() {
        // The scope holds 5: a next giving 3 is copied to both states and ends the scope; the
        // identity only sets the controller, so the scope keeps running.
        assertEquals(listOf(3, 3, listOf(true, "end"), false, true), step { 3 })
        assertEquals(listOf(5, 0, listOf(true), true, false), step { it })
    }

    @Test
    fun type5FrameRunsOnHeldScope() {
        val ref = Ref.ObjectRef<AnimationScope>()
        val g = GestureState(FloatState())
        val seen = ArrayList<Any?>()
        val frame = CallbackLambda(5, ref, AnimationSpec { it * 2 }, g, { s: Any? -> seen += s })
        // No scope is held yet, so the frame throws.
        assertThrows(NullPointerException::class.java) { frame.invoke(1) }
        ref.element = AnimationScope(FloatState(), MutableBooleanState()) {}
        // The doubling spec stores 32, the doubled whole part of 16.9, not 33.8.
        frame.invoke(16.9)
        assertEquals(listOf(32L, listOf(ref.element)), listOf(g.valueState.value, seen))
    }
}
