/*
 * Checks TaskCallback kind 2, which replies to a plugin through its main handler, and kind 8,
 * which hands an intent straight to its handler.
 */
package app.input

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.b_2
import bridge.ReplyTarget
import intents.IntentHandler
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import outcome.TaskOutcome
import plugin.PluginApp
import plugin.PluginOwner
import plugin.TaskPlugin
import taskutil.TaskFactory

@RunWith(RobolectricTestRunner::class)
class TaskCallbackAndroidTest {
    @Test fun pluginReplyPostedToMainHandler() {
        val replies = ArrayList<Any?>()
        val plugin = TaskPlugin(PluginOwner(PluginApp("app1")), Handler(Looper.getMainLooper()))
        val error = Exception("gone")
        for (task in listOf(doneTask(TaskOutcome(null)), TaskFactory.failed(error), doneTask(TaskOutcome(error))))
            TaskCallback(2, plugin, ReplyTarget { replies.add(it) }).onComplete(task)
        // No reply yet: kind 2 posts its replies to the main handler.
        assertTrue(replies.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        val failed = mapOf("appName" to "app1", "error" to b_2.p(error))
        // A failed task and a finished task whose outcome holds an error must give the same
        // failure map.
        assertEquals(listOf(mapOf("complete" to true), failed, failed), replies)
    }

    @Test fun intentHandedToHandler() {
        val intent = Intent("open")
        var got: Intent? = null
        // No idling here: kind 8 must deliver the very same intent before onComplete returns.
        TaskCallback(8, IntentHandler { got = it }, intent).onComplete(doneTask(null))
        assertSame(intent, got)
    }
}
