// Stand-in for Compose's snapshot read observer (obfuscated package V0): [b] paused, [f] the lock, [h] the scope map.
package V0

class f_2 {
    @JvmField var b = false
    @JvmField var f: Any = Q.g_2()
    @JvmField var h: Any? = null
}
