// Stand-in for a composable function holder handed to a merged lambda (composable): carries nothing used.
package composable

class ComposeFunctionHolder
