// Stand-in for the persistent collections' end-of-chain marker (chain).
package chain

class EndOfChain private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EndOfChain()
    }
}
