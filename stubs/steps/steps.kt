// Stand-in for the gRPC call provider's continuation (package steps): opens a call on the connected server.
package steps

import remote.ChannelProvider
import remote.CommitServer
import rpc.MethodSpec
import tasks.PendingTask
import tasks.ResultStep

class ChannelStep(val kind: Int, val provider: ChannelProvider, val method: MethodSpec?) : ResultStep {
    override fun then(task: PendingTask): Any? {
        task.failure()?.let { throw it }
        return (task.result() as CommitServer).newCall(method)
    }
}
