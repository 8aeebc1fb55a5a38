// Stand-in for Compose's Offset (geometry): a packed value.
package geometry

class OffsetValue(@JvmField val packedValue: Long)
