/*
 * Starts MainActivity through Host. It checks that both native channels carry the expected names
 * and use the engine's messenger, that AnimPlugin shares the VAP channel, and that the two native
 * view factories have types 0 and 1.
 */
package com.selletix.app

import animplugin.AnimPlugin
import app.lantalio.NativeViewFactory
import channels.NativeChannels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun configuresChannelsAndFactoriesOnItsEngine() {
        val host = Host()
        val channels = listOf(NativeChannels.svgaChannel!!, NativeChannels.vapChannel!!)
        assertEquals(listOf("svgaNativeChannel", "vapPlayerChannel"), channels.map { it.name })
        channels.forEach { assertSame(host.messenger, it.messenger) }
        assertSame(channels[1], AnimPlugin.channel)
        // Both factories are NativeViewFactory instances, told apart only by factoryType.
        val types = listOf("NativeSvgaViewFactory", "NativeVapViewFactory").map { (host.engine.platformViewsController.registry.factories[it] as NativeViewFactory).factoryType }
        assertEquals(listOf(0, 1), types)
        // The manifest names MainActivity as the launcher activity.
        val launch = host.activity.packageManager.getLaunchIntentForPackage("com.selletix.app")!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
    }
}
