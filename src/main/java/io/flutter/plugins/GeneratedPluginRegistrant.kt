/*
 * Given an engine, attaches the image-saver plugin and registers three platform-view factories by
 * view-type name, each PlatformViewFactoryImpl built around a different object: a
 * VideoPlayerRegistry, an InstanceManager or the engine's binary messenger.
 */
package io.flutter.plugins

import app.input.VideoPlayerRegistry
import io.flutter.embedding.engine.FlutterEngine
import imagesaver.ImageSaverPlugin
import instances.InstanceManager
import platformview.PlatformViewFactoryImpl

/** The app's plug-ins and platform-view factories, attached to the engine it is handed. */
object GeneratedPluginRegistrant {
    @JvmStatic
    fun registerWith(flutterEngine: FlutterEngine) {
        flutterEngine.plugins.add(ImageSaverPlugin())
        val views = flutterEngine.platformViewsController.registry
        views.registerViewFactory("video_player_view", PlatformViewFactoryImpl(VideoPlayerRegistry()))
        views.registerViewFactory("instance_view", PlatformViewFactoryImpl(InstanceManager()))
        views.registerViewFactory("embedded_view", PlatformViewFactoryImpl(flutterEngine.dartExecutor.binaryMessenger))
    }
}
