// Stand-in for Compose foundation fragments (obfuscated package J): callbacks, slider state and keys holding what they are handed.
package J

/** Positioned callback. */
fun interface b0_2 { fun invoke(coordinates: q0.n_2, position: f0.c_2) }

/** Slider state: [a] the value, [b] the limit. */
class D0_2(@JvmField val a: P.a0_2, @JvmField val b: P.a0_2) {
    fun a() = (a.value as Number).toFloat()
}

object w0_2 { @JvmField val a = Any() }

/** Pointer-input factory of [kind] keyed on [keys]. */
class B0_2(val kind: Int, val keys: Array<Any?>, val block: Any?)
