// Stand-in for the immutable collections' persistent set interface (immutable).
package immutable

interface PersistentSet<out E> : Set<E>
