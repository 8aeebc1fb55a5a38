package persistentset

/** The link of one element of a [PersistentHashSet]: [next] is the element after it. */
class SetNode<T>(val next: Any?)
