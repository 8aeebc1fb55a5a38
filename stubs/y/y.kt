// Stand-in for a holder of an offset state (obfuscated package y): [b] the state.
package y

class l(@JvmField val b: P.a0_2)
