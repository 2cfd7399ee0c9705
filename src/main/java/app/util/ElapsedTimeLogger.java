/*
 * When run, cancels the call's stream with a DEADLINE_EXCEEDED status. The status description
 * joins a built prefix, a sign, the absolute timeout as whole seconds plus a formatted nanosecond
 * remainder, a further string, and the stream's details.
 */
package app.util;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ElapsedTimeLogger implements Runnable {
    public final Invocation call;
    public final long timeoutNanos;

    public ElapsedTimeLogger(Invocation call, long timeoutNanos) {
        this.call = call;
        this.timeoutNanos = timeoutNanos;
    }

    @Override
    public void run() {
        DiagnosticBuilder details = new DiagnosticBuilder();
        // Details are gathered from the stream before it is cancelled.
        Invocation.streamOf(call).appendDetails(details);
        long

        seconds = Math.abs(timeoutNanos) / TimeUnit.SECONDS.toNanos(1);

        long nanos = Math.abs(timeoutNanos) % TimeUnit.SECONDS.toNanos(1);

        StringBuilder buf = new StringBuilder();

        short prefixKey = (short) (SeedProvider.seedValue() ^ 0xffff9401);
        short prefixStep = (short) (SeedProvider.seedValue() ^ 0xffffb3ee);
        // Builds the prefix one code point at a time, shifting each by the key mixed with the
        // position times the step.
        int[] prefixChars = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            prefixChars[prefixLength] = mapper.fromValue(mapper.toValue(codePoint) - (prefixLength * prefixStep ^ prefixKey));
            prefixLength++;
        }
        buf.append(new String(prefixChars, 0, prefixLength));

        // The sign is written here because seconds and nanos are both taken from the absolute
        // value.
        if (timeoutNanos < 0) {
            buf.append('-');
        }

        short formatKey = (short) (SeedProvider.seedValue() ^ 0xffffe301);
        short formatOffset = (short) (SeedProvider.seedValue() ^ 0xffffd2ec);
        int[] formatChars = new int["".length()];
        CodePointReader formatReader = new CodePointReader("");
        int formatLength = 0;
        while (formatReader.hasNext()) {
            int codePoint = formatReader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            formatChars[formatLength] = mapper.fromValue(mapper.toValue(codePoint) - (formatKey + formatLength) + formatOffset);
            formatLength++;
        }
        String format = new String(formatChars, 0, formatLength);

        // Locale.US keeps the nanosecond formatting independent of the default locale.
        String message = buf.append(seconds).append(String.format(Locale.US, format, nanos))
                .append(LegacyUtils.decodeString("", (short) (BuildSeedSource.seedValue() ^ 0xffffe01b))).append(details).toString();
        Invocation.streamOf(call).cancel(ErrorReporter2.DEADLINE_EXCEEDED.augmentDescription(message));
    }
}
