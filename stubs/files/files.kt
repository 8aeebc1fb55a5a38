// Stand-in for the VAP player's file container: a local file or an asset, readable or not.
package files

import android.content.res.AssetManager
import java.io.File

class AnimFileContainer(val file: File?, val assets: AssetManager? = null, val assetPath: String? = null) {
    fun readable() = try {
        (file?.inputStream() ?: assets!!.open(assetPath!!)).close()
        true
    } catch (e: Exception) {
        false
    }

    override fun toString() = file?.path ?: "asset $assetPath"
}
