// Stand-in for a coroutine scope used as an effect key (obfuscated package B).
package B

class l
