/*
 * Checks that UnitConversion keeps byte counts beyond int range exact and rounds to one decimal.
 */
package com.welnevex.cleanapp.utils.manage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UnitConversionTest {
    @Test
    public void sizesAboveIntRangeKeepTheirValueAndRoundToOneDecimal() {
        assertEquals(256.0f, UnitConversion.getGB(256L * 1024 * 1024 * 1024), 0f);
        // 270,553,174,016 bytes is about 251.97 GB, which rounds to 252.0.
        assertEquals(252.0f, UnitConversion.getGB(270_553_174_016L), 0f);
        assertEquals(1.5f, UnitConversion.getKB(1536), 0f);
    }
}
