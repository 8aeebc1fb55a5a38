/*
 * Opts a given view into autofill by setting its importance flag to yes.
 */
package app.autofill

import android.view.View

object a_2 {
    /** Marks the view as important for autofill, so the system asks it for its structure. */
    fun t(view: View) {
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
