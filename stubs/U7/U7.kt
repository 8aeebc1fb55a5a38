// Stand-in for a WebSocket client and its engine (U7): holds the socket, its output stream and the queued frames; records errors and the end of the connection.
package U7

import java.io.OutputStream
import java.net.Socket
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue

/** The engine: [b] the outgoing frames; [e] ends the connection. */
class Engine(val b: LinkedBlockingQueue<ByteBuffer> = LinkedBlockingQueue()) {
    var ended = false

    fun e() {
        ended = true
    }
}

class a_2(var w: Socket?, var y: OutputStream, var v: Engine = Engine()) {
    /** The write thread. */
    var X: Thread? = null
    var error: Exception? = null

    fun d(e: Exception) {
        error = e
    }
}
