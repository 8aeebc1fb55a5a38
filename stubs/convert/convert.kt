// Stand-in for the Firebase Storage plug-in's list-result conversion (package convert).
package convert

import com.google.firebase.storage.ListResult

object Converters {
    fun convert(result: ListResult?): Map<String, Any?> =
        mapOf("items" to result?.items, "prefixes" to result?.prefixes, "nextPageToken" to result?.pageToken)
}
