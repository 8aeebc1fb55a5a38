package app.autofill

import android.view.autofill.AutofillManager
import app.autofill.a_2
import app.autofill.c_2
import app.autofill.g_2
import v0.m_2

/**
 * Holds the view, its autofill tree and the system [AutofillManager] for that view.
 */
class AutofillHelper(
    val view: m_2, val autofillTree: g_2
) : c_2 {
    /**
     * getSystemService returns null when autofill is unavailable; construction then fails with
     * IllegalStateException.
     */
    val autofillManager: AutofillManager = view.context.getSystemService(AutofillManager::class.java)
        ?: throw IllegalStateException("Autofill service could not be located.")

    init {
        a_2.t(view)
    }
}
