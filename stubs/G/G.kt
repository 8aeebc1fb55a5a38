// Stand-in for Compose UI fragments (obfuscated package G): coordinates holder and merged wrappers holding what they are handed.
package G

class a_2 { @JvmField var c: s0.n_2? = null }

class i_2(val a: Any?, val kind: Int)
