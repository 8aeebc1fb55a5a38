// Stand-in for the VAP player's scale types.
package scaletype

enum class ScaleType { FIT_XY, CENTER_CROP }
