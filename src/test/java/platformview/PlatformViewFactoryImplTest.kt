/*
 * Creates platform views through the engine's registry via Host and checks what each factory's
 * holder gives them. video_player_view attaches a registered player to the SurfaceView's holder,
 * or on SDK 28 binds it only when the surface changes, and its dispose releases the holder's
 * Surface. instance_view returns a stored PlatformView as it is, wraps a plain View, and refuses
 * other instances and a null id. embedded_view receives the engine's messenger, id and arguments.
 */
package platformview

import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import app.input.VideoPlayerRegistry
import com.selletix.app.Host
import embedded.EmbeddedView
import instances.InstanceManager
import io.flutter.plugin.platform.PlatformView
import media.PlayerImpl
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.setStaticField
import videoplayer.VideoPlayer
import videoplayer.ViewCreationParams

@RunWith(RobolectricTestRunner::class)
class PlatformViewFactoryImplTest {
    private val host = Host()

    /**
     * Every factory is looked up by the name it was registered under at activity start.
     */
    private fun holder(name: String) = (host.engine.platformViewsController.registry.factories[name] as PlatformViewFactoryImpl).holder

    @Test
    fun videoViewBindsThePlayersSurface() {
        val (player, late) = List(2) { PlayerImpl() }
        (holder("video_player_view") as VideoPlayerRegistry).videoPlayers.run { put(7, VideoPlayer(player)); put(9, VideoPlayer(late)) }
        val pv = host.view("video_player_view", ViewCreationParams(7)) as PlatformViewImpl
        val view = pv.getView() as SurfaceView
        assertTrue(player.surfaceHolderAttached)
        assertSame(view.holder, player.surfaceHolder)
        // No valid surface yet: none is handed over, the size is 0x0.
        assertEquals(listOf(null, 0, 0), listOf(player.videoSurface, player.width, player.height))
        shadowOf(view).fakeSurfaceHolder.emitSurfaceChanged(1, 320, 240)
        // A surface change passes its width and height to the player.
        assertEquals(320 to 240, player.width to player.height)

        val surface = Surface(SurfaceTexture(0))
        // Delegates everything to the real holder except getSurface, which returns a valid
        // Surface.
        val withSurface = object : SurfaceHolder by view.holder { override fun getSurface() = surface }
        pv.view = object : SurfaceView(host.activity) { override fun getHolder() = withSurface }
        pv.dispose()
        // Disposing released the holder's Surface.
        assertFalse(surface.isValid)

        // On SDK 28 a SurfaceCallback on the holder binds the player.
        val sdk = { v: Int -> setStaticField(Build.VERSION::class.java, "SDK_INT", v) }
        sdk(28)
        val view28 = host.view("video_player_view", ViewCreationParams(9)).getView() as SurfaceView
        // SDK_INT goes to 35 right after creation, so only creation takes the SDK 28 path.
        sdk(35)
        // On this path the player is not attached at creation; the surface change below binds it.
        assertFalse(late.surfaceHolderAttached)
        shadowOf(view28).fakeSurfaceHolder.emitSurfaceChanged(1, 8, 6)
        assertEquals(8 to 6, late.width to late.height)

        // Id 8 has no player, and null params have no id, so both throw.
        assertThrows(NullPointerException::class.java) { host.view("video_player_view", ViewCreationParams(8)) }
        assertThrows(NullPointerException::class.java) { host.view("video_player_view", null) }
    }

    @Test
    fun instanceViewReturnsOrWrapsTheStoredInstance() {
        val manager = holder("instance_view") as InstanceManager
        val plain = View(host.activity)
        val own = object : PlatformView { override fun getView() = plain; override fun dispose() {} }
        manager.addDartCreatedInstance(plain, 1)
        manager.addDartCreatedInstance(own, 2)
        manager.addDartCreatedInstance("text", 3)
        val wrapped = host.view("instance_view", 1) as PlatformViewImpl
        // A plain View is wrapped as kind 1, and dispose leaves its view in place.
        assertEquals(1, wrapped.kind)
        wrapped.dispose()
        assertSame(plain, wrapped.getView())
        assertSame(own, host.view("instance_view", 2))
        for ((id, text) in listOf(3 to "Unable to find a PlatformView or View instance: 3", null to "An identifier is required"))
            // A stored non-view value and a missing id each throw IllegalStateException with the
            // paired message.
            assertTrue(assertThrows(IllegalStateException::class.java) { host.view("instance_view", id) }.message!!.startsWith(text))
    }

    @Test
    fun embeddedViewGetsTheEnginesMessenger() {
        val view = host.view("embedded_view", mapOf("k" to 1), 5) as EmbeddedView
        assertSame(host.messenger, view.messenger)
        // The view keeps the id it was created with and the original arguments.
        assertEquals(5 to mapOf("k" to 1), view.id to view.args)
        assertNotNull(view.getView())
    }
}
