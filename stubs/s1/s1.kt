// Stand-in for an input event (obfuscated package s1).
package s1

class d_2
