// Stand-in for the path joining helper (util.PathUtils): joins a parent and a child path.
package util

import java.io.File

object PathUtils {
    fun join(parent: String, child: String): String = File(parent, child).path
}
