// Stand-in for the Compose runtime's composer, states, effects and recomposer (obfuscated package P): records what it is handed.
package P

interface j_2

/** Composer: keeps remembered slots, open groups, composition locals and a log of what was composed. */
class v_2 : j_2 {
    val slots = ArrayList<Any?>()
    /** Next slot to read; a new pass sets it back to 0. */
    var cursor = 0
    /** Keys of the groups still open; empty when balanced. */
    val groups = ArrayList<Int>()
    val locals = HashMap<Any?, Any?>()
    /** Layouts, effects and skips, each as (name, arguments...). */
    val log = ArrayList<List<Any?>>()
    var skipping = false
    var defaultsInvalid = false

    fun S(key: Int) { groups += key }
    fun R(key: Int) { groups += key }
    fun O() { groups += -1 }
    fun q(flag: Boolean) { groups.removeAt(groups.lastIndex) }
    fun r() = q(false)
    /** Restart scopes handed out, in order. */
    val scopes = ArrayList<RestartScope>()
    fun u(): RestartScope? { q(false); return RestartScope().also { scopes += it } }
    fun B(): Any? {
        if (cursor == slots.size) slots += i_2.a
        return slots[cursor++]
    }
    fun b0(value: Any?) { slots[cursor - 1] = value }
    /** changed: compares with the value in the next slot and stores the new one. */
    fun e(value: Any?): Boolean = (B() != value).also { if (it) b0(value) }
    fun d(value: Long): Boolean = e(value)
    fun i(local: Any?): Any? = locals[local]
    fun A() = skipping
    fun y() = defaultsInvalid
    fun M() { log += listOf("skip") }
}

/** A restart scope: [d] is the block that replays the group. */
class RestartScope(var d: Any? = null)

object i_2 { @JvmField val a = Any() }

object Y_2 { @JvmField val g = Any() }

/** Mutable state. */
class a0_2(@JvmField var value: Any? = null, val policy: Any? = null)

object D_2 {
    fun I(value: Any?, policy: Any?) = a0_2(value, policy)
    fun M(value: Any?, composer: j_2) = a0_2(value)
    fun e(key: Any?, effect: Any?, composer: j_2) { (composer as v_2).log += listOf("DisposableEffect", key, effect) }
    fun f(composer: j_2, key: Any?, block: Any?) { (composer as v_2).log += listOf("LaunchedEffect", key, block) }
}

class C_2 {
    val received = ArrayList<Any>()
    fun n(value: Any) { received += value }
}

class G_2

class FrameCallbacks {
    val callbacks = ArrayList<G_2>()
    fun removeFrameCallback(callback: G_2) { callbacks -= callback }
}

object H_2 { @JvmField val b = FrameCallbacks() }

enum class l0_2 { ShutDown, ShuttingDown }

/** Recomposer: [d] its lock, [e] its effect job, [l] its state. */
class q0_2(@JvmField var e: k9.r0_2? = null) {
    @JvmField val d = Any()
    @JvmField val l = k9.MutableStateFlow()
    @JvmField var k: Any? = null
    @JvmField var f: Throwable? = null
}

class y_2
