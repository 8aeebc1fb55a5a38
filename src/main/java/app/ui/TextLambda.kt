/*
 * Captures every argument of a Text call and, when invoked, calls Text again with the same values
 * and the given composer. The Int passed to invoke is ignored. changedFlags goes on with its
 * lowest bit set, while defaultFlags and extraFlags pass through unchanged.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class TextLambda : Lambda<Unit>, (P.j_2, Int) -> Unit {
    val text: String
    val style: b0.k_2
    val colorFirst: Long
    val colorSecond: Long
    val fontStyle: F0.e_2
    val fontWeight: F0.g_2
    val fontFamily: F0.c_2
    val letterSpacing: Long
    val textDecoration: K0.d_2
    val shadow: K0.c_2
    val lineHeight: Long
    val overflow: Int
    val softWrap: Boolean
    val maxLines: Int
    val onTextLayout: Function1<*, *>
    val modifier: B0.s_2
    val changedFlags: Int
    val defaultFlags: Int
    /**
     * Third flag mask, stored and forwarded to Text untouched.
     */
    val extraFlags: Int

    /**
     * super(2) gives the arity of the (P.j_2, Int) -> Unit function type this class implements.
     */
    constructor(
        text: String,
        style: b0.k_2,
        colorFirst: Long,
        colorSecond: Long,
        fontStyle: F0.e_2,
        fontWeight: F0.g_2,
        fontFamily: F0.c_2,
        letterSpacing: Long,
        textDecoration: K0.d_2,
        shadow: K0.c_2,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        onTextLayout: Function1<*, *>,
        modifier: B0.s_2,
        changedFlags: Int,
        defaultFlags: Int,
        extraFlags: Int
    ) : super(2) {
        this.text = text
        this.style = style
        this.colorFirst = colorFirst
        this.colorSecond = colorSecond
        this.fontStyle = fontStyle
        this.fontWeight = fontWeight
        this.fontFamily = fontFamily
        this.letterSpacing = letterSpacing
        this.textDecoration = textDecoration
        this.shadow = shadow
        this.lineHeight = lineHeight
        this.overflow = overflow
        this.softWrap = softWrap
        this.maxLines = maxLines
        this.onTextLayout = onTextLayout
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
        this.extraFlags = extraFlags
    }

    override fun invoke(composer: P.j_2, p: Int) {
        // Arguments are positional, so their order must follow Text's parameter list. colorFirst,
        // colorSecond, letterSpacing and lineHeight are all Long, so swapping any two would still
        // compile.
        Text(
            text,
            style,
            colorFirst,
            colorSecond,
            fontStyle,
            fontWeight,
            fontFamily,
            letterSpacing,
            textDecoration,
            shadow,
            lineHeight,
            overflow,
            softWrap,
            maxLines,
            onTextLayout,
            modifier,
            composer,
            changedFlags or 1,
            defaultFlags,
            extraFlags
        )
    }
}
