// Stand-in for Compose text decoration and shadow (obfuscated package K0): plain holders.
package K0

class c_2
class d_2
