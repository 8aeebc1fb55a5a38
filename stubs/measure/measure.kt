// Stand-in for a scroll node's density and its wrapper (measure): they hold the density.
package measure

class ScrollDensityHolder(@JvmField var density: Any? = null)

class DensityWrapper(@JvmField val density: Any)
