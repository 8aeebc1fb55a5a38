// Stand-in for a storage task's completion listener (package completion).
package completion

import com.google.firebase.storage.StorageException

interface CompletionListener {
    fun onResult(result: Any?)
    fun onFailure(error: StorageException)
}
