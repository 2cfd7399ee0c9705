/*
 * Immutable label pairing a non-empty name, an optional tag and a serial number. ofClass and
 * create take the serial from a process-wide counter, while the public constructor stores whatever
 * serial it is given. simpleNameOf derives a name from a class even when getSimpleName is empty.
 * toString appends the tag, followed by ')', to describe() only when a tag is present.
 */
package app.util;

import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nullable;

public final class SerialTag {
    /**
     * incrementAndGet makes serials distinct across threads and starting at 1.
     */
    public static final AtomicLong counter = new AtomicLong();

    public final String name;
    @Nullable
    public final String tag;
    public final long serial;

    public static SerialTag ofClass(Class<?> clazz, @Nullable String tag) {
        return create(simpleNameOf(clazz), tag);
    }

    public SerialTag(String name, @Nullable String tag, long serial) {
        // A null name is rejected by checkNotNull. An empty name is rejected on the next line, so
        // the field is never left holding a usable empty name.
        this.name = Checks.checkNotNull(name, TextDecoder.decode("", (short) (KeySeed.nextKey() ^ 0x91b)));
        Checks.checkArgument(!name.isEmpty(), TextDecoder.decodeShifted("", (short) (CheckKeySeed.nextKey() ^ 0xffffee26)));

        this.tag = tag;
        // The serial is taken as given, so direct constructor calls can repeat serials that create
        // produced.
        this.serial = serial;
    }

    public String getName3() {
        return this.name;
    }

    @Nullable
    public String getTag() {
        return this.tag;
    }

    public long getSerial() {
        return this.serial;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(describe());
        // A null tag leaves only describe() in the output.
        if (this.tag != null) {
            short key = (short) (LabelKeySeed.nextKey() ^ 0xffffc614);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codePoints[index] = mapper.fromValue(key + index + mapper.toValue(codePoint));
                index++;
            }
            sb.append(new String(codePoints, 0, index));
            sb.append(this.tag);
            sb.append(')');
        }

        return sb.toString();
    }

    public static String simpleNameOf(Class<?> clz) {
        // A null class is rejected before getSimpleName is called.
        String rv = Checks.checkNotNull(clz, MaskedTextDecoder.decode("", (short) (KeyProviderE.nextKey() ^ 0x76c3))).getSimpleName();
        if (!rv.isEmpty()) {
            return rv;
        }

        // Anonymous classes have an empty simple name. For app.util.Outer$1, the package name
        // "app.util" has length 8, and substring(9) yields "Outer$1".
        rv = clz.getName();
        rv = rv.substring(clz.getPackage().getName().length() + 1);

        return rv;
    }

    public static SerialTag create(String name, @Nullable String tag) {
        return new SerialTag(name, tag, nextSerial());
    }

    /**
     * Shares the static counter across all instances and threads.
     */
    public static long nextSerial() {
        return counter.incrementAndGet();
    }

    public String describe() {
        // Joins the name, a separator, the serial and trailing text.
        return this.name + LabelDecoder.decode("", (short) (KeySeed.nextKey() ^ 0x2449)) + this.serial
                + StringDecoderC.decodeWithKeyPair("\n", (short) (SaltKeySeed.nextKey() ^ 0xffffaed2), (short) (SaltKeySeed.nextKey() ^ 0xffff8a13));
    }
}
