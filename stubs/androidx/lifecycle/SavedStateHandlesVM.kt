// Stand-in for androidx.lifecycle's view-model store owner (R0_2), the saved-state handles view model and its factory (z0_2), and a holder (l) whose field is cleared.
package androidx.lifecycle

class l(@JvmField var b: Any? = null)

// A view-model store owner: its store keeps view models by key.
open class R0_2 {
    @JvmField val viewModelStore = HashMap<String, Any>()
}

class SavedStateHandlesVM

// The factory that makes the saved-state handles view model.
class z0_2 {
    fun create(modelClass: Class<*>): Any = SavedStateHandlesVM()
}
