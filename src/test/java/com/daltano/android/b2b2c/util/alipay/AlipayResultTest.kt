/*
 * Checks how AlipayManager.parseResult maps a payment answer map to an AlipayResult. 9000 gives
 * Success with the result text; 8000, 6001 and 6002 give their fixed results; 4000 gives Failure
 * with the status and memo.
 */
package com.daltano.android.b2b2c.util.alipay

import org.junit.Assert.assertEquals
import org.junit.Test

class AlipayResultTest {

    private fun parse(status: String) =
        AlipayManager.parseResult(mapOf("resultStatus" to status, "result" to "r-$status", "memo" to "m-$status"))

    @Test
    fun statusCodesMapToResults() {
        assertEquals(AlipayResult.Success("r-9000"), parse("9000"))
        assertEquals(AlipayResult.Processing, parse("8000"))
        assertEquals(AlipayResult.Cancel, parse("6001"))
        assertEquals(AlipayResult.NetworkError, parse("6002"))
        assertEquals(AlipayResult.Failure("4000", "m-4000"), parse("4000"))
        // With no keys at all the answer is a Failure with empty code and memo rather than an
        // exception.
        assertEquals(AlipayResult.Failure("", ""), AlipayManager.parseResult(emptyMap()))
    }
}
