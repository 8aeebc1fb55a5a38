package app.runtime.lambdas

/**
 * Suspend block run on a pointer-input scope; it hands the scope to
 * [CoroutineCollector.awaitEvents].
 */
class CoroutineCollectLambda : suspend (q0.u_2) -> Unit {

    override suspend fun invoke(scope: q0.u_2) {
        // Returns only when awaitEvents returns or throws.
        CoroutineCollector.awaitEvents(scope)
    }
}
