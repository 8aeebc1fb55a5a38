// Stand-in for Compose's pointer input change (pointer): records whether it was consumed.
package pointer

class LayoutCoordinatesScope(@JvmField var consumed: Boolean = false)
