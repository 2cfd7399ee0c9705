/*
 * Tests three small text helpers. `SpanTracker` reads span text through a `CharacterIterator` and
 * leaves unset spans null. `UnicodeWhitespace` matches whitespace characters. `PrefixAppender`
 * indents lines.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.StringCharacterIterator;

import org.junit.Test;

/** The matched spans of a text, the breaking whitespace matcher and a line's indent. */
public class TextSpansTest {
    @Test
    public void aSpanReadsItsTextThroughTheIteratorAndAnUnsetOneIsNull() {
        SpanTracker spans = new SpanTracker();
        // Room is made for two spans, but only span 0 gets bounds.
        spans.allocate(2);
        spans.setIterator(new StringCharacterIterator("device-guard"));
        spans.setStart(0, 7);
        spans.setEnd(0, 12);
        // Start 7 and an exclusive end of 12 in "device-guard" cover "guard".
        assertEquals("guard", spans.getSpanText(0));
        assertNull(spans.getSpanText(1));
        // The clone still reads span 0 through the same text.
        SpanTracker copy = (SpanTracker) spans.clone();
        assertEquals("guard", copy.getSpanText(0));
    }

    @Test
    public void breakingWhitespaceLeavesOutTheFigureSpace() {
        CharMatcher whitespace = UnicodeWhitespace.INSTANCE;
        // Space, tab, next line (U+0085), em space and ideographic space all match.
        for (char c : new char[] {' ', '\t', '\u0085', '\u2003', '\u3000'}) {
            assertTrue(whitespace.matches(c));
        }
        // U+2007 FIGURE SPACE is a non-breaking space and is not matched.
        assertFalse(whitespace.matches('\u2007'));
        assertFalse(whitespace.matches('x'));
    }

    @Test
    public void aBlankLineIsPaddedToTheIndentOthersGetItInFront() {
        PrefixAppender indent = new PrefixAppender("  ");
        assertEquals("  x", indent.invoke("x"));
        // A blank line is not prefixed. A single space comes back as the two-space indent, and
        // four spaces come back unchanged.
        assertEquals("  ", indent.invoke(" "));
        assertEquals("    ", indent.invoke("    "));
    }
}
