// Stand-in for an animation frame value (frame): holds a position with an offset.
package frame

class FloatFrame(var position: Position = Position()) {
    class Position(var offset: Float = 0f)
}
