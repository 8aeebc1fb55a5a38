// Stand-in for an embedded native platform view: keeps what it is built with and a plain view.
package embedded

import android.content.Context
import android.view.View
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformView

class EmbeddedView(val messenger: BinaryMessenger, context: Context, val id: Int, val args: Map<String, Any>?) : PlatformView {
    private var view: View? = View(context)

    override fun getView() = view

    override fun dispose() {
        view = null
    }
}
