/*
 * Keeps a PlayerImpl bound to the holder's surface: bound on create, told the size on change,
 * unbound with null on destroy; any other Player type throws ClassCastException.
 */
package platformview

import android.view.SurfaceHolder
import media.Player
import media.PlayerImpl

/** Binds the player to a surface once the holder has one (kind 0, used on SDK 28). */
class SurfaceCallback(val player: Player, val kind: Int) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) = (player as PlayerImpl).setSurface(holder.surface)

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) =
        (player as PlayerImpl).notifySurfaceSize(width, height)

    override fun surfaceDestroyed(holder: SurfaceHolder) = (player as PlayerImpl).setSurface(null)
}
