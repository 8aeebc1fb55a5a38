// Stand-in for Compose's snapshot state observer (observer): its observed scope maps and the executor for change callbacks.
package observer

import collection.IdentityArrayList

class SnapshotObserver(@JvmField val onChangedExecutor: (() -> Any?) -> Any?) {
    @JvmField var observedScopeMaps = IdentityArrayList()
}
