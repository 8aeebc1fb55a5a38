// Stand-in for a video view container (f8.g_2, a ViewGroup) holding its TextureView.
package f8

import android.content.Context
import android.view.TextureView
import android.widget.FrameLayout

class g_2(context: Context) : FrameLayout(context) {
    var g: TextureView? = null
}
