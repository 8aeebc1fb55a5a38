// Stand-in for a coroutine channel (obfuscated package m9): holds its capacity.
package m9

class k_2(val capacity: Int)
