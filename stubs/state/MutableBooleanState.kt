// Stand-in for Compose runtime's snapshot states and mutation policies (state): they hold what they are handed.
package state

class MutableBooleanState(var value: Boolean = false)

class FloatState(var value: Any? = null, val policy: Any? = MutationPolicies.structuralEquality)

/**
 * Bare markers here; Compose's policies compare values to detect changes.
 */
object MutationPolicies {
    val structuralEquality = Any()
    val referentialEquality = Any()
    val neverEqual = Any()
}
