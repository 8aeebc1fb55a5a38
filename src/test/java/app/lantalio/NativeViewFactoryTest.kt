/*
 * Checks the native SVGA and NativeVapViewFactory views created through Host.view under
 * Robolectric, mainly through what they send on their method channels. A local HttpServer serves
 * byte bodies from files and answers unknown paths with 404. sent filters Host.sent down to one
 * channel, and finished pumps the main looper until that channel reports onFinished. movie and
 * pack build minimal SVGA inputs, either zipped or deflated, so the width, fps and frame count
 * read back from a view can be compared with the values that went in.
 */
package app.lantalio

import anim.AnimRenderer
import anim.AnimView
import anim.Resource
import android.graphics.Bitmap
import android.os.HandlerThread
import android.view.View
import app.svga.SvgaView
import com.selletix.app.Host
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoWriter
import com.sun.net.httpserver.HttpServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scaletype.ScaleType
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.DeflaterOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class NativeViewFactoryTest {
    private val host = Host()
    private val dir = host.activity.cacheDir
    private val files = HashMap<String, ByteArray>()
    /**
     * Port 0 lets the system pick a free port; tests read the real one from server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = files[ex.requestURI.path]
            // A length of -1 tells the JDK server that no body follows, which is what the 404 case
            // needs.
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            ex.close()
        }
        start()
    }

    /**
     * Stopping with a zero delay releases the port as soon as each test ends.
     */
    @After
    fun stop() = server.stop(0)

    /** What native code sent on [channel] since [from], as (method, arguments). */
    private fun sent(channel: String, from: Int = 0) =
        host.sent.drop(from).filter { it.first == channel }.map { it.second to it.third }

    /** Runs the main looper until [channel] has carried "onFinished" since [from] and gone quiet. */
    private fun finished(channel: String, from: Int = 0): List<Pair<String, Any?>> {
        // The 20-second deadline ends the wait even if onFinished never arrives; the assertions
        // that follow then fail instead of the test hanging.
        val end = System.currentTimeMillis() + 20_000
        while (sent(channel, from).none { it.first == "onFinished" } && System.currentTimeMillis() < end) host.idle(0, 20)
        // One more idle pass lets messages posted right after onFinished arrive before the list is
        // read.
        host.idle()
        return sent(channel, from)
    }

    /** A MovieEntity protobuf: params with width 300, [fps] and twice as many frames. */
    private fun movie(fps: Int): ByteArray {
        // Fields 1, 3 and 4 of the inner params message carry width, fps and frame count; that
        // message is nested as bytes in field 2 of the outer one.
        val params = Buffer()
        ProtoWriter(params).let {
            ProtoAdapter.FLOAT.encodeWithTag(it, 1, 300f)
            ProtoAdapter.INT32.encodeWithTag(it, 3, fps)
            ProtoAdapter.INT32.encodeWithTag(it, 4, 2 * fps)
        }
        val movie = Buffer()
        ProtoAdapter.BYTES.encodeWithTag(ProtoWriter(movie), 2, params.readByteString())
        return movie.readByteArray()
    }

    /**
     * zip=true stores the movie as a movie.binary entry in a zip archive; otherwise the movie
     * bytes are written as a raw deflate stream.
     */
    private fun pack(zip: Boolean, fps: Int) = ByteArrayOutputStream().also { out ->
        if (zip) ZipOutputStream(out).use { it.putNextEntry(ZipEntry("movie.binary")); it.write(movie(fps)) }
        else DeflaterOutputStream(out).use { it.write(movie(fps)) }
    }.toByteArray()

    /** Loads [url] into a new SVGA view: the view and the SVGA channel's messages. */
    private fun svga(url: String): Pair<SvgaView, List<Pair<String, Any?>>> {
        // Noting host.sent.size before the view is created keeps messages from earlier loads out
        // of the result.
        val from = host.sent.size
        val view = host.view("NativeSvgaViewFactory", mapOf("url" to url)).getView() as SvgaView
        return view to finished("svgaNativeChannel", from)
    }

    @Test
    fun svgaViewLoadsZipAndProtobufFilesAndReportsFailures() {
        val base = "http://127.0.0.1:${server.address.port}"
        files["/a.svga"] = pack(true, 20)
        files["/b.svga"] = pack(false, 30)
        files["/junk"] = "junk".toByteArray()
        val done = listOf("startLoading" to "", "onFinished" to "")
        // Both formats must report startLoading and then onFinished with empty strings, and expose
        // width 300, the given fps and twice as many frames; for fps 20 that is 40 frames.
        for ((path, fps) in listOf("/a.svga" to 20, "/b.svga" to 30)) {
            val (view, messages) = svga(base + path)
            assertEquals(done, messages)
            assertEquals(listOf(300f, fps, 2 * fps), listOf(view.movieWidth, view.fps, view.frames))
        }
        // A zip is unzipped once: the cached movie is read again even after the file changes.
        assertEquals(1, File(dir, "svga").listFiles()!!.count { File(it, "movie.binary").isFile })
        files["/a.svga"] = pack(true, 25)
        assertEquals(20, svga("$base/a.svga").first.fps)

        // A port that was bound and released: nothing listens there.
        val closed = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).run { start(); stop(0); "http://127.0.0.1:${address.port}/a.svga" }
        // Bad bytes, a refused connection and an unknown URL scheme each still send startLoading
        // first, then onFinished carrying the exception's text.
        val failures = listOf("$base/junk", closed, "nope://x").map { svga(it) }
        assertEquals(
            listOf(
                "java.lang.Exception: inflate(bytes) cause exception",
                "java.net.ConnectException: Connection refused",
                "java.net.MalformedURLException: unknown protocol: nope",
            ).map { listOf("startLoading" to "", "onFinished" to it) },
            failures.map { it.second },
        )
        // A load that failed to inflate leaves movie null.
        assertNull(failures[0].first.movie)
    }

    private fun vap(info: Map<String, Any?>) = host.view("NativeVapViewFactory", info)

    @Test
    fun vapViewPlaysFilesAndAssetsReportsAndFetchesImageKeys() {
        val mp4 = File(dir, "a.mp4").apply { writeText("x") }
        // A 3×2 PNG, so a fetched bitmap of width 3 shows it came from this file.
        val png = File(dir, "k.png").apply { ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", this) }
        val keys = listOf(mapOf("key" to "k", "path" to png.path))
        // fit true gives FIT_XY and loop true gives loopCount 100000; the asset case later shows
        // CENTER_CROP and 1 when both are absent.
        val platformView = vap(mapOf("type" to "file", "path" to mp4.path, "fit" to true, "loop" to true, "keys" to keys))
        val view = platformView.getView() as AnimView
        assertEquals(listOf("startLoading" to "", "onFinished" to ""), finished("vapPlayerChannel"))
        assertEquals(ScaleType.FIT_XY, view.scaleType)
        assertEquals(100000, view.player.renderer!!.loopCount)
        val bitmaps = ArrayList<Bitmap?>()
        // Key k resolves to the PNG at its path; a key missing from keys yields a null bitmap.
        for (key in listOf("k", "other")) view.fetchResource!!.fetchImage(Resource(key)) { bitmaps.add(it) }
        assertEquals(listOf(3, null), bitmaps.map { it?.width })
        // Disposing the view sends one more onFinished with an empty message, and it is the last
        // message on the channel.
        platformView.dispose()
        assertEquals("onFinished" to "", sent("vapPlayerChannel").last())

        // The asset is the test assets' flutter_assets/a.mp4, packed into Robolectric's resource APK.
        val played = listOf(mapOf("type" to "asset", "path" to "a.mp4"), mapOf("type" to "file", "path" to "$dir/none.mp4")).map {
            // Each load is measured from the current end of host.sent, so the two results stay
            // separate.
            val from = host.sent.size
            vap(it).getView() as AnimView to finished("vapPlayerChannel", from)
        }
        val (asset, missing) = played.map { it.first }
        assertEquals(ScaleType.CENTER_CROP, asset.scaleType)
        assertEquals(1, asset.player.renderer!!.loopCount)
        assertEquals("flutter_assets/a.mp4", asset.container!!.assetPath)
        // A missing file sends no startLoading at all, only onFinished with error 10001 and the
        // path that could not be read.
        assertEquals(
            listOf(listOf("startLoading" to "", "onFinished" to ""), listOf("onFinished" to "error 10001: cannot read $dir/none.mp4")),
            played.map { it.second },
        )
        // Without keys no fetchResource is installed.
        assertNull(missing.fetchResource)
    }

    @Test
    fun playingSkipsHiddenOrRunningViewsAndReportsThreadFailure() {
        val view = vap(mapOf()).getView() as AnimView
        val file = File(dir, "a.mp4").apply { writeText("x") }
        // playFile does nothing while the view is GONE, and nothing while the player already
        // reports running; the two null checks after the second call cover both cases.
        view.visibility = View.GONE
        view.playFile(file)
        view.visibility = View.VISIBLE
        view.player.isRunning = true
        view.playFile(file)
        assertNull(view.player.renderer)
        assertNull(view.container)

        view.player.isRunning = false
        // A renderer whose config already holds a HandlerThread makes playFile report error 10003,
        // after which isRunning is false and the thread is cleared.
        val renderer = AnimRenderer(view.player).apply { config.thread = HandlerThread("other") }
        view.player.renderer = renderer
        view.playFile(file)
        assertEquals(listOf("onFinished" to "error 10003: 0x3 thread create fail"), finished("vapPlayerChannel"))
        assertFalse(view.player.isRunning)
        assertNull(renderer.config.thread)

        // With no renderer, playFile builds a new one from player.fps; 25 fps must give a
        // frameInterval of 40000, and 25 × 40000 = 1,000,000.
        view.player.renderer = null
        view.player.fps = 25
        view.playFile(file)
        assertEquals(40000L, view.player.renderer!!.frameTiming().frameInterval)
    }
}
