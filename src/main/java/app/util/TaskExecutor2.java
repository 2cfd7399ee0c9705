/*
 * EventBus variant whose constructors supply a default ValueVisitor and either the given
 * FailureListener or ErrorLogger.INSTANCE. The name handed to the base class is either given by
 * the caller or decoded from a string during construction.
 */
package app.util;

import java.util.concurrent.Executor;

public class TaskExecutor2 extends EventBus {
    public TaskExecutor2(String s, Executor executor) {
        super(s, executor, ValueVisitor.createDefault(), ErrorLogger.INSTANCE);
    }

    public TaskExecutor2(Executor executor, FailureListener failureListener) {
        // The name comes from a static helper because it must be computed before super() runs.
        super(decodeName(), executor, ValueVisitor.createDefault(), failureListener);
    }

    // Decodes the obfuscated name passed to the base class
    private static String decodeName() {
        short key = (short) (OffsetSeed.value() ^ 0xffffd46e);
        short step = (short) (OffsetSeed.value() ^ 0xffffb99d);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.keys;
            // Java binds + before ^, so each output is the input value plus the table entry XOR
            // (2*key + i*step).
            codePoints[i] = codec.fromValue((keys[i % keys.length] ^ key + key + i * step) + value);
            i++;
        }
        return new String(codePoints, 0, i);
    }

    public TaskExecutor2(Executor executor) {
        // Same defaults as the first constructor, but the name is decoded here rather than passed
        // in.
        super(StringUnmasker.decodeShift("", (short) (HashSeed.value() ^ 0xffff978f)), executor, ValueVisitor.createDefault(), ErrorLogger.INSTANCE);
    }
}
