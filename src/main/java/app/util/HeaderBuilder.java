/*
 * Builds a map from header names to lists of Labeled values using copy-on-write. The map starts as
 * the shared unmodifiable DEFAULT_HEADERS and is copied before the first change. snapshot hands
 * the current map to a LazyHeaders and sets the copy flag again, so later edits do not reach it.
 * While valid is set, add sends a name that matches a runtime-computed name to put, which replaces
 * the values instead of appending. put clears valid once a name matching a second computed name is
 * put.
 */
package app.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HeaderBuilder {
    public static final String HEADER_NAME;
    public static final String DEFAULT_HEADER_VALUE;
    public static final Map<String, List<Labeled>> DEFAULT_HEADERS;
    /**
     * True while headers is shared, either with the defaults or with the last snapshot, and must
     * be copied before any mutation.
     */
    public boolean cow = true;
    public Map<String, List<Labeled>> headers = HeaderBuilder.DEFAULT_HEADERS;
    /**
     * Once false, add never redirects to put again.
     */
    public boolean valid = true;

    static {
        HEADER_NAME = AppUtils.decodeStringWithKey("", (short) (SeedGenerator.getSeed() ^ 0xfffffe56), (short) (SeedGenerator.getSeed() ^ 0xffffb0e2));
        DEFAULT_HEADER_VALUE = sanitizedProperty();
        Map map = new HashMap<>(2);
        // When the property is null or empty, DEFAULT_HEADERS stays empty.
        if (!TextUtils.isEmpty(DEFAULT_HEADER_VALUE)) {
            List list = Collections.singletonList(new TextValue(DEFAULT_HEADER_VALUE));
            map.put(TextTable.decodeTextWithKey("", (short) (MersenneTwister.getSeedInt() ^ 0xffffeb88)), list);
        }
        DEFAULT_HEADERS = Collections.unmodifiableMap(map);
    }

    public HeaderBuilder add(String str, String str2) {
        return add(str, new TextValue(str2));
    }

    public HeaderBuilder add(String str, Labeled labeled) {
        if (this.valid) {
            short key = (short) (MersenneTwister.getSeedInt() ^ 0xffff9749);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int next = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(next);
                int value = category.encodeValue(next);
                short[] sArr = ShortTable.table;
                codes[i] = category.decodeValue(value - (sArr[i % sArr.length] ^ key + i));
                i++;
            }
            // The name is compared case-insensitively.
            if (new String(codes, 0, i).equalsIgnoreCase(str)) {
                return put(str, labeled);
            }
        }
        // Copies first so that neither the unmodifiable defaults nor a map handed to a snapshot is
        // changed.
        ensureCopied();
        getList(str).add(labeled);
        return this;
    }

    public HeaderBuilder setHeader(String str, String str2) {
        return put(str, str2 == null ? null : new TextValue(str2));
    }

    public HeaderBuilder put(String str, Labeled labeled) {
        ensureCopied();
        if (labeled == null) {
            this.headers.remove(str);
        } else {
            List<Labeled> list = getList(str);
            // Clearing before adding leaves exactly one value for the name.
            list.clear();
            list.add(labeled);
        }
        if (this.valid && KeyedText.decode("", (short) (KeyProvider.getKey() ^ 0xffffa08d)).equalsIgnoreCase(str)) {
            this.valid = false;
        }
        return this;
    }

    private List<Labeled> getList(String str) {
        List<Labeled> list = this.headers.get(str);
        if (list == null) {
            // The new list is stored in the map so that the caller's add is kept.
            list = new ArrayList<>();
            this.headers.put(str, list);
        }
        return list;
    }

    private void ensureCopied() {
        if (this.cow) {
            this.cow = false;
            this.headers = copyHeaders();
        }
    }

    public LazyHeaders snapshot() {
        // The map now belongs to the snapshot, so the next mutation copies it first.
        this.cow = true;
        return new LazyHeaders(this.headers);
    }

    private Map<String, List<Labeled>> copyHeaders() {
        Map map = new HashMap<>(this.headers.size());
        for (Map.Entry entry : this.headers.entrySet()) {
            // Each list is copied so that appends do not touch the shared lists; the Labeled
            // objects themselves are not copied.
            ArrayList list = new ArrayList<>((Collection) entry.getValue());
            map.put(entry.getKey(), list);
        }
        return map;
    }

    // Returns the system property with control and non-ASCII characters replaced by '?'.
    public static String sanitizedProperty() {
        String property = System.getProperty(JarVerifier.decodeWithDoubleKey("",
                (short) (MersenneTwister.getSeedInt() ^ 0xffff8d19)));
        if (TextUtils.isEmpty(property)) {
            // A null or empty property is returned unchanged.
            return property;
        }
        int length = property.length();
        StringBuilder sb = new StringBuilder(property.length());
        for (int i = 0; i < length; i++) {
            char charAt = property.charAt(i);
            // Tab is the only control character kept; for example '\n' (0x0A), DEL (0x7F) and 'é'
            // (0xE9) each become '?', while ' ' and 'A' pass through.
            if (charAt <= '\u001f' && charAt != '\t' || charAt >= '\u007f') {
                sb.append('?');
            } else {
                sb.append(charAt);
            }
        }
        return sb.toString();
    }
}
