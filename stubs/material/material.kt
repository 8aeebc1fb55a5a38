// Stand-in for Material's slider state (material): holds its key and value.
package material

import app.runtime.lambdas.SharedKey

class SliderState(@JvmField val key: SharedKey, @JvmField var value: Float)
