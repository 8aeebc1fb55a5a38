/*
 * Applies one semantics action chosen by index. Indices 0 and 3 write testTag with z0.s_2.c and
 * then z0.s_2.d with 5, and 2 writes it with z0.s_2.e. Index 1 instead compares the argument with
 * testTag, and any other value only calls z0.s_2.c.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class SemanticsLambda : Lambda<Any?>, (Any?) -> Any? {
    val index: Int
    val testTag: String

    constructor(tag: String, index: Int) : super(1) {
        this.index = index
        this.testTag = tag
    }

    override fun invoke(propertyName: Any?): Any? {
        // index-based dispatch
        when (index) {
            0 -> {
                val s = propertyName as z0.u_2
                z0.s_2.c(s, testTag)
                z0.s_2.d(s, 5)
                return Unit
            }
            1 -> {
                // Returns a Boolean, not Unit; a null argument yields false and a non-String
                // argument throws ClassCastException.
                return propertyName as String? == testTag
            }
            2 -> {
                val s = propertyName as z0.u_2
                z0.s_2.e(s, testTag)
                return Unit
            }
            3 -> {
                val s = propertyName as z0.u_2
                z0.s_2.c(s, testTag)
                z0.s_2.d(s, 5)
                return Unit
            }
            else -> {
                val s = propertyName as z0.u_2
                z0.s_2.c(s, testTag)
                return Unit
            }
        }
    }
}
