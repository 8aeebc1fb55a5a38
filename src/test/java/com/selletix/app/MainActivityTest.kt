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
        val svga = NativeChannels.svgaChannel!!
        val vap = NativeChannels.vapChannel!!
        assertEquals("svgaNativeChannel", svga.name)
        assertEquals("vapPlayerChannel", vap.name)
        assertSame(host.messenger, svga.messenger)
        assertSame(host.messenger, vap.messenger)
        assertSame(vap, AnimPlugin.channel)
        val factories = host.engine.s.a.factories
        assertEquals(0, (factories["NativeSvgaViewFactory"] as NativeViewFactory).factoryType)
        assertEquals(1, (factories["NativeVapViewFactory"] as NativeViewFactory).factoryType)
        // The manifest names MainActivity as the launcher activity.
        val launch = host.activity.packageManager.getLaunchIntentForPackage("com.selletix.app")!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
    }
}
