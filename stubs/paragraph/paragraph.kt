// Stand-in for Compose's paragraph intrinsics and its text paint (paragraph): they hold what they are given.
package paragraph

import android.text.TextPaint

class ParagraphIntrinsicsHolder(@JvmField var intrinsics: ParagraphIntrinsics, @JvmField var layoutHolder: LayoutHolder)

class ParagraphIntrinsics(@JvmField var textPaint: Any?)

class LayoutHolder(@JvmField var layout: Any?)

class TextPaintWrapper : TextPaint()
