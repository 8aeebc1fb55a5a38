// Stand-in for the Firebase plug-in's error-details helper (obfuscated as android.support.v4.media.session.b_2).
package android.support.v4.media.session

object b_2 {
    fun p(error: Exception?): Map<String, Any?> = mapOf("message" to error?.message)
}
