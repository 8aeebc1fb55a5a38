/*
 * Checks that building an AutofillHelper marks its view for autofill and fails without a system
 * service. It also checks that ViewStructureWrapper writes ids, child counts and dimensions into a
 * real ViewStructure.
 */
package app.autofill

import android.app.assist.AssistStructure
import android.content.ContextWrapper
import android.view.View
import android.view.ViewStructure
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
        // This context returns null for every system service, so the constructor must throw
        // IllegalStateException.
        val none = object : ContextWrapper(ctx) {
            override fun getSystemService(name: String): Any? = null
        }
        assertThrows(IllegalStateException::class.java) { AutofillHelper(m_2(none), g_2()) }
    }

    @Test
    fun wrapperForwardsToStructure() {
        val node = AssistStructure.ViewNode()
        // Reflection builds the platform's ViewNodeBuilder, so the ViewStructure writes straight
        // into node.
        val s = Class.forName("android.app.assist.AssistStructure\$ViewNodeBuilder").getDeclaredConstructor(AssistStructure::class.java,
            node.javaClass, Boolean::class.java).apply { isAccessible = true }.newInstance(AssistStructure(), node, false) as ViewStructure
        val w = ViewStructureWrapper
        w.setId(s, 7, "p", "t", "e")
        // 0 is the index of the first added child, since node had none before.
        assertEquals(0, w.addChildCount(s, 2))
        w.setDimens(w.newChild(s, 1)!!, 1, 2, 3, 4, 5, 6)
        assertEquals(listOf(7, "p", "t", "e", 2, 1, 2, 3, 4, 5, 6), listOf(node.id, node.idPackage, node.idType, node.idEntry, node.childCount) +
            node.getChildAt(1).run { listOf(left, top, scrollX, scrollY, width, height) })
    }
}
