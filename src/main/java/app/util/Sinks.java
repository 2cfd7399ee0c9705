/*
 * Static factory for ValueAction instances that feed bytes, character sequences, integers, longs
 * or iterables of another action's type. It also offers an adapter that exposes a PrimitiveSink as
 * an OutputStream.
 */
package app.util;

import java.io.OutputStream;
import java.nio.charset.Charset;

public final class Sinks {
    public static ValueAction<byte[]> bytes() {
        // The parameterless kinds return shared instances, while the charset and iterable variants
        // build a new object on each call because they carry an argument.
        return ByteArrayAction.INSTANCE;
    }

    public static ValueAction<CharSequence> charSequences() {
        return CharSequenceAction.INSTANCE;
    }

    public static ValueAction<CharSequence> charSequencesOf(Charset charset) {
        return new CharsetAction(charset);
    }

    public static ValueAction<Integer> integers() {
        return IntegerAction.INSTANCE;
    }

    public static <E> ValueAction<Iterable<? extends E>> iterables(ValueAction<E> valueAction) {
        return new IterableFunnel<>(valueAction);
    }

    public static ValueAction<Long> longs() {
        return LongAction.INSTANCE;
    }

    public static OutputStream outputStreamOf(PrimitiveSink dataSink) {
        return new SinkOutputStream(dataSink);
    }
}
