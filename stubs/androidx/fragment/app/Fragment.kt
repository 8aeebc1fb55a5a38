// Stand-in for androidx's Fragment (androidx.fragment.app): a view-model store owner whose default creation extras carry its arguments.
package androidx.fragment.app

import android.os.Bundle
import androidx.lifecycle.R0_2
import extras.Extras
import extras.Key
import extras.MutableExtras

open class Fragment : R0_2() {
    @JvmField var arguments: Bundle? = null

    val defaultViewModelCreationExtras: Extras
        get() {
            val extras = MutableExtras()
            // Only the arguments go in here; androidx's Fragment also adds itself under the owner
            // keys, and the application when found.
            arguments?.let { extras[DEFAULT_ARGS_KEY] = it }
            return extras
        }

    companion object {
        @JvmField val DEFAULT_ARGS_KEY = Key<Bundle>()
    }
}
