// Stand-in for a validated set (obfuscated package Y): [c] the validator, none accepts all.
package Y

fun interface Validator { fun b(element: Any): Boolean }

class f_2(@JvmField var c: Validator? = null)
