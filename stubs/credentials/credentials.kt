// Stand-in for androidx.credentials' unsupported-device exceptions (credentials): they carry their type and message.
package credentials

class ClearCredentialUnsupportedException(@JvmField val type: String, message: String?) : Exception(message)

class CredentialUnsupportedException(message: String?) : Exception(message)
