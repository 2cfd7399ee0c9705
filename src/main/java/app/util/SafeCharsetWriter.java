/*
 * Decides whether a char can be written in a named encoding, and opens writers for that encoding.
 * The constructor resolves the name through EncodingAliases.getForward and stores a threshold.
 * isSafe accepts any char at or below the threshold outright. For other chars it asks a matcher
 * looked up by reflection, first through ReflectionCache and then through ReflectiveMethodCache.
 * Each path caches its own matcher and failure flag. createWriter repeats the alias lookup if the
 * stored charset is null.
 */
package app.util;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class SafeCharsetWriter {
    public boolean fallbackFailed;
    public boolean matcherFailed;
    /**
     * One-slot argument array reused by every reflective call. It holds the charset name during
     * lookups and the boxed char during tests.
     */
    public Object[] args;
    public Object matcher;
    public String name;
    public int safeLimit;
    public String charset;
    public Object fallbackMatcher;

    public SafeCharsetWriter(String forwardString, String reverseString, int threshold) {
        this.args = null;
        this.matcher = null;
        this.fallbackMatcher = null;
        this.fallbackFailed = false;
        this.matcherFailed = false;
        this.name = forwardString;
        this.charset = EncodingAliases.getForward(forwardString);
        this.safeLimit = threshold;
    }

    public static void checkCharset(String text) throws UnsupportedEncodingException {
        // Throws UnsupportedEncodingException if the runtime does not know text as a charset name.
        // Decoding zero bytes keeps the check cheap.
        new String(new byte[0], text);
    }

    private boolean matchesReflectively(char value) {
        // The primary lookup runs only while no matcher is cached and no earlier lookup has
        // failed.
        if (this.matcher == null && ReflectionCache.isAvailable() && !this.matcherFailed) {
            if (this.args == null) {
                this.args = new Object[1];
            }
            try {
                this.args[0] = this.charset;
                Object lookup = ReflectionCache.getMethodWithParam().invoke(null, args);
                // The looked-up object's boolean check decides whether a matcher is taken. A false
                // result marks the primary path as failed, so it is skipped on later calls.
                if ((Boolean) ReflectionCache.getNoArgMethod().invoke(lookup, null)) {
                    this.matcher = ReflectionCache.getSingleMethod().invoke(lookup, null);
                } else {
                    this.matcherFailed = true;
                }
            } catch (Exception e) {
                this.matcherFailed = true;
            }
        }
        if (this.matcher != null) {
            try {
                this.args[0] = new Character(value);
                return ((Boolean) ReflectionCache.getCharMethod().invoke(this.matcher, args)).booleanValue();
            } catch (Exception e) {
                // If the char test fails, the matcher is dropped and the failure flag is reset.
                // This call then moves on to the fallback path, and the next call repeats the
                // primary lookup.
                this.matcher = null;
                this.matcherFailed = false;
            }
        }
        if (this.fallbackMatcher == null) {
            // Gives up when an earlier fallback lookup failed or the reflective fallback is not
            // available.
            if (this.fallbackFailed || !ReflectiveMethodCache.isAvailable()) {
                return false;
            }
            if (this.args == null) {
                this.args = new Object[1];
            }
            try {
                this.args[0] = this.charset;
                this.fallbackMatcher = ReflectiveMethodCache.getPrimaryMethod().invoke(null, args);
            } catch (Exception e) {
                // A failed fallback lookup is remembered, so later non-trivial chars return false
                // at once.
                this.fallbackFailed = true;
                return false;
            }
        }
        try {
            this.args[0] = new Character(value);
            return ((Boolean) ReflectiveMethodCache.getCharMethod().invoke(this.fallbackMatcher, args)).booleanValue();
        } catch (Exception e) {
            this.fallbackMatcher = null;
            // Same reset as the primary path: the next call rebuilds the fallback matcher.
            this.fallbackFailed = false;
            return false;
        }
    }

    public String getName() {
        return this.name;
    }

    public boolean isSafe(char value) {
        // For example, with a threshold of 127, 'A' (65) is safe without reflection, while 'é'
        // (233) goes to the matchers.
        if (value <= this.safeLimit) {
            return true;
        }
        return matchesReflectively(value);
    }

    public Writer createWriter(OutputStream stream) throws UnsupportedEncodingException {
        // A null charset means the constructor's alias lookup found nothing.
        if (this.charset != null) {
            return new OutputStreamWriter(stream, this.charset);
        }
        // Looks the alias up again from the stored name and keeps the result for later calls.
        String forward = EncodingAliases.getForward(this.name);
        this.charset = forward;
        if (forward != null) {
            return new OutputStreamWriter(stream, this.charset);
        }
        // If no alias is found, the writer uses a charset name built here. If the runtime does not
        // know that name, the OutputStreamWriter constructor throws UnsupportedEncodingException.
        short key = (short) (RandomBits.getSeed() ^ 0xb01);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[count] = category.decodeValue(key + count + category.encodeValue(code));
            count++;
        }
        return new OutputStreamWriter(stream, new String(codes, 0, count));
    }
}
