/*
 * Stores the arguments of an Image or ImageContent call and replays that call when invoked with a
 * composer, with index selecting which one. Both constructors fill the same untyped fields, so
 * what target, extra and other hold depends on index, and invoke casts them back to match.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ImageLambda : Lambda<Unit>, (P.j_2, Int) -> Unit {
    /**
     * 0 selects Image and 1 selects ImageContent; invoke treats any value other than 0 as
     * ImageContent.
     */
    val index: Int
    val tint: Long
    val target: Any?
    val extra: Any?
    val other: Any?
    val changedFlags: Int
    val defaultFlags: Int

    // Image: (painter, contentDescription, modifier, colorFilter, changed, default)
    constructor(painter: j0.b_2, contentDescription: String?, modifier: b0.k_2, colorFilter: Long, changed: Int, default: Int) : super(2) {
        this.index = 0
        // The Long named colorFilter is Image's resolved tint color; it is stored here and passed
        // back as tint.
        this.tint = colorFilter
        this.target = painter
        this.extra = contentDescription
        this.other = modifier
        this.changedFlags = changed
        this.defaultFlags = default
    }

    // ImageContent: (color, imageState, dimension?, content, changed, default)
    constructor(color: Long, imageState: B0.s_2, dimension: Float?, content: Function2<*, *, *>, changed: Int, default: Int) : super(2) {
        this.index = 1
        this.tint = color
        this.target = imageState
        this.extra = dimension
        this.other = content
        this.changedFlags = changed
        this.defaultFlags = default
    }

    override fun invoke(composer: P.j_2, property: Int) {
        when (index) {
            0 -> {
                Image(
                    painter = target as j0.b_2,
                    contentDescription = extra as String?,
                    modifier = other as b0.k_2,
                    tint = tint,
                    composer = composer,
                    changed = changedFlags or 1,
                    default = defaultFlags
                )
            }
            else -> {
                // ImageContent
                ImageContent(
                    color = tint,
                    imageState = target as B0.s_2,
                    dimension = extra as Float?,
                    content = other as Function2<*, *, *>,
                    composer = composer,
                    changed = changedFlags or 1,
                    default = defaultFlags)
            }
        }
    }
}
