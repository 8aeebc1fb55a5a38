// Stand-in for kotlinx.serialization descriptors (obfuscated package v9; descriptors.* names the same classes): they hold what they are built from.
package v9

enum class i_2 {
    POLYMORPHIC, CONTEXTUAL, STRING;

    companion object { @JvmField val b = CONTEXTUAL }
}

class f_2(val serialName: String, val kind: i_2, val elementNames: List<String>, val elements: List<f_2>, val annotations: List<Any?>)

/** Element builder: [a] the annotations. */
class a_2 {
    val names = ArrayList<String>()
    val elements = ArrayList<f_2>()
    @JvmField var a: List<Any?> = emptyList()

    companion object {
        fun a(builder: a_2, name: String, descriptor: f_2) {
            builder.names += name
            builder.elements += descriptor
        }
    }
}

object h_2 { @JvmField val a: (a_2) -> Unit = {} }
