// Stand-in for navigation's back-stack entry and navigator result (navigation): plain holders.
package navigation

class BackStackEntry(@JvmField var destination: Any? = null)

class NavigatorResult
