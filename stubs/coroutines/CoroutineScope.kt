// Stand-in for kotlinx.coroutines' scope and launch (coroutines): a scope records the blocks launched in it.
package coroutines

class CoroutineScope { val launched = ArrayList<Any?>() }

object CoroutineBuilders {
    /**
     * Only records the block, while kotlinx.coroutines' launch starts it.
     */
    fun launch(scope: CoroutineScope, context: Any?, start: Any?, block: Any?, mask: Int) { scope.launched += block }
}
