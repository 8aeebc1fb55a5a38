// Stand-in for androidx.lifecycle's obfuscated lifecycle (E_2), live data (Y_2), observer (f0_2) and the main-thread block that detaches an observer (v_2).
package androidx.lifecycle

open class E_2 {
    val observers = ArrayList<Any?>()

    fun b(observer: Any?) {
        observers.remove(observer)
    }
}

open class Y_2 {
    val observers = ArrayList<f0_2>()

    fun removeObserver(observer: f0_2) {
        observers.remove(observer)
    }
}

interface f0_2

class v_2(val record: Y_2, val observer: f0_2, val continuation: Any?) : () -> Unit {
    override fun invoke() = record.removeObserver(observer)
}
