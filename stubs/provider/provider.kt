// Stand-in for rememberSaveable's value provider (provider): applies the saver function to the held state.
package provider

import saveable.Validator
import state.MutableBooleanState

class ValueProvider(val state: MutableBooleanState, val func: Any?, val validator: Validator, val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(): Any? = (func as (Any?) -> Any?)(state.value)
}
