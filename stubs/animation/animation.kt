// Stand-in for an animated value's holder (animation): keeps the fields SwitchedAction kind 5 reads.
package animation

class AnimatedValueHolder(
    var inverted: Boolean = false,
    var animation: Animation = Animation(),
    var offset: Float = 0f,
) {
    class Animation(var valueState: Any? = null)

    fun progressOffset(): Float = offset
}
