package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.StringReader;
import org.apache.xerces.xni.Augmentations;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An included text goes to its listener as read; a character XML doesn't allow is a fatal error that
 * stops the reading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IncludedTextReaderTest {
    private final StringBuilder received = new StringBuilder();

    private XmlStreamReader reader(String text) throws Exception {
        ContentListener listener = new ContentListener() {
            @Override public Augmentations buildAugmentations(Augmentations augmentations, boolean force) { return augmentations; }
            @Override public void handleCharacters(ByteSource3 chars, Augmentations augmentations) {
                received.append(chars.buffer, chars.offset, chars.length);
            }
        };
        XmlStreamReader reader = new XmlStreamReader(new SourceInput(null, null, null, new StringReader(text), null), listener, 16);
        reader.setErrorHandler(new XmlErrorReporter());
        return reader;
    }

    @Test
    public void textGoesToTheListener() throws Exception {
        reader("a < b").parse();
        assertEquals("a < b", received.toString());
    }

    @Test
    public void disallowedCharacterIsFatal() throws Exception {
        try {
            reader("a\u0001").parse();
            fail();
        } catch (LocatedError expected) {
        }
    }
}
