/*
 * Routes lifecycle events to a LifecycleTarget: ON_START to onStart, ON_STOP to onStop and
 * ON_DESTROY to onDestroy with the owner. When a MethodCallsLogger is given, each call first needs
 * approveCall with an encoded method name and a call-type number, and a refusal skips the target
 * call. With no logger, every matching event is forwarded. A call with onAny set, and any other
 * event, does nothing.
 */
package app.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LifecycleAdapter implements GeneratedAdapter {
    public final LifecycleTarget target;

    public LifecycleAdapter(LifecycleTarget target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Only specific events are handled here, so the onAny pass returns at once and the target
        // is not called a second time for the same event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the left operand is true and onStart runs with no approval step.
            if (!hasLogger || logger.approveCall(CryptoUtils.decodeWithOffset("", (short) (RandomBits.getSeed() ^ 0x776f), (short) (RandomBits.getSeed() ^ 0x6c5f)), 1)) {
                this.target.onStart();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (hasLogger) {
                short key = (short) (KeyProviderE.getSeed() ^ 0x21fa);
                short shift = (short) (KeyProviderE.getSeed() ^ 0x7b83);
                int[] chars = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars[length] = codec.fromValue(codec.toValue(codePoint) - (key + length) + shift);
                    length++;
                }
                if (!logger.approveCall(new String(chars, 0, length), 1)) {
                    return;
                }
            }
            this.target.onStop();
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (hasLogger) {
                short key = (short) (KeyProviderE.getSeed() ^ 0x3eb1);
                int[] chars = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + length));
                    length++;
                }
                // The type number is 2 here, the only call that passes the owner, while start and
                // stop use 1.
                if (!logger.approveCall(new String(chars, 0, length), 2)) {
                    return;
                }
            }
            this.target.onDestroy(owner);
        }
    }
}
