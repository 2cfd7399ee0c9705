/*
 * Builds a form request body from names and values that are already percent-encoded, paired by
 * index. A single writer both counts and writes: contentLength runs it into a scratch buffer and
 * returns that buffer's size, while writeTo runs it into the sink's buffer. name and value decode
 * one stored entry for reading.
 */
package app.util;

import java.io.IOException;
import java.util.List;

/** A form body (application/x-www-form-urlencoded) of names and values, already encoded. */
public final class EncodedForm extends RequestContent {

    public static final MediaType CONTENT_TYPE = new MediaType("application/x-www-form-urlencoded",
            "application", "x-www-form-urlencoded", null);

    public final List<String> encodedNames;
    public final List<String> encodedValues;

    public EncodedForm(List<String> encodedNames, List<String> encodedValues) {
        // The values list must have an entry for every index of the names list, because
        // writeOrCountBytes reads both lists at each name's index.
        this.encodedNames = CacheUtil.immutableList(encodedNames);
        this.encodedValues = CacheUtil.immutableList(encodedValues);
    }

    public int size() {
        return encodedNames.size();
    }

    public String name(int index) {
        return HttpUrl.percentDecode(encodedNames.get(index), true);
    }

    public String value(int index) {
        return HttpUrl.percentDecode(encodedValues.get(index), true);
    }

    @Override
    public MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public long contentLength() {
        return writeOrCountBytes(null, true);
    }

    @Override
    public void writeTo(BufferSink sink) throws IOException {
        writeOrCountBytes(sink, false);
    }

    private long writeOrCountBytes(BufferSink sink, boolean countBytes) {
        // Pairs are joined as name=value with & between them; for example, names [a, b] and values
        // [1, 2] give a=1&b=2, which is 7 bytes, the count contentLength returns.
        Buffer3 buffer = countBytes ? new Buffer3() : sink.buffer();
        for (int i = 0, size = encodedNames.size(); i < size; i++) {
            if (i > 0) buffer.writeByte('&');
            buffer.writeUtf8(encodedNames.get(i));
            buffer.writeByte('=');
            buffer.writeUtf8(encodedValues.get(i));
        }
        if (countBytes) {
            long byteCount = buffer.size();
            buffer.clear();
            return byteCount;
        }
        // When writing, the count is not needed, so 0 is returned.
        return 0L;
    }
}
