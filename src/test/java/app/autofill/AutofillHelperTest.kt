package app.autofill

import android.content.ContextWrapper
import android.view.View
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import v0.m_2

@RunWith(RobolectricTestRunner::class)
class AutofillHelperTest {
    @Test
    fun marksViewOrNeedsAutofillManager() {
        val ctx = RuntimeEnvironment.getApplication()
        val view = m_2(ctx)
        AutofillHelper(view, g_2())
        assertEquals(View.IMPORTANT_FOR_AUTOFILL_YES, view.importantForAutofill)
        val none = object : ContextWrapper(ctx) {
            override fun getSystemService(name: String): Any? = null
        }
        assertThrows(IllegalStateException::class.java) { AutofillHelper(m_2(none), g_2()) }
    }
}
