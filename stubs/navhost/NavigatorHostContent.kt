// Stand-in for the Compose navigator's destination (navhost): holds its content function.
package navhost

import navigation.BackStackEntry
import runtime.Composer

class NavigatorHostContent(@JvmField val content: (BackStackEntry, Composer, Int) -> Any?)
