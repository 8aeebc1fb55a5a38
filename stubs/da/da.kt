// Stand-in for Compose's color filter (obfuscated da.h_2), which the image code builds around an android ColorFilter.
package da

import android.graphics.ColorFilter

class h_2(val filter: ColorFilter)
