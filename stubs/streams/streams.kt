// Stand-in for a state channel (streams): keeps the last value sent.
package streams

class StateChannel(var value: Any? = null) {
    fun send(value: Any?) {
        this.value = value
    }
}
