// Stand-in for an executor-backed task holder (app.tasks.n_2): holds its executor, task, lock and count.
package app.tasks

import java.util.concurrent.Executor

class n_2(val o: Executor, val t: () -> Unit) {
    val k = Any()
    var C = 0
}
