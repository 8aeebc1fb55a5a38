// Stand-in for Compose's Constraints, IntSize and LayoutDirection (unit): packed values and the two directions.
package unit

class ConstraintsHolder(@JvmField val packed: Long)

class IntSizeHolder(@JvmField val packed: Long)

enum class LayoutDirection { Ltr, Rtl }
