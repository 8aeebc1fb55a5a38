// Stand-in for the navigation view holder and its event (holders): keep what they are given.
package holders

class ViewHolderWrapper(var listener: Any? = null)

class NavigationEvent
