// Stand-in for the main-thread dispatcher (handlers): posts work to the main looper.
package handlers

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class DispatcherHolder(var dispatcher: Executor = Executor { Handler(Looper.getMainLooper()).post(it) })
