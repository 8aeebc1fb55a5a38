// Stand-in for a navigation fragment (obfuscated package n3): a plain holder.
package n3

class a_2
