// Stand-in for a task dispatcher helper (l9.d_2): runs the task it is handed.
package l9

import k9.i_2

object d_2 {
    fun a(task: i_2) = task.block()
}
