/*
 * Host builds the media content provider before the activity, because property initializers run in
 * order, so the provider is in place when MainActivity starts. The engine and messenger are read
 * from the activity on every access. view and call go through the engine's registry and messenger.
 * idle pumps the main looper while real threads run, until the sent log has stopped growing.
 */
package com.selletix.app

import android.os.Looper
import mediastore.MediaStoreProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Plays the Dart side for tests and the start: launches MainActivity, creates views by name, calls channels, reads traffic. */
class Host {
    /**
     * Registered under the authority "media".
     */
    val store: MediaStoreProvider = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val engine get() = activity.flutterEngine
    val messenger get() = engine.dartExecutor.binaryMessenger

    /** (channel, method, arguments) that native code sent to the Dart side, in order. */
    val sent get() = messenger.sent

    /**
     * id defaults to 1, so tests that create several views pass their own ids.
     */
    fun view(name: String, args: Any?, id: Int = 1) = engine.platformViewsController.registry.create(name, id, args)

    fun call(channel: String, method: String, args: Any? = null) = messenger.call(channel, method, args)

    /** Runs the main looper (its clock kept with real time) until no new traffic for [quietMs], at most [maxMs]. */
    fun idle(quietMs: Long = 300, maxMs: Long = 10_000) {
        val start = System.currentTimeMillis()
        // Starting at -1 makes the first pass always count as new traffic.
        var count = -1
        var since = start
        while (System.currentTimeMillis() - start < maxMs) {
            // Each pass advances the looper 20 ms of fake time, and the real sleep lets background
            // threads catch up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            // If traffic stops at 1000 ms, the default quietMs of 300 returns at about 1300 ms;
            // after maxMs it returns silently even while busy.
            if (sent.size != count) { count = sent.size; since = now } else if (now - since >= quietMs) return
        }
    }
}
