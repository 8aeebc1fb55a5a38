// Stand-in for Firebase Storage's transfer tasks and their manager (package transfer): records states and notifications.
package transfer

import events.Subscription

/**
 * Each TransferService owns one registry naming it as service, and one notifier that only collects
 * subscriptions.
 */
class TransferSession(var service: Any? = null) {
    var state = 0
    fun update(state: Int) {
        this.state = state
    }
}

class TransferHandle(val session: TransferSession)

class TransferTask(val session: TransferSession) {
    companion object {
        const val CANCELLED = 256
    }
}

class TransferRegistry(val service: Any?) {
    val lock = Any()
    var subscriptions: MutableSet<TransferTask> = HashSet()
    var pending: Subscription? = null
}

class TransferNotifier {
    val notified = ArrayList<Subscription>()
    fun notify(subscription: Subscription) {
        notified.add(subscription)
    }
}

class TransferService {
    val registry = TransferRegistry(this)
    val notifier = TransferNotifier()
}
