// Stand-in for Compose's pointer-input scope and coordinates (obfuscated package q0): they hold and record what they are handed.
package q0

/** Coordinates at [position]; [w] counts the calls made on them after positioning. */
class n_2(@JvmField var position: Long = 0L) { @JvmField var w = 0 }

/** Pointer-input scope: [c] its pending continuation, [awaits] how often events were awaited on it. */
class u_2(@JvmField var c: k9.i_2? = null) { @JvmField var awaits = 0 }
