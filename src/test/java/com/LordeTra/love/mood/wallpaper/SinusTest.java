/*
 * Checks how sinus reads an ad field. The field is eight comma-separated parts, each trimmed; the
 * network is lower-cased and all spaces are removed from the unit. A field that is short or has a
 * non-numeric number yields zeros and empty strings. A stride below one is raised to one.
 */
package com.LordeTra.love.mood.wallpaper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SinusTest {

    /**
     * One sum of the six numbers and one joined string test every part at once for its empty
     * value.
     */
    static void assertEmpty(sinus field) {
        assertEquals(0, field.limitA + field.limitB + field.limitC + field.intervalA + field.intervalB + field.intervalC);
        assertEquals("", field.action + field.url);
    }

    @Test
    public void fullFieldIsReadInOrderWithoutSpaces() {
        // " 1500 " reads as 1500, " AdMob " as admob, and "game # place" as game#place, since
        // spaces inside the unit are dropped too.
        sinus field = new sinus(" 3, 1500 ,2,4,5,6, AdMob ,game # place");
        assertEquals(3, field.limitA);
        assertEquals(1500, field.limitB);
        assertEquals(2, field.limitC);
        assertEquals(4, field.intervalA);
        assertEquals(5, field.intervalB);
        assertEquals(6, field.intervalC);
        assertEquals("admob", field.action);
        assertEquals("game#place", field.url);
    }

    @Test
    public void shortOrNonNumericFieldMeansNoAds() {
        // Seven parts, with no unit, leave every part empty.
        assertEmpty(new sinus("3,0,2,4,5,6,admob"));
        assertEmpty(new sinus(""));
        assertEmpty(new sinus("three,0,2,4,5,6,admob,unit"));
        // A blank numeric part counts as non-numeric.
        assertEmpty(new sinus("3,0,2, ,5,6,admob,unit"));
        assertEmpty(new sinus("3,0,2,4,5,six,admob,unit"));
    }

    @Test
    public void strideBelowOneBecomesOne() {
        // A stride of 0 or -2 both become 1.
        assertEquals(1, new sinus("3,0,2,4,0,6,admob,unit").intervalB);
        assertEquals(1, new sinus("3,0,2,4,-2,6,admob,unit").intervalB);
    }
}
