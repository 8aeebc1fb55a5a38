/*
 * Sets up the Flutter engine: registers the generated plugins, stores two method channels in
 * NativeChannels, and registers two view types whose factoryType values pick the branches of
 * NativeViewFactory.
 */
package com.selletix.app

import app.lantalio.NativeViewFactory
import channels.NativeChannels
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        // The channels must exist before Dart requests a view, since NativeViewFactory
        // dereferences svgaChannel with !!; each name must match the channel name used on the Dart
        // side.
        NativeChannels.svgaChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "svgaNativeChannel")
        NativeChannels.vapChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "vapPlayerChannel")
        // These strings are the viewType Dart passes; 0 selects the SVGA branch and 1 the
        // PlatformViewImpl branch.
        flutterEngine.platformViewsController
            .registry.registerViewFactory("NativeSvgaViewFactory", NativeViewFactory(StandardMessageCodec.INSTANCE, 0))
        flutterEngine.platformViewsController
            .registry.registerViewFactory("NativeVapViewFactory", NativeViewFactory(StandardMessageCodec.INSTANCE, 1))
    }
}
