/*
 * Exercises Image, ImageFromVector and their replay lambdas against a composer, c, that logs its
 * calls. Each Image call resets c's cursor, checks that no group is left open and reads back the
 * parts of the modifier handed to the last "Layout" entry. Replaying the stored scope lambda must
 * give the same parts. Skipping with unchanged arguments logs only "skip". The replay tests check
 * the exact records that ImageLambda, TextLambda and SemanticsLambda leave.
 */
package app.ui

import android.graphics.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageKtTest {
    val c = P.v_2(); val p = j0.b_2(); val m = b0.k_2(listOf(listOf("m")))
    /**
     * The parts are read from the modifier logged by the most recent "Layout" entry.
     */
    fun parts() = (c.log.last { it[0] == "Layout" }[1] as b0.k_2).parts
    fun img(desc: String?, default: Int, tint: Long = g0.p_2.i): List<List<Any?>> {
        // Resetting the cursor makes every call start from slot 0, so remembered values are found
        // again.
        c.cursor = 0; Image(p, desc, m, tint, c, 0, default); assertTrue(c.groups.isEmpty()); return parts()
    }

    @Test fun images() {
        val plain = img(null, 0)
        assertEquals(listOf(listOf("m"), listOf("paint", p, null, s0.g_2.a, 0f, null, 22)), plain)
        (c.scopes.last().d as ImageLambda)(c, 0); assertEquals(plain, parts())
        val cat = img("cat", 0)[2][2]; val cfg = z0.j_2(); (cat as (z0.u_2) -> Unit)(cfg)
        // The same description reuses the remembered semantics lambda, and a new one gives a new
        // instance.
        assertEquals(listOf(cat, mapOf("contentDescription" to "cat", "role" to 5)), listOf(img("cat", 0)[2][2], cfg.props)); assertNotSame(cat, img("dog", 0)[2][2])
        c.locals[LocalContent.local] = g0.p_2(0xFF112233L shl 32); c.locals[LocalFontScale.local] = 0.5f
        p.size = f0.f_2.d
        val tinted = img(null, 12, 0L); val f = (tinted[1][5] as da.h_2).filter as BlendModeColorFilter
        // Tint 0L takes the LocalContent colour, expected here as 0x80112233 with SRC_IN; default
        // 12 yields a size part of 24.
        assertEquals(listOf(listOf("size", 24), 0x80112233.toInt(), BlendMode.SRC_IN), listOf(tinted[0], f.color, f.mode))
        // Only the first of these packed sizes gets a size part ahead of the paint.
        assertEquals(listOf("size", "paint"), listOf(0x7f8000007f800000L, 0x7f8000003f800000L).map { p.size = it; img(null, 0)[1][0] })
        val v = k0.d_2(); ImageFromVector(v, m, 5L, c, 0, 0)
        assertSame(v, (parts()[1][1] as k0.D_2).vector); assertTrue(c.scopes.last().d is ImageFromVectorLambda)
        c.cursor = 0; c.skipping = true; val n = c.log.size
        // With skipping on and the same arguments, only "skip" is logged.
        ImageFromVector(v, m, 5L, c, 0, 0); assertEquals(listOf(listOf("skip")), c.log.drop(n))
        // Changing the tint from 5L to 6L lays out again even while skipping.
        c.cursor = 0; ImageFromVector(v, m, 6L, c, 0, 0); assertEquals("Layout", c.log.last()[0])
    }

    @Test fun replayLambdas() {
        val fn = { _: Any?, _: Any? -> }; val s = B0.s_2(); ImageLambda(7L, s, 1.5f, fn, 2, 3)(c, 0)
        // The trailing 2 and 3 appear in the record as 3 and 3.
        assertEquals(listOf("ImageContent", 7L, s, 1.5f, fn, 3, 3), c.log.last())
        val a = listOf("t", b0.k_2(), 1L, 2L, F0.e_2(), F0.g_2(), F0.c_2(), 3L, K0.d_2(), K0.c_2(), 4L, 5, true, 6, { _: Any? -> }, s)
        (TextLambda::class.java.constructors[0].newInstance(*(a + listOf(8, 9, 10)).toTypedArray()) as TextLambda)(c, 0)
        assertEquals(listOf("Text") + a + listOf(9, 9, 10), c.log.last())
        // Type 1 compares its argument with "t".
        assertEquals(listOf(true, false), listOf("t", null).map { SemanticsLambda("t", 1)(it) })
        val props = (2..4).map { i -> z0.j_2().also { SemanticsLambda("t", i)(it) }.props }
        // Types 2 to 4 set testTag, contentDescription with role 5, and contentDescription alone.
        assertEquals(listOf(mapOf("testTag" to "t"), mapOf("contentDescription" to "t", "role" to 5), mapOf("contentDescription" to "t")), props)
    }
}
