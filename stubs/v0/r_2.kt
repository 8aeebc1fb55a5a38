// Stand-in for Compose UI's layout-node owner parts (obfuscated package v0, all but m_2): they hold and record what they are handed.
package v0

/** A node; [b] is the set it must still be in to be observed. */
class i0_2 { @JvmField var b: MutableSet<Any?> = HashSet() }

/** Owner reference: [a] the owner view, [v] the change callback for observed reads. */
class r_2(@JvmField val a: m_2, @JvmField var v: Any? = null)

/** Snapshot observer: records each (scope, onChanged, block) it is asked to observe. */
class OwnerSnapshotObserver {
    val observed = ArrayList<List<Any?>>()
    fun a(scope: Any?, onChanged: Any?, block: Any?) { observed += listOf(scope, onChanged, block) }
}

open class l

object Z_2 { @JvmField val a = l() }

class P_2
