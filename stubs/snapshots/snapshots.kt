// Stand-in for the snapshot observer's per-callback scope map (snapshots): values mapped to their scopes, the invalidated scopes and the callback.
package snapshots

import collection.IdentityArraySet

class ObserverEntry(@JvmField val onChanged: (Any) -> Any?, @JvmField val scopeMap: ScopeMap = ScopeMap()) {
    @JvmField val invalidated = LinkedHashSet<Any>()
}

// Observed values (compared by identity) and, at the same index, their scopes.
class ScopeMap(@JvmField val keys: MutableList<Any?> = ArrayList(), @JvmField val scopes: MutableList<IdentityArraySet> = ArrayList()) {
    fun find(value: Any?): Int = keys.indexOfFirst { it === value }

    fun valueAt(index: Int): IdentityArraySet = scopes[index]
}
