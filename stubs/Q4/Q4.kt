// Stand-in for the channel factory and composed modifier (obfuscated package Q4): they record what they are handed.
package Q4

import b0.add

object d_2 {
    fun a(capacity: Int, mask: Int, onUndelivered: Any?) = m9.k_2(capacity)
    fun s(modifier: b0.k_2, inspectorInfo: Any?, factory: Any?) = modifier.add("composed", inspectorInfo, factory)
}
