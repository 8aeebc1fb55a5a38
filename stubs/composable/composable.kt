// Stand-in for Compose's composable lambda type (composable): a two-argument block.
package composable

interface ComposableBlock : Function2<Any?, Any?, Any?>
