/*
 * Supplies one shared single-argument function that accepts a B0.q_2 value and ignores it.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class IgnoreLambda(arity: Int) : Lambda<Unit>(arity), (B0.q_2) -> Unit {
    override fun invoke(param: B0.q_2) {
    }

    companion object {
        @JvmField
        val instance = IgnoreLambda(1)
    }
}
