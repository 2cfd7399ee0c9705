/*
 * Runtime exception that carries a second message string and its own cause, held in a volatile
 * field apart from the standard Throwable cause. toString and printStackTrace check that cause
 * first and put its text or stack trace before this exception's own output. When the cause is
 * null, both behave like plain Throwable. Every constructor goes through the three-argument one.
 */
package app.util;

import java.io.PrintStream;

public class DetailedRuntimeException extends RuntimeException {
    public static final long serialVersionUID = -3059799699420143848L;
    public String detailMessage;
    /**
     * Kept apart from Throwable's own cause, so getCause never returns it. It is volatile so that
     * a cause set through setWrappedCause on one thread is seen by another thread that prints the
     * exception.
     */
    public volatile Throwable wrappedCause;

    public DetailedRuntimeException(String str) {
        this(str, null, null);
    }

    public DetailedRuntimeException(String str, String str2) {
        this(str, str2, null);
    }

    public DetailedRuntimeException(Throwable th) {
        this(null, null, th);
    }

    public DetailedRuntimeException(String str, Throwable th) {
        this(str, null, th);
    }

    /**
     * Only the first string becomes the Throwable message that getMessage and super.toString use;
     * the second string is stored only in detailMessage.
     */
    public DetailedRuntimeException(String str, String str2, Throwable th) {
        super(str);
        this.detailMessage = str2;
        this.wrappedCause = th;
    }

    public String getDetailMessage() {
        return this.detailMessage;
    }

    public Throwable getWrappedCause() {
        return this.wrappedCause;
    }

    public void setWrappedCause(Throwable th) {
        this.wrappedCause = th;
    }

    @Override // java.lang.Throwable
    public String toString() {
        // With no cause, the output is exactly Throwable.toString, with no separator and no
        // suffix.
        if (this.wrappedCause == null) {
            return super.toString();
        }
        // Joins this exception's own text, a separator produced by AppUtils.decodeString from a
        // runtime seed, and the cause's toString, in that order.
        StringBuilder builder = new StringBuilder().append(super.toString())
                .append(AppUtils.decodeString("", (short) (RuntimeSeedSource.get() ^ 0xffffe634)))
                .append(this.wrappedCause.toString());
        short key = (short) (SeedProvider.get() ^ 0xffffe162);
        short step = (short) (SeedProvider.get() ^ 0xfffff40a);
        int[] codePoints = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        // Each code point is combined with a KeyTable entry chosen by index modulo the table
        // length, the seed key and the step scaled by index, and then re-encoded. The result is
        // appended after the cause text.
        while (cursor.hasMore()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            short[] table = KeyTable.values;
            codePoints[index] = codec.encode((table[index % table.length] ^ key + key + index * step) + decoded);
            index++;
        }
        return builder.append(new String(codePoints, 0, index)).toString();
    }

    @Override // java.lang.Throwable
    public void printStackTrace(PrintStream printStream) {
        Throwable th = this.wrappedCause;
        // The cause's trace is printed first, followed by one line built from seed-derived values;
        // this exception's own trace always comes last.
        if (th != null) {
            th.printStackTrace(printStream);
            short key = (short) (BuildSeedSource.get() ^ 0x350);
            short key2 = (short) (BuildSeedSource.get() ^ 0x7efe);
            int[] codePoints = new int["".length()];
            CodePointReader cursor = new CodePointReader("");
            int index = 0;
            while (cursor.hasMore()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[index] = codec.encode(key + index + codec.decode(codePoint) + key2);
                index++;
            }
            printStream.println(new String(codePoints, 0, index));
        }
        super.printStackTrace(printStream);
    }

    @Override // java.lang.Throwable
    public void printStackTrace() {
        // Passes System.err to the PrintStream overload so that the cause's trace is also written
        // to standard error.
        printStackTrace(System.err);
    }
}
