// Stand-in for Compose graphics (obfuscated package g0): Color as a packed Long (ARGB in the high 32 bits), filters and layer scopes.
package g0

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuff

class p_2(@JvmField val a: Long) {
    companion object {
        /** Unspecified color. */
        @JvmField val i = 16L
        fun c(color: Long, other: Long) = color == other
        /** The color with its alpha replaced. */
        fun b(color: Long, alpha: Float): Long =
            ((x_2.B(color) and 0xFFFFFF) or (Math.round(alpha * 255) shl 24)).toLong() shl 32
    }
}

/** Blend-mode color filter factory (API 29 and up); Compose blend modes share android's order. */
class j_2 {
    fun a(color: Long, mode: Int): ColorFilter = BlendModeColorFilter(x_2.B(color), BlendMode.values()[mode])
    companion object { @JvmField val a = j_2() }
}

object x_2 {
    /**
     * Only shifts, while Compose's toArgb first converts other color spaces to sRGB.
     */
    fun B(color: Long) = (color ushr 32).toInt()
    fun D(mode: Int) = PorterDuff.Mode.values()[mode]
}

interface r_2

/** Graphics layer scope whose thirteen fields are copied in. */
class z_2 : r_2 {
    @JvmField var a = 0f; @JvmField var b = 0f; @JvmField var c = 0f; @JvmField var d = 0f; @JvmField var g = 0f; @JvmField var q = 0f; @JvmField var r = 0f
    @JvmField var v = 0f; @JvmField var w = 0f; @JvmField var x = 0f; @JvmField var y = 0f; @JvmField var z = 0f; @JvmField var X = 0f
}

class C_2 {
    @JvmField var b = 0f; @JvmField var c = 0f; @JvmField var d = 0f; @JvmField var g = 0f; @JvmField var q = 0f; @JvmField var r = 0f; @JvmField var v = 0f
    @JvmField var w = 0f; @JvmField var x = 0f; @JvmField var y = 0f; @JvmField var z = 0f; @JvmField var X = 0f; @JvmField var Y = 0f
}
