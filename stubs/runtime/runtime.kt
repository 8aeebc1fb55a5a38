// Stand-in for Compose runtime's state holders, composer and slot writer (runtime): they store and record what they are handed.
package runtime

/**
 * Composer2 adds each call to calls as its name followed by its arguments; ComposerSlotWriter
 * returns its preset key, size and data key, and skipGroup just adds size to current.
 */
class StateHolder(var value: Any? = null)

class FloatState(var value: Any? = null)

object ComposerConstants {
    @JvmField
    val invocation: Any = "invocation"
}

object ComposeRuntime {
    fun slotKey(index: Int, groups: Array<Any?>): Any? = groups.getOrNull(index)
}

class ComposerSlotWriter(var groups: Array<Any?> = arrayOf(), var current: Int = 0, var end: Int = groups.size) {
    var key = 0
    var size = 0
    var dataKey: Any? = null
    val recorded = ArrayList<Any?>()

    fun groupKey(): Int = key

    fun groupSize(): Int = size

    fun dataKey(): Any? = dataKey

    fun slotAt(index: Int, groups: Array<Any?>): Any? = groups[index]

    fun skipGroup() {
        current += size
    }

    fun record(element: Any?) {
        recorded += element
    }
}

class Composer2(var slots: ComposerSlotWriter = ComposerSlotWriter()) {
    var pending: MutableList<Any?> = ArrayList()
    var nodeCount = 0
    val calls = ArrayList<List<Any?>>()

    fun startGroup(key: Int, data: Any?, aux: Any?, flag: Boolean) {
        calls += listOf("startGroup", key, data, aux, flag)
    }

    fun endGroup(flag: Boolean) {
        calls += listOf("endGroup", flag)
    }

    fun startSkipped(key: Int, element: Any?, dataKey: Any?) {
        calls += listOf("startSkipped", key, element, dataKey)
    }

    fun recordSkip(group: Any?, slotKey: Any?) {
        calls += listOf("recordSkip", group, slotKey)
    }

    fun endSkipped() {
        calls += listOf("endSkipped")
    }

    fun endSkippedOf(key: Int, element: Any?, dataKey: Any?) {
        calls += listOf("endSkippedOf", key, element, dataKey)
    }
}
