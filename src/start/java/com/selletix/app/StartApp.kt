/*
 * Drives the app end to end under Robolectric through a Host. Each -D option that is set becomes
 * one Dart-side action, in the order SVGA view, VAP view, saveImage, checkImage. A listener on the
 * host's messenger prints native-to-Dart traffic, and host.idle gives the asynchronous work time
 * to finish before the SVGA view's movie is read back. A local HTTP server is started only when
 * the SVGA input is a file, and it is stopped in finally.
 */
package com.selletix.app

import app.svga.SvgaView
import com.sun.net.httpserver.HttpServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetSocketAddress

/**
 * The start: launches MainActivity under Robolectric and plays the Dart side with the input given as
 * -Dsvga=<url or file> -Dvap=<file> -Dsave=<image file> -Dcheck=<name> [-Dlocation=files],
 * then prints every message each channel carries back.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private var server: HttpServer? = null

    /**
     * An empty -D value counts as not given.
     */
    private fun prop(name: String) = System.getProperty(name)?.takeIf { it.isNotEmpty() }

    /**
     * Byte arrays print as their size and maps recurse, so large image bytes do not flood the log.
     */
    private fun show(value: Any?): String = when (value) {
        is ByteArray -> "<${value.size} bytes>"
        is Map<*, *> -> value.entries.joinToString(", ", "{", "}") { "${it.key}=${show(it.value)}" }
        else -> "$value"
    }

    /** Serves a local file on a loopback port, as the URL the SVGA view loads. */
    private fun serve(file: File): String {
        // Port 0 lets the system pick a free loopback port, which is read back from http.address.
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange ->
            val bytes = file.readBytes()
            // The length header matches the bytes just read, since the file is reread on every
            // request.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}/${file.name}"
    }

    @Test
    fun start() {
        val host = Host()
        host.messenger.listener = { channel, call, _ -> println("[$channel] native -> dart: ${call.method} ${show(call.arguments)}") }
        fun view(name: String, id: Int, args: Map<String, Any?>): Any? {
            println("[views] dart asks $name #$id ${show(args)}")
            val view = host.view(name, args, id).getView()
            println("[views] $name #$id -> ${view?.javaClass?.name}")
            return view
        }
        fun call(method: String, args: Map<String, Any?>) {
            println("[image_downloader_saver] dart -> native: $method ${show(args)}")
            val reply = host.call("image_downloader_saver", method, args)
            println("[image_downloader_saver] native -> dart: $reply")
        }
        try {
            val svga = prop("svga")?.let { view("NativeSvgaViewFactory", 1, mapOf("url" to if (File(it).isFile) serve(File(it)) else it)) }
            prop("vap")?.let { view("NativeVapViewFactory", 2, mapOf("type" to "file", "path" to it)) }
            prop("save")?.let {
                call("saveImage", mapOf("bytes" to File(it).readBytes(), "name" to File(it).name, "location" to prop("location")))
            }
            prop("check")?.let { call("checkImage", mapOf("name" to it, "location" to prop("location"))) }
            // The movie reaches the view through a main-thread post, so the view is read only
            // after idling.
            host.idle(quietMs = 1500, maxMs = 30_000)
            (svga as SvgaView?)?.let { println("[views] NativeSvgaViewFactory #1 shows ${it.movieWidth}x${it.movieHeight}, ${it.frames} frames at ${it.fps} fps") }
        } finally {
            server?.stop(0)
        }
        println("[done] ${host.sent.size} message(s) from native code")
    }
}
