package io.flutter.plugins

import app.input.VideoPlayerRegistry
import imagesaver.ImageSaverPlugin
import instances.InstanceManager
import platformview.PlatformViewFactoryImpl
import u8.c_2

/** The app's plug-ins and platform-view factories, attached to the engine it is handed. */
object GeneratedPluginRegistrant {
    @JvmStatic
    fun registerWith(flutterEngine: c_2) {
        flutterEngine.plugins.add(ImageSaverPlugin())
        val views = flutterEngine.s.a
        views.k("video_player_view", PlatformViewFactoryImpl(VideoPlayerRegistry()))
        views.k("instance_view", PlatformViewFactoryImpl(InstanceManager()))
        views.k("embedded_view", PlatformViewFactoryImpl(flutterEngine.c.q))
    }
}
