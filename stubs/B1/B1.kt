// Stand-in for Compose UI's host and merged actions (obfuscated package B1): they hold what they are handed.
package B1

import java.util.concurrent.Executor

class i_2(val executor: Executor) { fun h() = executor }

class b_2(val a: Any?, val b: Any?, val kind: Int) : Runnable { override fun run() {} }

class d_2(val kind: Int, val a: Any?, val b: Any?)
