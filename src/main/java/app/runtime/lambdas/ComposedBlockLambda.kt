package app.runtime.lambdas

/**
 * Body of a composed modifier. It remembers a state holder and an event channel, keeps the
 * latest steps and blocks as state, starts the event loop keyed on the provided state and
 * returns a pointer-input modifier keyed on [sharedKey], [reverseLayout] and [enabled].
 */
class ComposedBlockLambda(
    val stateProvider: ComposableStateProvider,
    val effectScope: B.l,
    val measureStep: MeasureStep,
    val layoutStep: LayoutStep,
    val leadingBlock: Function3<*, *, *, *>,
    val trailingBlock: Function3<*, *, *, *>,
    val sharedKey: SharedKey,
    val reverseLayout: Boolean,
    val enabled: Boolean
) : Function3<b0.k_2, P.j_2, Int, b0.k_2> {

    override fun invoke(modifier: b0.k_2, composer: P.j_2, flags: Int): b0.k_2 {
        val composerImpl = composer as P.v_2
        // Every exit must pass the matching q(false) at the end; an early return here would leave
        // the opened group unbalanced.
        composerImpl.R(-1197726397)
        val state = stateProvider.invoke(composerImpl, 0) as ProvidedState

        // Remembered holder, created once with a null value.
        composerImpl.R(-3687241)
        var holder = composerImpl.B()
        val empty = P.i_2.a
        // The holder is created only on the first pass, when the slot still holds the empty
        // marker; later passes reuse the stored instance.
        if (holder === empty) {
            holder = P.D_2.I(null, P.Y_2.g)
            composerImpl.b0(holder)
        }
        composerImpl.q(false)
        val holderState = holder as P.a0_2
        P.D_2.e(effectScope, DisposeEffectBlock(holderState, effectScope, 0), composerImpl)

        // Remembered event channel.
        composerImpl.R(-3687241)
        var channelSlot = composerImpl.B()
        // Created once and then reused, so events queued by the pointer block and read by the loop
        // always go through the same channel.
        if (channelSlot === empty) {
            channelSlot = Q4.d_2.a(Int.MAX_VALUE, 6, null)
            composerImpl.b0(channelSlot)
        }
        composerImpl.q(false)
        val blockState = channelSlot as m9.k_2

        // The steps and blocks are wrapped as state rather than used as keys, so new values reach
        // the running loop and pointer block without restarting them.
        val capturedMeasureStep = P.D_2.M(measureStep, composerImpl)
        val capturedLayoutStep = P.D_2.M(layoutStep, composerImpl)
        val leadingLambda = P.D_2.M(
            LeadingTrailingLambda(
                leadingBlock,
                trailingBlock,
                holderState,
                effectScope
            ),
            composerImpl
        )

        P.D_2.f(composerImpl, state, ChannelLoopBlock(blockState, state, leadingLambda, null))

        val base = b0.i_2.a
        // Only these three values restart the pointer input when they change.
        val keys = arrayOf<Any?>(sharedKey, reverseLayout, enabled)
        val block = PointerInputBlock(
            reverseLayout,
            capturedLayoutStep,
            capturedMeasureStep,
            sharedKey,
            blockState,
            enabled,
            null
        )
        val result = Q4.d_2.s(base, v0.Z_2.a, J.B0_2(5, keys, block))
        composerImpl.q(false)
        return result
    }
}
