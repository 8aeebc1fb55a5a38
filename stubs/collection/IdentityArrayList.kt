// Stand-in for Compose's mutable vector (collection): an array of content and the count in use.
package collection

class IdentityArrayList(vararg items: Any?) {
    @JvmField var content: Array<Any?> = arrayOf(*items)
    @JvmField var size = items.size
}
