// Stand-in for a three-part version number (versions): holds its parts.
package versions

class LongTriple(@JvmField val high: Long, @JvmField val middle: Long, @JvmField val low: Long)
