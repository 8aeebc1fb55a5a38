// Stand-in for Compose UI's Modifier (obfuscated package b0): a modifier is the list of parts it was built from.
package b0

/** A modifier; each part is (name, arguments...). [d] chains another modifier after this one. */
open class k_2(@JvmField val parts: List<List<Any?>> = emptyList()) {
    fun d(other: k_2) = k_2(parts + other.parts)
}

/** Appends the part (name, arguments...). */
fun k_2.add(vararg part: Any?) = d(k_2(listOf(part.toList())))

object i_2 { @JvmField val a = k_2() }
