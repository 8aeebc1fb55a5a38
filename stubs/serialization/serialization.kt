// Stand-in for kotlinx.serialization's PolymorphicSerializer (serialization; also t9.d_2): holds its base class and annotations.
package serialization

import kotlin.reflect.KClass

class PolymorphicSerializer(@JvmField val a: KClass<*>) {
    @JvmField var b: List<Any?> = emptyList()
    val baseClass get() = a
}
