// Stand-in for the libraries' argument precondition helper (package checks): throws on a false condition.
package checks

object Checks {
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean, vararg args: Any?) {
        if (!condition) throw IllegalArgumentException(String.format(message, *args))
    }
}
