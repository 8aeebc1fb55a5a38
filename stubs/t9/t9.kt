// Stand-in name for kotlinx.serialization's PolymorphicSerializer (obfuscated package t9).
package t9

typealias d_2 = serialization.PolymorphicSerializer
