/*
 * Checks how ChartsUtil.handleMaxAndMinYWTuple widens a chart's axis limits: outward to round
 * values, with the right minimum chosen to match the left axis's zero, and to a 0-to-10 axis when
 * every limit is 0.
 */
package com.dortevia.application.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChartsUtilTest {

    @Test
    public void axisLimitsRoundOutAndSocZeroLinesUpWithTheLeftAxis() {
        ChartsUtil.MaxMinTuple t = new ChartsUtil().handleMaxAndMinYWTuple(
                new ChartsUtil.MaxMinTuple(853, -1234, 97, 0), true);
        // 853 goes up to 900, -1234 down to -1500 and 97 up to 100, so every limit moves away from
        // zero.
        assertEquals(900, t.getLeftMaxY());
        assertEquals(-1500, t.getLeftMinY());
        assertEquals(100, t.getRightMaxY());
        // -1500 / 900 of the left axis gives -166 on the SOC axis, so both zeros sit at one height
        assertEquals(-166, t.getRightMinY());
    }

    @Test
    public void emptyChartGetsAnAxis() {
        ChartsUtil.MaxMinTuple t = new ChartsUtil().handleMaxAndMinYWTuple(
                new ChartsUtil.MaxMinTuple(0, 0, 0, 0), false);
        assertEquals(10, t.getLeftMaxY());
        assertEquals(0, t.getLeftMinY());
    }
}
