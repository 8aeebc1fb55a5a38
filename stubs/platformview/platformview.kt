// Stand-in for the Flutter platform-view factory under a readable invented name.
package platformview

typealias PlatformViewFactory = io.flutter.plugin.platform.PlatformViewFactory
