// Stand-in for the menu builder (o.j_2): the platform's own menu builder; w/v stop and restart item-change dispatch.
package o

import android.content.Context
import com.android.internal.view.menu.MenuBuilder

class j_2(context: Context) : MenuBuilder(context) {
    fun w() = stopDispatchingItemsChanged()

    fun v() = startDispatchingItemsChanged()
}
