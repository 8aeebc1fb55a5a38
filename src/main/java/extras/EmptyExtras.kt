/*
 * Supplies an Extras with no entries, answering null for every key.
 */
package extras

object EmptyExtras : Extras() {
    override fun get(key: Key<*>): Any? = null
}
