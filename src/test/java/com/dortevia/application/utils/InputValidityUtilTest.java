/*
 * Pins the rules InputValidityUtil applies to emails, password lengths and group names, checked at
 * and just past their edges.
 */
package com.dortevia.application.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputValidityUtilTest {
    private final InputValidityUtil util = InputValidityUtil.INSTANCE;

    @Test
    public void emailNeedsNameAtDomainDotSuffix() {
        assertTrue(util.isEmailValid("user.name@example.com"));
        // Refused with no @ at all, and below with an @ but no dot after it.
        assertFalse(util.isEmailValid("user.example.com"));
        assertFalse(util.isEmailValid("user@example"));
    }

    @Test
    public void passwordIsSixToSixteenCharacters() {
        assertTrue(util.isPwdValid("abc123"));
        // abc123 has exactly six characters and this one exactly sixteen, the two ends of the
        // accepted range; one fewer or one more is refused below.
        assertTrue(util.isPwdValid("abcdefgh12345678"));
        assertFalse(util.isPwdValid("abc12"));
        assertFalse(util.isPwdValid("abcdefgh123456789"));
    }

    @Test
    public void groupNameIsTwoToTwelveLettersDigitsOrDots() {
        assertTrue(util.isGroupName("Home.2"));
        // One character is too short, a space is not allowed, and thirteen characters is one too
        // many.
        assertFalse(util.isGroupName("A"));
        assertFalse(util.isGroupName("my home"));
        assertFalse(util.isGroupName("abcdefghijklm"));
    }
}
