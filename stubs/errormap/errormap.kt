// Stand-in for the Firebase Storage plug-in's error mapping (package errormap): wraps a task failure for the Dart side.
package errormap

class MappedError(cause: Exception?) : Exception(cause?.message, cause)

object ErrorMapper {
    fun wrap(error: Exception?): Throwable = MappedError(error)
}
