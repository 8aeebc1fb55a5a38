// Stand-in for Firestore's mutation model (package mutation): a write of a value to a key, or a verify of a key.
package mutation

open class Change(val key: String, val value: Any?)

class VerifyChange(key: String, val precondition: Any?) : Change(key, null)
