// Stand-in for Play services' Preconditions (package checks).
package checks

object Preconditions {
    /**
     * Throws with no message, whereas Play services' Preconditions gives the message "null
     * reference".
     */
    fun <T> checkNotNull(reference: T?): T = reference ?: throw NullPointerException()
}
