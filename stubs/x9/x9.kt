// Stand-in for kotlinx.serialization's String serializer (obfuscated package x9): its descriptor.
package x9

object b0_2 { @JvmField val b = v9.f_2("kotlin.String", v9.i_2.STRING, emptyList(), emptyList(), emptyList()) }
