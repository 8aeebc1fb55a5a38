// Stand-in for the single-process file registry (filecache): the set of files in use, by absolute path, and its lock.
package filecache

object FileCache {
    @JvmField val LOCK = Any()
    @JvmField val ACTIVE_FILES = HashSet<String>()
}
