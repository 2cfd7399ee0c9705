/*
 * Writes one keyed value into a FormRequestBuilder. The extractor converts the object to a string,
 * which is added under the fixed key.
 */
package app.util;

import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nullable;

public final class KeyedFieldWriter<T> extends TypeAdapter2<T> {
    public final String key;
    public final ResponseConverter<T, String> extractor;

    public KeyedFieldWriter(String key, ResponseConverter<T, String> extractor) {
        // A null key is rejected at construction; the extractor is not checked.
        this.key = Objects.requireNonNull(key, MemoryUtils.decodeWithOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffff8e5a), (short) (MersenneTwister.getSeedInt() ^ 0xfffff694)));
        this.extractor = extractor;
    }

    @Override // app.util.TypeAdapter2
    public void write(FormRequestBuilder jsonWriter, @Nullable T obj) throws IOException {
        // A null object, or a null extracted string, adds nothing rather than an empty entry.
        if (obj != null) {
            String extracted = this.extractor.convert(obj);
            if (extracted != null) {
                jsonWriter.addHeader(this.key, extracted);
            }
        }
    }
}
