// Stand-in for Compose widget states (widgets): a scroll result, a deferred request and a shown flag, holding what they are given.
package widgets

import runtime.MutableBooleanState

class ScrollResult

class DeferredRequest(@JvmField var onRequest: () -> Any?) {
    @JvmField var requested = false
}

class ObservableState(@JvmField val shown: MutableBooleanState = MutableBooleanState(false))
