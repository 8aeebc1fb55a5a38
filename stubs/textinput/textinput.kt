// Stand-in for Compose's text-input service provider (textinput): holds the view it serves.
package textinput

import android.view.View

class ComposableStateProvider(@JvmField val view: View)
