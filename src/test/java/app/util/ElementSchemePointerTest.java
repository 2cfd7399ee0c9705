package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The element() scheme's child sequence /1/2 points at the second child of the root: the first child
 * doesn't match, the second does; a step of 0 is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ElementSchemePointerTest {
    @Test
    public void childSequenceMatchesTheElementAtItsPositions() {
        PatternMatcher2 pointer = new PatternMatcher2(new Resolver2());
        pointer.connect("/1/2");
        assertFalse(pointer.start(null, null, null, 0));
        assertFalse(pointer.start(null, null, null, 0));
        pointer.start(null, null, null, 1);
        assertTrue(pointer.start(null, null, null, 0));
        assertTrue(pointer.isReady());
    }

    @Test
    public void stepOfZeroIsRefused() {
        try {
            new PatternMatcher2(new Resolver2()).connect("/1/0");
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
