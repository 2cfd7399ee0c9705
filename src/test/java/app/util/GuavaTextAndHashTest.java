/*
 * These tests check splitting and joining text, a key-value splitter, line readers and a charset
 * byte view. They also check that hash functions give stable, seed-dependent output, and that
 * composed matchers keep both tests. Each test builds its own objects, so no state is shared
 * between them.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Splitting and joining text, line sources, and hash functions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaTextAndHashTest {

    @Test
    public void splitterAndJoinerRoundTrip() {
        // Splitting "a, , b" on ", " keeps the empty piece between the separators, giving "a", "",
        // "b". Joining with the same separator restores the input.
        List<String> parts = ImmutableList.copyOf(Pattern2.on(", ").split("a, , b"));
        assertEquals(Arrays.asList("a", "", "b"), parts);
        assertEquals("a, , b", Joiner.onString(", ").join(parts));
        // The leading, doubled and trailing commas would each yield an empty string, and
        // omitEmptyStrings drops them all.
        assertEquals(Arrays.asList("a", "b"), ImmutableList.copyOf(Pattern2.on(",").omitEmptyStrings().split(",a,,b,")));
        // useForNull turns each null into "-". skipNulls, on the next line, drops nulls together
        // with their separators, so no leading ';' appears.
        assertEquals("a;-;b", Joiner.onChar(';').useForNull("-").join(Arrays.asList("a", null, "b")));
        assertEquals("a;b", Joiner.onChar(';').skipNulls().join(Arrays.asList(null, "a", null, "b")));
    }

    @Test
    public void keyValueSplitterRefusesRepeatedKeys() {
        KeyValueSplitter splitter = new KeyValueSplitter(Pattern2.on("&"), Pattern2.on("="));
        Map<String, String> map = splitter.split("a=1&b=2");
        assertEquals("{a=1, b=2}", map.toString());
        // A repeated key and an entry with a second "=" both throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> splitter.split("a=1&a=2"));
        assertThrows(IllegalArgumentException.class, () -> splitter.split("a=1=2"));
    }

    @Test
    public void linesSplitAtEverySeparator() throws Exception {
        // \r\n, \n and \r each end a line, and \r\n counts once. So "\n\r" ends "b" and then an
        // empty line.
        assertEquals(Arrays.asList("a", "b", "", "c"), CharSource.wrap("a\r\nb\n\rc").lines());
        // A trailing separator adds no empty last line: "x\ry\n" gives two lines.
        assertEquals(Arrays.asList("x", "y"), CharStreams.readLines(new StringReader("x\ry\n"), new StringListCollector()));
        String text = "h\u00e9llo \u20ac";
        // The non-ASCII characters show that the byte view encodes with the given charset,
        // matching String.getBytes.
        assertArrayEquals(text.getBytes(StandardCharsets.UTF_8), CharSource.wrap(text).asByteSource(StandardCharsets.UTF_8).read());
    }

    @Test
    public void murmur3IsStableAndSpreads() {
        Murmur3HashFunction murmur = new Murmur3HashFunction(0);
        byte[] hello = "hello".getBytes(StandardCharsets.UTF_8);
        assertEquals(613153351, murmur.putBytes(hello).asInt());
        // The one-shot call and a streaming hasher fed the same input must agree, for bytes here
        // and for an int on the next line.
        assertEquals(murmur.putBytes(hello), murmur.hash().putBytes(hello).hash());
        assertEquals(murmur.hashInt(7), murmur.hash().putInt(7).hash());
        // Different inputs, and the same input under another seed, must hash differently.
        assertNotEquals(murmur.hashInt(1), murmur.hashInt(2));
        assertNotEquals(murmur.hashInt(1), new Murmur3HashFunction(1).hashInt(1));
    }

    @Test
    public void murmur3HashesAStringAsItsUtf8Bytes() {
        Murmur3HashFunction murmur = new Murmur3HashFunction(0);
        String text = "a\uD83D\uDE00bc";
        // The string contains a surrogate pair, so hashing it must equal hashing its UTF-8 bytes
        // rather than its UTF-16 units.
        assertEquals(murmur.putBytes(text.getBytes(StandardCharsets.UTF_8)), murmur.hashString(text, StandardCharsets.UTF_8));
    }

    @Test
    public void sipHashMatchesItsReferenceVector() {
        SipStreamHasher hasher = new SipStreamHasher(2, 4, 0x0706050403020100L, 0x0f0e0d0c0b0a0908L);
        assertEquals(0x726fdb47dd0e0e31L, hasher.hash().asLong());
    }

    @Test
    public void notACharJoinedWithAnotherMatcherKeepsBothTests() {
        CharMatcher notA = new ExcludingCharMatcher('a');
        // For or: 'c' passes through notA, 'a' fails both tests, and adding is('a') lets 'a' match
        // again.
        assertTrue(notA.or(CharMatcher.is('b')).matches('c'));
        assertFalse(notA.or(CharMatcher.is('b')).matches('a'));
        assertTrue(notA.or(CharMatcher.is('a')).matches('a'));
    }

    @Test
    public void notACharMeetsAnotherMatcherOnlyWhereBothMatch() {
        CharMatcher notA = new ExcludingCharMatcher('a');
        // For and: 'a' fails notA, 'b' passes both tests, and 'c' fails is('b').
        assertFalse(notA.and(CharMatcher.is('a')).matches('a'));
        assertTrue(notA.and(CharMatcher.is('b')).matches('b'));
        assertFalse(notA.and(CharMatcher.is('b')).matches('c'));
    }
}
