// Stand-in for Compose's popup layout (popup): holds the parent bounds and content size once known.
package popup

class PopupPositioner(@JvmField var parentBounds: Any? = null, @JvmField var popupContentSize: Any? = null) {
    fun getPopupContentSize_bOM6tXw(): Any? = popupContentSize

    companion object {
        @JvmStatic fun parentBounds(p: PopupPositioner): Any? = p.parentBounds
    }
}
