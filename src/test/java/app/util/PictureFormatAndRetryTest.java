/*
 * Checks three things: how PictureFormat lookups pick a format from its table under a FlagFilter,
 * when Retry.retryApply stops, and how Latin1Scanner checks its text and grows its format. The two
 * table tests install a two-entry table with setTable and put back PictureFormat.EMPTY in a
 * finally block. The table is static, so it stays set for later tests unless it is restored, even
 * when an assertion fails.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PictureFormatAndRetryTest {
    /** The first format wide enough is taken, skipping flagged ones for UNFLAGGED and the rest for FLAGGED. */
    @Test
    public void findHonoursTheFlagFilter() {
        PictureFormat flagged = new PictureFormat(true, 8, 5, 10, 10, 1);
        PictureFormat plain = new PictureFormat(false, 12, 7, 12, 12, 1);
        // The lookups below read this table in order, so the flagged entry is found before the
        // plain one.
        PictureFormat.setTable(new PictureFormat[] {flagged, plain});
        try {
            assertSame(flagged, PictureFormat.ofDefault(6));
            assertSame(plain, PictureFormat.ofType(6, FlagFilter.UNFLAGGED));
            assertSame(flagged, PictureFormat.ofType(6, FlagFilter.FLAGGED));
            assertNull(PictureFormat.ofMode(10, FlagFilter.FLAGGED, false));
        } finally {
            PictureFormat.setTable(PictureFormat.EMPTY);
        }
    }

    /** Rounds go on while the step gives a next input, at most the limit. */
    @Test
    public void retryStopsWhenTheStepGivesNoInputOrAtTheLimit() {
        List<Integer> inputs = new ArrayList<>();
        ThrowingFunction<Integer, Integer, RuntimeException> twice = in -> {
            inputs.add(in);
            return in * 2;
        };
        // With 1 as the first input, twice yields 2, 4 and 8. The step hands back 2 and 4 as the
        // next inputs, but null for 8 because 8 is not below 8. So three rounds run and 8 is
        // returned, within the limit of 5.
        assertEquals(Integer.valueOf(8), Retry.retryApply(5, 1, twice, (in, out) -> out < 8 ? out : null));
        assertEquals(3, inputs.size());
        inputs.clear();
        // This step always hands back the output, so only the limit of 2 stops it: 1 becomes 2, 2
        // becomes 4, and 4 is returned after two rounds.
        assertEquals(Integer.valueOf(4), Retry.retryApply(2, 1, twice, (in, out) -> out));
        assertEquals(2, inputs.size());
    }

    /** The encoder's text takes Latin-1 only; its format grows with the output under the chosen filter. */
    @Test
    public void scannerTakesLatin1AndGrowsItsFormatUnderItsFilter() {
        // The euro sign lies outside Latin-1, so the constructor refuses it.
        assertThrows(IllegalArgumentException.class, () -> new Latin1Scanner("\u20ac"));
        PictureFormat flagged = new PictureFormat(true, 8, 5, 10, 10, 1);
        PictureFormat plain = new PictureFormat(false, 12, 7, 12, 12, 1);
        PictureFormat.setTable(new PictureFormat[] {flagged, plain});
        try {
            // The accented e lies within Latin-1, so this text is accepted.
            Latin1Scanner scanner = new Latin1Scanner("caf\u00e9?");
            scanner.appendString("abcdef");
            scanner.ensureChunk();
            assertSame(flagged, scanner.getChunk());
            // The output now holds nine characters, and the flagged format no longer suffices, so
            // ensureChunk moves on to the plain one.
            scanner.appendString("abc");
            scanner.ensureChunk();
            assertSame(plain, scanner.getChunk());
            scanner.clearChunk();
            // After clearChunk, the UNFLAGGED filter skips the flagged entry, so even a capacity
            // of 4 lands on the plain format.
            scanner.setMode(FlagFilter.UNFLAGGED);
            scanner.ensureChunkCapacity(4);
            assertSame(plain, scanner.getChunk());
        } finally {
            PictureFormat.setTable(PictureFormat.EMPTY);
        }
    }
}
