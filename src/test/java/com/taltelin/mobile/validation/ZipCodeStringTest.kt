/*
 * Checks ZipCodeString's per-country format test and its cutting of a ZIP+4 down to five digits.
 */
package com.taltelin.mobile.validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ZipCodeStringTest {

    @Test
    fun zipIsCheckedAgainstTheCountrysFormat() {
        assertTrue(ZipCodeString("45202").isValidZip("US"))
        assertTrue(ZipCodeString("45202-1234").isValidZip("US"))
        // Nine digits without a dash pass as well as the dashed form, while an underscore in place
        // of the dash does not.
        assertTrue(ZipCodeString("452021234").isValidZip("US"))
        assertFalse(ZipCodeString("4520").isValidZip("US"))
        assertFalse(ZipCodeString("45202_1234").isValidZip("US"))

        assertTrue(ZipCodeString("K1A 0B1").isValidZip("CA"))
        assertFalse(ZipCodeString("K1A0B1").isValidZip("CA"))
        // This has the same shape as the valid code, yet a leading D is turned down.
        assertFalse(ZipCodeString("D1A 0B1").isValidZip("CA"))
        assertFalse(ZipCodeString("45202").isValidZip("CA"))
        // any other country is held to the US format
        assertFalse(ZipCodeString("K1A 0B1").isValidZip("MX"))

        // without a country either format passes
        assertTrue(ZipCodeString("K1A 0B1").isValidZip())
        assertTrue(ZipCodeString("45202").isValidZip())
        // A null value fails the check.
        assertFalse(ZipCodeString(null).isValidZip())
    }

    @Test
    fun plus4IsCutToTheFiveDigitZip() {
        assertEquals("45202", ZipCodeString("45202-1234").removePlus4())
        // A value shorter than five digits comes back unchanged, and an empty or null value gives
        // null.
        assertEquals("452", ZipCodeString("452").removePlus4())
        assertNull(ZipCodeString("").removePlus4())
        assertNull(ZipCodeString(null).removePlus4())
    }
}
