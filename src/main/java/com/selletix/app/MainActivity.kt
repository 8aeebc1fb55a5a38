package com.selletix.app

import app.lantalio.NativeViewFactory
import C8.r_2
import C8.x_2
import channels.NativeChannels
import da.h_2
import io.flutter.plugins.GeneratedPluginRegistrant
import t8.l
import u8.c_2

class MainActivity : l() {
    override fun b(flutterEngine: c_2) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        // Channels are set before the factories register, because create() dereferences
        // svgaChannel with !!.
        NativeChannels.svgaChannel = r_2(flutterEngine.c.q as h_2, "svgaNativeChannel")
        NativeChannels.vapChannel = r_2(flutterEngine.c.q as h_2, "vapPlayerChannel")
        // Factory type 0 builds SVGA views; any other type goes to PlatformViewImpl.
        flutterEngine.s
            .a.k("NativeSvgaViewFactory", NativeViewFactory(x_2.a, 0))
        flutterEngine.s
            .a.k("NativeVapViewFactory", NativeViewFactory(x_2.a, 1))
    }
}
