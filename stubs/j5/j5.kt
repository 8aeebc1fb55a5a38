// Stand-in for a counting wake lock (j5.a_2): c acquisitions held; e() releases one.
package j5

class a_2(val j: String, var c: Int = 0) {
    val a = Any()

    fun b(): Boolean = c > 0

    /** Drops pending timeouts; this stand-in keeps none. */
    fun d() {}

    fun e() {
        c--
    }
}
