// Stand-in for a toolbar action bar (k.J_2): holds its window callback and menu.
package k

import android.view.Menu
import android.view.Window

class J_2(val b: Window.Callback, val menu: Menu) {
    fun A(): Menu = menu
}
