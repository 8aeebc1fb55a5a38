// Stand-in for Compose's TextFieldValue (obfuscated package G0): text, selection (packed range) and default mask.
package G0

data class u_2(val a: String, val b: Long, val mask: Int)
