// Stand-in for the credential manager's get-credential callback (signin).
package signin

fun interface CredentialCallback {
    fun onError(e: Exception)
}
