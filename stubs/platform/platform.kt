// Stand-in for Compose's AbstractComposeView (platform): records the composer its content is composed with.
package platform

import runtime.Composer

open class AttachableView {
    @JvmField val composedWith = ArrayList<Composer>()

    open fun Content(composer: Composer, changed: Int) {
        composedWith += composer
    }
}
