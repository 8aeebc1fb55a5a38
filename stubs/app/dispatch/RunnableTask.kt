// Stand-in for a task handed to the host's executor (app.dispatch): when run it delivers itself to the host.
package app.dispatch

class RunnableTask(@JvmField val host: AnimHost, @JvmField val kind: Int) : Runnable {
    override fun run() = host.deliver(this)
}
