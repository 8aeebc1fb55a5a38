/*
 * Draws a painter as a composable, with an optional tint and semantics description, and sends a
 * vector image down the same path. ImageFromVector builds a dirty mask from per-argument bits and
 * may skip or resolve its default modifier. It then turns the vector into a painter with ub.b_2.V
 * and calls Image. Image resolves its defaulted modifier and tint, builds a color filter and a
 * remembered semantics block, and picks a size modifier from the painter's reported size. It
 * passes the combined modifier to C.l.a. Both functions end by storing a lambda in the composer's
 * scope, when one exists, that repeats the call.
 */
package app.ui

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build

/**
 * Image uses this in place of b0.i_2.a when the painter's size equals f0.f_2.d, or when both
 * values read from it are infinite.
 */
val DefaultModifier: b0.k_2 = C.P_2.i(b0.i_2.a, 24)

fun Image(
    painter: j0.b_2,
    contentDescription: String?,
    modifier: b0.k_2,
    tint: Long,
    composer: P.j_2,
    changed: Int,
    default: Int
) {
    val composerImpl = composer as P.v_2
    composerImpl.S(1547384967)
    var sizeModifier: b0.k_2 = b0.i_2.a
    val appliedModifier: b0.k_2 = if ((default and 4) != 0) {
        sizeModifier
    } else {
        modifier
    }
    var color = tint
    if ((default and 8) != 0) {
        color = g0.p_2.b(
            (composerImpl.i(LocalContent.local) as g0.p_2).a,
            (composerImpl.i(LocalFontScale.local) as Number).toFloat()
        )
    }

    // No filter is made when the color matches g0.p_2.i. Otherwise API 29 and above use g0.j_2.a,
    // and older releases use a PorterDuffColorFilter whose int color and mode come from g0.x_2.
    val colorFilter: da.h_2? = if (g0.p_2.c(color, g0.p_2.i)) {
        null
    } else {
        val filter: ColorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            g0.j_2.a.a(color, 5)
        } else {
            PorterDuffColorFilter(g0.x_2.B(color), g0.x_2.D(5))
        }
        da.h_2(filter)
    }

    composerImpl.R(1547385320)
    val semanticsModifier: b0.k_2 = if (contentDescription != null) {
        composerImpl.R(-3686930)
        val descriptionChanged = composerImpl.e(contentDescription)
        var properties = composerImpl.B()
        // reuse the remembered semantics block unless the description changed
        if (descriptionChanged || properties === P.i_2.a) {
            properties = SemanticsLambda(contentDescription, 0)
            composerImpl.b0(properties)
        }
        composerImpl.q(false)
        // sizeModifier still holds b0.i_2.a here, so semantics are built on that base and not on
        // the fallback size chosen below.
        s0.A_2.f(sizeModifier, false, properties as (z0.u_2) -> Unit)
    } else {
        sizeModifier
    }
    composerImpl.q(false)

    val alignment: v0.l = v0.Z_2.a
    val painterSize = painter.c()
    // fall back to the default size when the painter has no usable intrinsic size
    if (!f0.f_2.a(painterSize, f0.f_2.d)) {
        val size = painter.c()
        if (f0.f_2.d(size).isInfinite() && f0.f_2.b(size).isInfinite()) {
            sizeModifier = DefaultModifier
        }
    } else {
        sizeModifier = DefaultModifier
    }

    C.l.a(
        sb.k_2.R(appliedModifier.d(sizeModifier), painter, null, s0.g_2.a, 0.0f, colorFilter, 22).d(semanticsModifier),
        composerImpl,
        0
    )
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = ImageLambda(painter, contentDescription, appliedModifier, color, changed, default)
    }
}

fun ImageFromVector(
    imageVector: k0.d_2,
    modifier: b0.k_2,
    tint: Long,
    composer: P.j_2,
    changed: Int,
    default: Int
) {
    val composerImpl = composer as P.v_2
    composerImpl.S(1547382739)
    // Each argument owns a three-bit group in dirty: 0xe for imageVector, 0x70 for a fixed null
    // slot, 0x380 for modifier and 0x1c00 for tint. A group is filled only when the caller left it
    // zero.
    var dirty: Int = if ((changed and 0xe) == 0) {
        (if (composerImpl.e(imageVector)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.e(null)) 32 else 16)
    }
    val modifierDefault = default and 4
    var appliedModifier: b0.k_2
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
        appliedModifier = modifier
    } else if ((changed and 0x380) == 0) {
        appliedModifier = modifier
        dirty = dirty or (if (composerImpl.e(modifier)) 256 else 128)
    } else {
        appliedModifier = modifier
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.d(tint)) 2048 else 1024)
    }
    // The skip test needs bits 1, 4, 7 and 10 set and bits 0, 3, 6, 9 and 12 clear. With changed 0
    // and every check taking its lower value, dirty is 2|16|128|1024 = 0x492, which matches.
    if (((dirty and 0x16db) xor 0x492) == 0 && composerImpl.A()) {
        composerImpl.M()
    } else {
        composerImpl.O()
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.M()
        } else if (modifierDefault != 0) {
            appliedModifier = b0.i_2.a
        }
        composerImpl.r()
        Image(
            painter = ub.b_2.V(imageVector, composerImpl),
            contentDescription = null,
            modifier = appliedModifier,
            tint = tint,
            composer = composerImpl,
            changed = (dirty and 0x70) or 8 or (dirty and 0x380) or (dirty and 0x1c00),
            default = 0
        )
    }
    val scope = composerImpl.u()
    if (scope != null) {
        scope.d = ImageFromVectorLambda(imageVector, appliedModifier, tint, changed, default)
    }
}
