// Stand-in for Stripe's Google Pay launcher classes: they record the task they are handed and never answer on their own.
package com.stripe.android.googlepaylauncher

import async.ResultSink
import org.json.JSONObject
import tasks.PendingTask

class DefaultGooglePayRepository {
    var sink: ResultSink? = null
    var task: PendingTask? = null

    companion object {
        fun a(repository: DefaultGooglePayRepository, sink: ResultSink, task: PendingTask) {
            repository.sink = sink
            repository.task = task
        }
    }
}

class StripeGooglePayActivity {
    var request: JSONObject? = null
    var task: PendingTask? = null

    companion object {
        fun j(activity: StripeGooglePayActivity, request: JSONObject, task: PendingTask) {
            activity.request = request
            activity.task = task
        }
    }
}
