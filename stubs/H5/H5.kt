// Stand-in for navigation's back-stack entry factory (obfuscated package H5): makes an entry of a destination and arguments.
package H5

object e_2 {
    fun g(context: Any?, destination: m3.NavDestination, args: Any?, lifecycleState: Any?, owner: Any?) = m3.l(destination, args)
}
