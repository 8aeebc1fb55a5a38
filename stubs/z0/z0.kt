// Stand-in for Compose semantics (obfuscated package z0): a configuration that keeps the properties set on it.
package z0

interface u_2

class j_2 : u_2 {
    val props = LinkedHashMap<Any?, Any?>()
    fun j(key: Any?, value: Any?) { props[key] = value }
}

/** Property setters: c content description, d role, e test tag. */
object s_2 {
    /**
     * Compose stores this as a one-item list; here it stays a bare string.
     */
    fun c(s: u_2, value: String) = (s as j_2).j("contentDescription", value)
    fun d(s: u_2, role: Int) = (s as j_2).j("role", role)
    fun e(s: u_2, value: String) = (s as j_2).j("testTag", value)
}
