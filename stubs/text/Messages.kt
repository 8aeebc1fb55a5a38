// Stand-in for the libraries' message formatting helper (text.Messages).
package text

object Messages {
    fun withValue(value: Any?, prefix: String): String = prefix + value
}
