// Stand-in for the credential error types (errors): only handed on.
package errors

open class ErrorEvent

interface ErrorCallback

class CredentialUnsupportedException(message: String?) : Exception(message)
