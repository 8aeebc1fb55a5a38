// Stand-in for kotlinx.coroutines' global scope and launch builder (jobs): launch runs the block on the dispatcher it is handed.
package jobs

import java.util.concurrent.Executor

object MainDispatcher {
    var instance: Any? = MainDispatcher
}

object CoroutineBuilders {
    fun launch(scope: Any?, context: Any?, start: Any?, block: () -> Any?, mask: Int) {
        (context as Executor).execute { block() }
    }
}
