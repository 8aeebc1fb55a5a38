package com.stripe.android.core.networking

import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * A delay supplier that is aware of the number of retries remaining.
 *
 * The delay for a retry is incrementSeconds ^ currentAttempt seconds.
 */
class RetryDelaySupplier(
    private val incrementSeconds: Long = DEFAULT_INCREMENT_SECONDS
) {
    /**
     * @param maxRetries The maximum number of retry attempts.
     * @param remainingRetries The number of retry attempts remaining.
     *
     * @return the delay in milliseconds before the next retry
     */
    fun getDelayMillis(maxRetries: Int, remainingRetries: Int): Long {
        // keep remainingRetries within [1, maxRetries]
        val retriesRemainingBounded = remainingRetries.coerceIn(
            minimumValue = 1,
            maximumValue = maxRetries
        )

        // coerceIn throws if maxRetries is below 1. With maxRetries 3: remaining 3 gives attempt
        // 1, 2000 ms; remaining 1 or less gives attempt 3, 8000 ms.
        val currentAttempt = maxRetries - retriesRemainingBounded + 1
        return TimeUnit.SECONDS.toMillis(
            (incrementSeconds.toDouble().pow(currentAttempt)).toLong()
        )
    }

    private companion object {
        @Deprecated("Intended for internals, subject to change")
        private const val DEFAULT_INCREMENT_SECONDS = 2L
    }
}
