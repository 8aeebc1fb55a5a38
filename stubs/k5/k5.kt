// Stand-in for a cache owner and its cache (k5): the cache is a map that c() clears.
package k5

class b_2 {
    val a = HashMap<Any?, Any?>()

    fun c() = a.clear()
}

class m_2(var d: b_2? = null) {
    val c = Any()
}
