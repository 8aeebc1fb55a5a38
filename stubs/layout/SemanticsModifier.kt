// Stand-in for Compose's semantics modifier and kotlinx.serialization's descriptor builder (layout.SemanticsModifier = s0.A_2): they record what they are handed.
package layout

import b0.add

object SemanticsModifier {
    fun f(modifier: b0.k_2, mergeDescendants: Boolean, properties: (z0.u_2) -> Unit) =
        modifier.add("semantics", mergeDescendants, properties)

    /** Runs [builder] on a fresh element builder and returns the descriptor it describes. */
    fun buildDescriptor(name: String, kind: v9.i_2, typeParameters: Array<v9.f_2>, builder: (v9.a_2) -> Any?): v9.f_2 {
        val b = v9.a_2()
        builder(b)
        // Ignores typeParameters, which kotlinx.serialization's buildSerialDescriptor keeps in the
        // descriptor.
        return v9.f_2(name, kind, b.names, b.elements, b.a)
    }

    fun c(name: String, kind: v9.i_2, typeParameters: Array<v9.f_2>, builder: (v9.a_2) -> Any?) =
        buildDescriptor(name, kind, typeParameters, builder)
}
