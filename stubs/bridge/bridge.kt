// Stand-in for a Flutter plug-in's reply callback (package bridge).
package bridge

fun interface ReplyTarget {
    fun reply(result: Any?)
}
