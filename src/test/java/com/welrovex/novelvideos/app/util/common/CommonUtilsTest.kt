package com.welrovex.novelvideos.app.util.common

import org.junit.Assert.assertEquals
import org.junit.Test

class CommonUtilsTest {

    /** The upgrade prompt opens only for a result of 1: parts compare as numbers, not text. */
    @Test
    fun compareVersionComparesPartsAsNumbers() {
        assertEquals(1, CommonUtils.compareVersion("1.0.10", "1.0.9"))
        assertEquals(-1, CommonUtils.compareVersion("1.2", "1.10"))
        assertEquals(0, CommonUtils.compareVersion("1.0", "1.0.0"))
    }
}
