/*
 * Adapts a PrimitiveSink to OutputStream: single bytes, whole arrays and array ranges go to
 * putByte, putBytes and putBytesRange in the order they are written. The constructor rejects a
 * null sink through Preconditions6.checkNotNull. toString puts the sink's text between a prefix
 * and a suffix that are decoded at call time.
 */
package app.util;

import java.io.OutputStream;

public class SinkOutputStream extends OutputStream {
    public final PrimitiveSink sink;

    public SinkOutputStream(PrimitiveSink primitiveSink) {
        this.sink = Preconditions6.checkNotNull(primitiveSink);
    }

    @Override
    public void write(int b) {
        // The cast keeps only the low 8 bits, so 0x1FF is written as (byte) 0xFF, which is -1.
        this.sink.putByte((byte) b);
    }

    @Override
    public void write(byte[] bytes) {
        this.sink.putBytes(bytes);
    }

    @Override
    public void write(byte[] bytes, int off, int len) {
        this.sink.putBytesRange(bytes, off, len);
    }

    @Override
    public String toString() {
        String sinkText = String.valueOf(this.sink);
        // The capacity is the sink text length plus 24 for the prefix and suffix; it is only a
        // hint, and the builder grows if the decoded parts are longer.
        StringBuilder builder = new StringBuilder(String.valueOf(sinkText).length() + 24);
        short prefixMask = (short) (SeedHolder.getSeed() ^ -16731);
        int[] prefix = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The shift is three times the mask plus the position; for example, mask 2 at position
            // 1 subtracts 7.
            prefix[prefixLength] = codec.fromValue(codec.toValue(codePoint) - (prefixMask + prefixMask + prefixMask + prefixLength));
            prefixLength++;
        }
        StringBuilder withSink = builder.append(new String(prefix, 0, prefixLength)).append(sinkText);
        short suffixMask = (short) (SeedSource.getSeedInt() ^ -32551);
        int[] suffix = new int["".length()];
        CodePointReader suffixReader = new CodePointReader("");
        int suffixLength = 0;
        while (suffixReader.hasNext()) {
            int codePoint = suffixReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The suffix uses a different seed source, and its shift is the mask plus the
            // position.
            suffix[suffixLength] = codec.fromValue(codec.toValue(codePoint) - (suffixMask + suffixLength));
            suffixLength++;
        }
        return withSink.append(new String(suffix, 0, suffixLength)).toString();
    }
}
