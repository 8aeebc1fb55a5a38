// Stand-in for Compose's draw scope (obfuscated package i0).
package i0

class d_2
