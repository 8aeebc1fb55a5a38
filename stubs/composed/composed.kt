// Stand-in for Compose's composed-modifier materializer (composed): returns the modifier it is handed.
package composed

import modifier.Modifier
import runtime.Composer

object ComposeStateFactory {
    /**
     * Returns the modifier unexpanded, while Compose's materialize expands composed elements.
     */
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = modifier
}
