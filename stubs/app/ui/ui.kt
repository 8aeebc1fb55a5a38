// Stand-in for Compose material's composition locals, ImageContent, Text and the ImageFromVector replay (app.ui): they record what they are handed.
package app.ui

object LocalContent { @JvmField val local = Any() }

object LocalFontScale { @JvmField val local = Any() }

/** Replays ImageFromVector with its captured arguments. */
class ImageFromVectorLambda(val imageVector: k0.d_2, val modifier: b0.k_2, val tint: Long, val changed: Int, val default: Int) : (P.j_2, Int) -> Unit {
    override fun invoke(composer: P.j_2, p: Int) = ImageFromVector(imageVector, modifier, tint, composer, changed or 1, default)
}

fun ImageContent(color: Long, imageState: B0.s_2, dimension: Float?, content: Function2<*, *, *>, composer: P.j_2, changed: Int, default: Int) {
    (composer as P.v_2).log += listOf("ImageContent", color, imageState, dimension, content, changed, default)
}

/**
 * Only logs its arguments to the composer, whereas Compose's Text emits a text layout node, so
 * nothing is measured or drawn here.
 */
fun Text(
    text: String, style: b0.k_2, colorFirst: Long, colorSecond: Long, fontStyle: F0.e_2, fontWeight: F0.g_2,
    fontFamily: F0.c_2, letterSpacing: Long, textDecoration: K0.d_2, shadow: K0.c_2, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, onTextLayout: Function1<*, *>, modifier: B0.s_2, composer: P.j_2,
    changed: Int, default: Int, extra: Int
) {
    (composer as P.v_2).log += listOf(
        "Text", text, style, colorFirst, colorSecond, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        shadow, lineHeight, overflow, softWrap, maxLines, onTextLayout, modifier, changed, default, extra
    )
}
