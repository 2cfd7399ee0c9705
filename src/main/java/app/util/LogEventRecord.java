/*
 * Immutable record for one batch of logged events. The constructors store seven fields, the
 * getters return them, and equals, hashCode and toString are all built from the same seven values.
 * equals accepts any LogEvent and reads the other side only through its getters, so the pairing of
 * fields to getters has to match in every method.
 */
package app.util;

import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

public final class LogEventRecord extends LogEvent {
    public final long eventTimeMs;
    public final long uptimeMs;
    public final ServerFactory clientInfo;
    public final Integer eventCode;
    public final String packageName;
    public final List<DataValue> logEvents;
    public final PlatformInfo platformInfo;

    /**
     * The CreationMarker is not stored and the raw List is accepted unchecked; this overload only
     * forwards, so both constructors build identical records.
     */
    public LogEventRecord(long j, long j2, ServerFactory zr, Integer num, String str, List list, PlatformInfo info, CreationMarker marker) {
        this(j, j2, zr, num, str, list, info);
    }

    /**
     * References are stored exactly as given, with no null checks. A null field is handled later,
     * where equals and hashCode treat null as its own value.
     */
    public LogEventRecord(long j, long j2, ServerFactory zr, Integer num, String str, List<DataValue> list, PlatformInfo info) {
        this.eventTimeMs = j;
        this.uptimeMs = j2;
        this.clientInfo = zr;
        this.eventCode = num;
        this.packageName = str;
        this.logEvents = list;
        this.platformInfo = info;
    }

    @Override
    public long getUptimeMs() {
        return this.eventTimeMs;
    }

    @Override
    public long getTimestampMs() {
        return this.uptimeMs;
    }

    @Override
    public ServerFactory getNetworkConnectionInfo() {
        return this.clientInfo;
    }

    @Override
    public Integer getEventCode() {
        return this.eventCode;
    }

    @Override
    public String getLogSource() {
        return this.packageName;
    }

    @Override
    @Encodable.Field(name = "logEvent")
    public List<DataValue> getLogEvents() {
        return this.logEvents;
    }

    @Override
    public PlatformInfo getPlatformInfo() {
        return this.platformInfo;
    }

    @Override
    public String toString() {
        // Appends the seven fields in declaration order. Separator text produced at runtime by the
        // loops and decoder calls goes before each field, and one more piece follows platformInfo.
        StringBuilder builder = new StringBuilder();
        short seed = (short) (AppSeedSource.getSeed() ^ 0xffff8758);
        short seed1 = (short) (AppSeedSource.getSeed() ^ 0xffff8fdf);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        // Each loop walks the source text one character at a time and shifts each value by its
        // index and the seeds. It stores one int per character, and the final index gives the
        // count for new String(iArr, 0, i).
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            iArr[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (i * seed1 ^ seed));
            i++;
        }
        StringBuilder append = builder.append(new String(iArr, 0, i)).append(this.eventTimeMs);
        short seed2 = (short) (KeyProviderC.getSeed() ^ 0xffffcfd3);
        short seed3 = (short) (KeyProviderC.getSeed() ^ 0xffffaa71);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int nextChar2 = charCursor2.nextChar();
            Utf8Category kindOf2 = Utf8Category.kindOf(nextChar2);
            iArr2[i2] = kindOf2.decodeValue((kindOf2.encodeValue(nextChar2) - (seed2 + i2)) + seed3);
            i2++;
        }
        StringBuilder append2 = append.append(new String(iArr2, 0, i2)).append(this.uptimeMs)
                .append(StringDecoder.decode("", (short) (AppSeedSource.getSeed() ^ 0xffffcf3b))).append(this.clientInfo)
                .append(ScrambledText.unscrambleOffset("", (short) (AltSeedSource.getSeed() ^ 0xffff8e93)))
                .append(this.eventCode).append(ScrambledText.unscrambleXor("", (short) (KeyProviderC.getSeed() ^ 0xffffbded)))
                .append(this.packageName);
        short seed4 = (short) (SeededRandom.nextInt() ^ 0xffffdb4f);
        int[] iArr3 = new int["".length()];
        CharCursor charCursor3 = new CharCursor("");
        int i3 = 0;
        while (charCursor3.hasNext()) {
            int nextChar3 = charCursor3.nextChar();
            Utf8Category kindOf3 = Utf8Category.kindOf(nextChar3);
            int encodeValue = kindOf3.encodeValue(nextChar3);
            short[] sArr = ShortTable.table;
            // Because + binds tighter than ^, seed4 + seed4 + i3 is summed before the XOR. The
            // table index wraps through i3 % sArr.length.
            iArr3[i3] = kindOf3.decodeValue((sArr[i3 % sArr.length] ^ seed4 + seed4 + i3) + encodeValue);
            i3++;
        }
        StringBuilder append3 = append2.append(new String(iArr3, 0, i3)).append(this.logEvents);
        short seed5 = (short) (KeyProviderC.getSeed() ^ 0xffffa682);
        int[] iArr4 = new int["".length()];
        CharCursor charCursor4 = new CharCursor("");
        int i4 = 0;
        while (charCursor4.hasNext()) {
            int nextChar4 = charCursor4.nextChar();
            Utf8Category kindOf4 = Utf8Category.kindOf(nextChar4);
            iArr4[i4] = kindOf4.decodeValue(seed5 + seed5 + seed5 + i4 + kindOf4.encodeValue(nextChar4));
            i4++;
        }
        return append3.append(new String(iArr4, 0, i4)).append(this.platformInfo)
                .append(KeyedDecoder.decode("", (short) (StaticSeedSource.getSeed() ^ 0xffffabd5), (short) (StaticSeedSource.getSeed() ^ 0xffffb4e1))).toString();
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        // Identity returns early. Any other LogEvent, not only this class, is equal when all seven
        // getter values match.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogEvent)) {
            return false;
        }
        LogEvent other = (LogEvent) obj;
        // Times are compared as primitive longs. Each reference field matches when both sides are
        // null or equals() holds, so a null on just one side makes the records unequal.
        if (!(this.eventTimeMs == other.getUptimeMs() && this.uptimeMs == other.getTimestampMs() && (this.clientInfo == null ? other.getNetworkConnectionInfo() == null : this.clientInfo.equals(other.getNetworkConnectionInfo())) && (this.eventCode == null ? other.getEventCode() == null : this.eventCode.equals(other.getEventCode())) && (this.packageName == null ? other.getLogSource() == null : this.packageName.equals(other.getLogSource())) && (this.logEvents == null ? other.getLogEvents() == null : this.logEvents.equals(other.getLogEvents())) && (this.platformInfo == null ? other.getPlatformInfo() == null : this.platformInfo.equals(other.getPlatformInfo())))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int as (int)(j ^ (j >>> 32)); for example, j = 4294967301
        // gives (int)(4294967301 ^ 1) = 4. A null reference adds 0, each step multiplies by
        // 1000003 and XORs the next field, and platformInfo is XORed in last with no further
        // multiply.
        long j = this.eventTimeMs;
        long j2 = this.uptimeMs;
        return ((this.platformInfo == null ? 0 : this.platformInfo.hashCode()) ^ ((((this.logEvents == null ? 0 : this.logEvents.hashCode()) ^ (((this.packageName == null ? 0 : this.packageName.hashCode()) ^ (((this.eventCode == null ? 0 : this.eventCode.hashCode()) ^ (((this.clientInfo == null ? 0 : this.clientInfo.hashCode()) ^ ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003)) * 1000003)) * 1000003)) * 1000003)) * 1000003)));
    }
}
