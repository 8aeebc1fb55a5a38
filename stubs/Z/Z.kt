// Stand-in for Compose's observed-scope map (obfuscated package Z): [d] the current scope, [b] what was recorded against scopes.
package Z

class ScopeMap {
    val entries = ArrayList<Pair<Any, Any>>()
    fun a(value: Any, scope: Any) { entries += value to scope }
}

class v_2(@JvmField var d: Any? = null) { @JvmField val b = ScopeMap() }
