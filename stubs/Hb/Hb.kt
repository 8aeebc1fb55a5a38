// Stand-in for navigation-compose's controller factory (obfuscated package Hb): a fresh controller on the context.
package Hb

import android.content.Context

object d_2 { fun h(context: Context) = m3.NavController(context) }
