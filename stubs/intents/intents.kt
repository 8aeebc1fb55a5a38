// Stand-in for an intent consumer handed intents by a finished task (package intents).
package intents

import android.content.Intent

fun interface IntentHandler {
    fun handle(intent: Intent)
}
