/*
 * Checks the %-pattern parser that fills a Calendar2 from a date-time string, and that text not
 * fitting the pattern throws IllegalArgumentException.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The %-pattern date-time parser: fields, fraction, zone offset, and input that does not fit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IsoDateParserTest {
    @Test
    public void fieldsFractionAndZone() {
        Calendar2 calendar = new Calendar2();
        // The offset -01:30 is stored in minutes: -(1 * 60 + 30) = -90, and the .25 after the
        // seconds becomes a fractionalSecond of 0.25.
        new IsoDateParser(calendar, "%Y-%M-%DT%h:%m:%s%z", "2026-12-14T23:05:09.25-01:30").parse();

        assertEquals(2026, calendar.year.intValue());
        assertEquals(12, calendar.month);
        assertEquals(14, calendar.day);
        assertEquals(23, calendar.hour);
        assertEquals(5, calendar.minute);
        assertEquals(9, calendar.second);
        assertEquals(new BigDecimal("0.25"), calendar.fractionalSecond);
        assertEquals(-90, calendar.timezone);
    }

    @Test
    public void inputThatDoesNotFitThePattern() {
        // Each input fails %Y-%M: a single month digit, a character after the month, and a day
        // part beyond the end of the pattern.
        for (String input : new String[] {"2026-1", "2026-12x", "2026-12-14Z"}) {
            try {
                new IsoDateParser(new Calendar2(), "%Y-%M", input).parse();
                fail(input);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
