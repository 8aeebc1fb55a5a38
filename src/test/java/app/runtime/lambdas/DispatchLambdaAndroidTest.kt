/*
 * Covers the DispatchLambda kinds that need real Android classes under Robolectric; d invokes kind
 * k on target t with no arguments.
 */
package app.runtime.lambdas

import android.os.Bundle
import android.text.StaticLayout
import android.view.View
import android.view.inputmethod.BaseInputConnection
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandlesVM
import app.dispatch.SwitchedAction
import datastore.DataStoreName
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import paragraph.*
import textinput.ComposableStateProvider
import wordbreak.LocaleText
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaAndroidTest {
    private fun d(t: Any?, k: Int) = DispatchLambda(t, k).invoke()
    private val ctx = RuntimeEnvironment.getApplication()

    @Test fun inputConnectionOnView() {
        val v = View(ctx)
        val c = d(ComposableStateProvider(v), 3) as BaseInputConnection
        // The connection's target view is read from its private mTargetView field through
        // reflection.
        assertSame(v, BaseInputConnection::class.java.getDeclaredField("mTargetView").apply { isAccessible = true }.get(c))
    }

    @Test fun localeTextFromPaintAndLayout() {
        val paint = TextPaintWrapper().apply { textLocale = Locale.FRENCH }
        val layout = StaticLayout.Builder.obtain("hi", 0, 2, paint, 100).build()
        // Kind 5 takes the locale from the paint and the text from the layout.
        val t = d(ParagraphIntrinsicsHolder(ParagraphIntrinsics(paint), LayoutHolder(layout)), 5) as LocaleText
        assertEquals(listOf<Any>(Locale.FRENCH, "hi"), listOf(t.locale, t.text.toString()))
    }

    @Test fun preferencesFile() {
        // Kind 7 resolves the name to filesDir/datastore/<name>.preferences_pb.
        assertEquals(File(ctx.filesDir, "datastore/a.preferences_pb"), d(SwitchedAction(8, ctx, DataStoreName("a")), 7))
    }

    @Test fun fragmentExtrasAndSavedStateVM() {
        val f = Fragment()
        f.arguments = Bundle()
        // Kind 16 returns extras whose DEFAULT_ARGS_KEY entry is the fragment's own arguments
        // Bundle.
        assertSame(f.arguments, (d(f, 16) as extras.Extras)[Fragment.DEFAULT_ARGS_KEY])
        // Kind 18 returns the same SavedStateHandlesVM on every call; that instance is the one
        // stored in the fragment's viewModelStore under its class-name key.
        val vm = d(f, 18) as SavedStateHandlesVM
        assertSame(vm, d(f, 18))
        assertSame(vm, f.viewModelStore["androidx.lifecycle.internal.SavedStateHandlesVM"])
    }
}
