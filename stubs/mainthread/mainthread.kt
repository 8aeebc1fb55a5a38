// Stand-in for the loader of the main-thread dispatcher (mainthread).
package mainthread

import handlers.DispatcherHolder

object ThreadHolder {
    var instance: Any? = DispatcherHolder()
}
