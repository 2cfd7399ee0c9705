/*
 * Holds seven values and returns them through the DataValue accessors, whose names do not match
 * the fields they read: startTime returns size, status returns code, endTime returns length,
 * rawBytes returns data, size returns version, and source returns settings. equals compares
 * against any DataValue through those same accessors. hashCode mixes the same fields, and toString
 * lists them between separator text built at run time.
 */
package app.util;

import java.util.Arrays;

public final class Snapshot extends DataValue {
    public final long size;
    public final Integer code;
    public final long length;
    public final byte[] data;
    public final String label;
    public final long version;
    public final PipelineFactory settings;

    public Snapshot(long size, Integer code, long length, byte[] data, String label, long version, PipelineFactory settings) {
        this.size = size;
        this.code = code;
        this.length = length;
        // The array is stored as given, so changes made through the caller's reference show up in
        // rawBytes, equals and hashCode.
        this.data = data;
        this.label = label;
        this.version = version;
        this.settings = settings;
    }

    /**
     * The marker argument is ignored, and the call is handed to the seven-argument constructor.
     */
    public Snapshot(long size, Integer code, long length, byte[] data, String label, long version, PipelineFactory settings, AccessMarker marker) {
        this(size, code, length, data, label, version, settings);
    }

    @Override
    public long startTime() {
        return this.size;
    }

    @Override
    public Integer status() {
        return this.code;
    }

    @Override
    public long endTime() {
        return this.length;
    }

    @Override
    public byte[] rawBytes() {
        return this.data;
    }

    @Override
    public String label() {
        return this.label;
    }

    /**
     * Returns the version field, not the size field. equals and hashCode use this same pairing.
     */
    @Override
    public long size() {
        return this.version;
    }

    @Override
    public PipelineFactory source() {
        return this.settings;
    }

    /**
     * Appends the values in the order size, code, length, data (using Arrays.toString), label,
     * version, settings, with text pieces between them.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        short s = (short) (SeedSource.getSeed() ^ 0xffff8189);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codePoints[i] = category.decodeValue(s + s + s + i + category.encodeValue(ch));
            i++;
        }
        StringBuilder builder = sb.append(new String(codePoints, 0, i)).append(this.size)
                .append(StringDecoderC.decodeKeyed("", (short) (XorShiftState.seedValue() ^ 0xfffff9a5), (short) (XorShiftState.seedValue() ^ 0xfffff1f4)))
                .append(this.code).append(AppUtils.decodeString("", (short) (XorShiftState.seedValue() ^ 0xffffcf55))).append(this.length)
                .append(CryptoUtils.decodeWithKeyTable("", (short) (SeedProvider.seedValue() ^ 0xffffb79b),
                        (short) (SeedProvider.seedValue() ^ 0xffffc307))).append(Arrays.toString(this.data));
        short s1 = (short) (XorShiftState.seedValue() ^ 0xffffb805);
        int[] codePoints2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int ch2 = cursor2.nextChar();
            Utf8Category category2 = Utf8Category.kindOf(ch2);
            codePoints2[i2] = category2.decodeValue((s1 ^ i2) + category2.encodeValue(ch2));
            i2++;
        }
        StringBuilder builder2 = builder.append(new String(codePoints2, 0, i2)).append(this.label)
                .append(ApkPathResolver.decodeText("", (short) (KeyProviderE.seedValue() ^ 0x6360))).append(this.version);
        short s2 = (short) (SeedProvider.seedValue() ^ 0xffff8cda);
        int[] codePoints3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int i3 = 0;
        while (cursor3.hasNext()) {
            int ch3 = cursor3.nextChar();
            Utf8Category category3 = Utf8Category.kindOf(ch3);
            codePoints3[i3] = category3.decodeValue(category3.encodeValue(ch3) - (s2 + i3));
            i3++;
        }
        return builder2.append(new String(codePoints3, 0, i3)).append(this.settings)
                .append(StringDecoderC.decodeKeyedPair("", (short) (KeyProviderE.seedValue() ^ 0x43c8), (short) (KeyProviderE.seedValue() ^ 0x5e8a))).toString();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any DataValue implementation can be equal to this one, not only a Snapshot.
        if (!(object instanceof DataValue)) {
            return false;
        }
        DataValue dataValue = (DataValue) object;
        if (this.size != dataValue.startTime()) {
            return false;
        }
        // The check is null-safe: two null codes match, while a null and a non-null code do not.
        if (!(this.code == null ? dataValue.status() == null : this.code.equals(dataValue.status()))) {
            return false;
        }
        if (this.length != dataValue.endTime()) {
            return false;
        }
        // For another Snapshot, its array is read directly; otherwise rawBytes() is used.
        // Arrays.equals compares contents, so equal bytes held in different arrays still match.
        if (!Arrays.equals(this.data, dataValue instanceof Snapshot ? ((Snapshot) dataValue).data : dataValue.rawBytes())) {
            return false;
        }
        if (!(this.label == null ? dataValue.label() == null : this.label.equals(dataValue.label()))) {
            return false;
        }
        if (this.version != dataValue.size()) {
            return false;
        }
        if (this.settings == null ? dataValue.source() == null : this.settings.equals(dataValue.source())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each long is folded by XORing its high and low halves. The running value starts from
        // 1000003, is multiplied by 1000003 before each field, and is XORed with that field's
        // hash. For example, size 1 first gives 1 ^ 1000003 = 1000002.
        long j = this.size;
        int i = ((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ (this.code == null ? 0 : this.code.hashCode());
        long j2 = this.length;
        // Arrays.hashCode matches the content comparison used for data in equals.
        int hash = ((((i * 1000003) ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003) ^ Arrays.hashCode(this.data)) * 1000003;
        int hash2 = (this.label == null ? 0 : this.label.hashCode()) ^ hash;
        long j3 = this.version;
        return ((((int) ((j3 >>> 32) ^ j3)) ^ (hash2 * 1000003)) * 1000003) ^ (this.settings == null ? 0 : this.settings.hashCode());
    }
}
