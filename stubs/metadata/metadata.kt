// Stand-in for Firebase Storage's metadata builder from a JSON answer (package metadata).
package metadata

import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import org.json.JSONObject

class MetadataParser(val body: JSONObject, val ref: StorageReference) {
    fun parse() = StorageMetadata(body, ref)
}
