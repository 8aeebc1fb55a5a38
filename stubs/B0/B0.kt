// Stand-in for Compose text-field fragments (obfuscated package B0): plain holders.
package B0

class c_2(@JvmField val a: String)

class q_2

class s_2
