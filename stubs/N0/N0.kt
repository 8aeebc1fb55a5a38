// Stand-in for Compose's dialog window (obfuscated package N0): an android Dialog.
package N0

import android.app.Dialog
import android.content.Context

class u_2(context: Context) : Dialog(context)
