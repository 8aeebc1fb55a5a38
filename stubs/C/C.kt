// Stand-in for Compose's size modifier and Layout (obfuscated package C): they record what they are handed.
package C

import b0.add

object P_2 { fun i(modifier: b0.k_2, size: Int) = modifier.add("size", size) }

object l { fun a(modifier: b0.k_2, composer: P.j_2, changed: Int) { (composer as P.v_2).log += listOf("Layout", modifier) } }
