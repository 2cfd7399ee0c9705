/*
 * Checks low-level building blocks through their public behaviour: Buffer3 reads and writes across
 * segments, ByteString2 encodings, ordering and snapshots, HttpUrl parsing and link resolution,
 * the JSON mapper's naming, enum, transient, null and exclusion rules, and the chunked request
 * sink over Http1Codec. Each test builds its own objects, so no state passes between tests.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.EOFException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules of the byte buffers, byte strings, URLs and the JSON engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BufferAndJsonRulesTest {

    @Test
    public void bufferReadsBackWhatWasWrittenAcrossSegments() throws Exception {
        Buffer3 buffer = new Buffer3();
        buffer.writeInt(0xcafebabe).writeLongLe(-2L).writeUtf8("h\u00e9\u20ac\ud83d\ude00");
        // Longer than two segments, so the data spans at least three and both writing and moving
        // must cross segment boundaries.
        byte[] big = new byte[BufferSegment.SIZE * 2 + 10];
        Arrays.fill(big, (byte) 7);
        buffer.write(big);
        buffer.writeDecimalLong(-9876543210L).writeByte('\n');

        Buffer3 moved = new Buffer3();
        // Moving the whole size transfers every byte and leaves the source empty.
        moved.write(buffer, buffer.size());
        assertEquals(0, buffer.size());
        assertEquals(0xcafebabe, moved.readInt());
        assertEquals(-2L, moved.readLongLe());
        assertEquals('h', moved.readUtf8CodePoint());
        // The UTF-8 text takes 1 + 2 + 3 + 4 = 10 bytes; readUtf8CodePoint consumed the one byte
        // of 'h', leaving exactly 9 for the other three characters.
        assertEquals("\u00e9\u20ac\ud83d\ude00", moved.readUtf8(9));
        // The int, long and text are already read, so the next '-' is the minus sign of the
        // decimal long, which comes right after the filler; the filler byte 7 never matches.
        assertEquals(big.length, moved.indexOf((byte) '-'));
        moved.skip(big.length);
        assertEquals(-9876543210L, moved.readDecimalLong());
        // Only the newline is left, so the strict line read returns an empty string and consumes
        // it, leaving the buffer exhausted.
        assertEquals("", moved.readUtf8LineStrict());
        assertTrue(moved.exhausted());
        try {
            moved.readByteArray(1);
            fail();
        } catch (ArrayIndexOutOfBoundsException | EOFException expected) {
        }
    }

    @Test
    public void byteStringsEncodeCompareAndSnapshot() {
        ByteString2 abc = ByteString2.encodeUtf8("abc");
        assertEquals("616263", abc.hex());
        assertEquals("YWJj", abc.base64());
        assertEquals(abc, ByteString2.decodeBase64("YWJj"));
        assertEquals(abc, ByteString2.decodeHex("616263"));
        assertTrue(abc.compareTo(ByteString2.encodeUtf8("abd")) < 0);
        // Bytes compare unsigned: 0xff sorts after 'a' (0x61), although as a signed byte it would
        // be -1.
        assertTrue(ByteString2.of((byte) 0xff).compareTo(abc) > 0);
        Buffer3 buffer = new Buffer3().writeUtf8("abc");
        // A snapshot equals and hashes like a ByteString2 holding the same bytes.
        assertEquals(abc, buffer.snapshot());
        assertEquals(abc.hashCode(), buffer.snapshot().hashCode());
        // The SHA-1 digest of the three bytes, checked as hex.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", abc.sha1().hex());
    }

    @Test
    public void base64WithACharacterOutsideItsAlphabetIsNotBase64() {
        // A character outside the base64 alphabet yields null instead of an exception.
        assertNull(ByteString2.decodeBase64("YW*j"));
    }

    @Test
    public void urlsResolveRelativeLinksAndEncodeParameters() {
        HttpUrl base = HttpUrl.get("https://Example.COM:443/api/v1/devices/?x=1#top");
        // The host is lowercased, and the default port 443 is left out of the string form.
        assertEquals("example.com", base.host());
        assertEquals(443, base.port());
        assertEquals("https://example.com/api/v1/devices/?x=1#top", base.toString());
        // From the directory path /api/v1/devices/, "../" goes up to /api/v1/; the base's query
        // and fragment are not carried over.
        assertEquals("https://example.com/api/v1/other", base.resolve("../other").toString());
        // An absolute link ignores the base, and its dot segments are removed, so /a/../b becomes
        // /b.
        assertEquals("http://h:8080/b", base.resolve("http://h:8080/a/../b").toString());
        HttpUrl withQuery = base.newBuilder().query(null).fragment(null)
                .addQueryParameter("name", "a b&c").addPathSegment("x/y").build();
        // addPathSegment escapes '/' as %2F so "x/y" stays a single segment.
        assertEquals("/api/v1/devices/x%2Fy", withQuery.encodedPath());
        // The encoded query decodes back to the original value, space and ampersand included.
        assertEquals("a b&c", withQuery.queryParameter("name"));
        // An unsupported scheme and a space in the host both make parse return null.
        assertNull(HttpUrl.parse("ftp://example.com/"));
        assertNull(HttpUrl.parse("http://exa mple.com/"));
    }

    @Test
    public void urlWithSpaceInFragmentStillResolvesLinks() {
        // Resolving "c" against /a/b replaces the last segment; the space in the base's fragment
        // doesn't stop resolution.
        assertEquals("http://example.com/a/c", HttpUrl.get("http://example.com/a/b#x y").resolve("c").toString());
    }

    /**
     * ADMIN travels as "admin" through its SerializedName; USER travels by its constant name.
     */
    enum Role { @SerializedName("admin") ADMIN, USER }

    static final class Site {
        /**
         * Reading also accepts the alternate key "id"; writing uses only "site_id".
         */
        @SerializedName(value = "site_id", alternate = "id")
        String siteId;
        Role role;
        List<Integer> counts;
        Map<String, Double> levels;
        Site parent;
        transient String cache = "kept";
    }

    @Test
    public void jsonEngineRoundTripsObjectsByTheirFieldNames() {
        FloatSink gson = new JsonMapper();
        Site site = new Site();
        site.siteId = "S-1";
        site.role = Role.ADMIN;
        site.counts = Arrays.asList(1, 2, 3);
        site.levels = new LinkedHashMap<>();
        site.levels.put("battery", 0.5);
        site.parent = new Site();
        site.parent.siteId = "root";
        String json = gson.toJson(site);
        // Null fields are left out, so the parent shows only its site_id; the transient cache is
        // never written.
        assertEquals("{\"site_id\":\"S-1\",\"role\":\"admin\",\"counts\":[1,2,3],\"levels\":{\"battery\":0.5},"
                + "\"parent\":{\"site_id\":\"root\"}}", json);

        // The unknown key is skipped with its nested value, the integer 1 is read into the Double
        // map as 1.0, and an explicit null leaves parent null.
        Site back = gson.fromJson("{\"id\":\"S-2\",\"role\":\"USER\",\"counts\":[4],\"unknown\":{\"a\":[1]},"
                + "\"levels\":{\"x\":1},\"parent\":null}", Site.class);
        assertEquals("S-2", back.siteId);
        assertEquals(Role.USER, back.role);
        assertEquals(Arrays.asList(4), back.counts);
        assertEquals(1.0, back.levels.get("x"), 0);
        assertNull(back.parent);
        // MapTypeToken supplies the generic map type that a plain class argument cannot carry.
        Map<String, String> map = new JsonMapper().fromJson("{\"k\":\"v\"}", new MapTypeToken().getType());
        assertEquals("v", map.get("k"));
    }

    @Test
    public void jsonEngineRejectsMalformedInput() {
        FloatSink gson = new GsonConfigBuilder().create();
        try {
            // Truncated input and, in the next case, an array where an object is expected both
            // surface as ChainedRuntimeException.
            gson.fromJson("{\"site_id\":", Site.class);
            fail();
        } catch (ChainedRuntimeException expected) {
        }
        try {
            gson.fromJson("[1,2]", Site.class);
            fail();
        } catch (ChainedRuntimeException expected) {
        }
        // A builder left at its defaults does not serialize nulls.
        assertFalse(gson.serializeNulls());
    }

    @Test
    public void jsonEngineSkipsATypeExcludedFromWritingOnlyWhenWriting() {
        FloatSink gson = new GsonConfigBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override public boolean shouldSkipField(FieldAttributes f) { return false; }
            @Override public boolean shouldSkipClass(Class<?> clazz) { return clazz == Role.class; }
        }).create();
        // The strategy applies only to writing: Role is written as null, yet the next line still
        // reads it.
        assertEquals("null", gson.toJson(Role.ADMIN, Role.class));
        assertEquals(Role.USER, gson.fromJson("\"USER\"", Role.class));
    }

    /**
     * A non-static inner class, so excludeInnerClasses applies to it.
     */
    class Label {
        @Expose String name = "dock";
        int uses = 2;
    }

    @Test
    public void jsonEngineLeavesOutInnerClassesOrUnexposedFieldsAsAsked() {
        // With inner classes excluded, the whole Label is written as null.
        assertEquals("null", new GsonConfigBuilder().excludeInnerClasses().create().toJson(new Label()));
        // Only the @Expose field is written; uses is left out.
        assertEquals("{\"name\":\"dock\"}",
                new GsonConfigBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(new Label()));
    }

    @Test
    public void chunkedRequestSinkFramesEachWriteWithItsHexLengthAndEndsTheRequest() throws Exception {
        Buffer3 wire = new Buffer3();
        // The codec writes to wire, which the test reads to see the chunk framing.
        Http1Codec codec = new Http1Codec(null, null, new Buffer3(), wire);
        // Set directly to the body-writing state; after close the codec moves on and a further
        // write throws IllegalStateException.
        codec.state = Http1Codec.STATE_WRITING_REQUEST_BODY;
        ForwardingSink sink = new ForwardingSink(codec);
        Buffer3 body = new Buffer3().writeUtf8("abcdefghijklmnopqrstuvwxyz");
        sink.write(body, 26);
        assertEquals(0, body.size());
        // 26 bytes are framed by their length in hex, 1a, ahead of the data.
        assertTrue(wire.readUtf8().startsWith("1a"));
        sink.close();
        assertEquals(Http1Codec.STATE_READ_RESPONSE_HEADERS, codec.state);
        try {
            sink.write(new Buffer3().writeUtf8("x"), 1);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
