// Stand-in for Compose font classes (obfuscated package F0): plain holders.
package F0

class c_2
class e_2
class g_2
