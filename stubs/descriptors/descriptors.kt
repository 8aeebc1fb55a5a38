// Stand-in for kotlinx.serialization descriptors (descriptors; the same classes as v9.*): the contextual wrapper.
package descriptors

import kotlin.reflect.KClass

typealias ElementDescriptor = v9.f_2

typealias DescriptorKind = v9.i_2

class ContextualDescriptor(val original: ElementDescriptor, val kClass: KClass<*>)
