/*
 * Immutable registry of codecs keyed by encoding name, each with an advertised flag. withCodec
 * returns a new registry: it copies the other entries in insertion order, drops any with the same
 * name, and adds the new codec last. Advertised names are joined with commas and stored as
 * US-ASCII bytes. DEFAULT adds PlainCodec as advertised and IdentityStreamCodec as not advertised.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class NamedRegistry {
    public static final Joiner COMMA_JOINER;

    public static final NamedRegistry DEFAULT;

    public final Map<String, LinkRequest> entries;

    public final byte[] encodedHeader;

    static {
        COMMA_JOINER = Joiner.onChar(',');
        DEFAULT = createEmpty()
                .withCodec(new PlainCodec(), true)
                .withCodec(IdentityStreamCodec.INSTANCE, false);
    }

    public NamedRegistry(AuthCredential2 decompressor, boolean advertised, NamedRegistry other) {
        String decompressorName = decompressor.getEncodingName();
        // The codec name must not contain a runtime-built substring. Otherwise checkArgument fails
        // with the message built by the loop below.
        boolean valid = !decompressorName.contains(ApkPathResolver.decodeText("", (short) (KeyProviderE.seedValue() ^ 0x3E93)));
        short key = (short) (KeyProviderE.seedValue() ^ 0x1B71);
        int[] decoded = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int codePoint = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            decoded[i] = category.decodeValue(category.encodeValue(codePoint) - (key + i));
            i++;
        }
        Preconditions6.checkArgument(valid, new String(decoded, 0, i));
        int newSize = other.entries.size();
        // The map capacity is the existing count, plus one for a new name. For example, two
        // entries plus a new name gives 3.
        if (!other.entries.containsKey(decompressor.getEncodingName()))
            newSize++;
        Map<String, LinkRequest> newEntries = new LinkedHashMap<>(newSize);
        for (LinkRequest entry : other.entries.values()) {
            String encoding = entry.target.getEncodingName();
            // The old entry with the same name is skipped, so the replacement moves to the end of
            // the order.
            if (encoding.equals(decompressorName))
                continue;
            newEntries.put(encoding, new LinkRequest(entry.target, entry.enabled));
        }
        LinkRequest directEntry = new LinkRequest(decompressor, advertised);
        newEntries.put(decompressorName, directEntry);
        this.entries = Collections.unmodifiableMap(newEntries);
        // Only advertised names go into the header. They come from a HashSet, so the header order
        // may differ from insertion order. For example, "a" advertised and "b" not gives the
        // header "a".
        this.encodedHeader = COMMA_JOINER.join(getSupportedNames()).getBytes(StandardCharsets.US_ASCII);
    }

    public NamedRegistry() {
        this.entries = new LinkedHashMap<>(0);
        // The empty registry has no entries and a zero-length header.
        this.encodedHeader = new byte[0];
    }

    @Nullable
    public AuthCredential2 getCodec(String messageEncoding) {
        LinkRequest entry = this.entries.get(messageEncoding);
        // Returns null for an unknown encoding name.
        return (entry != null) ? entry.target : null;
    }

    public byte[] getEncoded() {
        return this.encodedHeader;
    }

    public static NamedRegistry createEmpty() {
        return new NamedRegistry();
    }

    public Set<String> getKeys() {
        return this.entries.keySet();
    }

    public Set<String> getSupportedNames() {
        Set<String> keys = new HashSet<>(this.entries.size());
        for (Map.Entry<String, LinkRequest> entry : this.entries.entrySet()) {
            // Entries that are not advertised stay usable through getCodec but are left out of
            // this set.
            if (entry.getValue().enabled)
                keys.add(entry.getKey());
        }
        return Collections.unmodifiableSet(keys);
    }

    public NamedRegistry withCodec(AuthCredential2 decompressor, boolean advertised) {
        return new NamedRegistry(decompressor, advertised, this);
    }

    public static NamedRegistry getDefault() {
        return DEFAULT;
    }
}
