/*
 * With 3 as the first argument and 3, 2, 1, 0 as the second, delays double from 2000 ms and then
 * stay at 8000.
 */
package com.stripe.android.core.networking

import org.junit.Assert.*
import org.junit.Test

class RetryDelaySupplierTest {
    @Test
    fun delayGrowsPerAttempt() {
        assertEquals(listOf(2000L, 4000L, 8000L, 8000L), (3 downTo 0).map { RetryDelaySupplier().getDelayMillis(3, it) })
    }
}
