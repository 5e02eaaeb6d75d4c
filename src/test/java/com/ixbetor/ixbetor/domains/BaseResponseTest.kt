/*
 * Pins how BaseResponse judges a reply by its code: validate() holds for 1 and tokenInvalid() for
 * 20001, while a 500 is neither valid nor an expired token.
 */
package com.ixbetor.ixbetor.domains

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AppTest

class BaseResponseTest : AppTest() {

    @Test
    fun onlyCodeOneIsValidAndOnly20001IsAnExpiredToken() {
        val ok = BaseResponse(1, "data", null)
        val expired = BaseResponse(20001, null, "token expired")
        val error = BaseResponse(500, null, "server error")

        assertTrue(ok.validate())
        assertFalse(ok.tokenInvalid())
        assertFalse(expired.validate())
        assertTrue(expired.tokenInvalid())
        assertFalse(error.validate())
        assertFalse(error.tokenInvalid())
    }
}
