// Stand-in for the credential manager's clear-credential callback (clearing).
package clearing

fun interface ClearCredentialCallback {
    fun onError(e: Exception)
}
