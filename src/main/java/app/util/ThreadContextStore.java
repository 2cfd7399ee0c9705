/*
 * Keeps each thread's current CallScope in a ThreadLocal, storing ROOT as null so a thread back at
 * root holds no value. enterContext swaps in a scope and returns the previous one, which the
 * caller later hands to exitContext to restore it.
 */
package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ThreadContextStore extends ContextStorage {

    public static final Logger LOGGER;
    public static final ThreadLocal<CallScope> CURRENT;

    static {
        LOGGER = Logger.getLogger(ThreadContextStore.class.getName());
        CURRENT = new ThreadLocal<>();
    }

    @Override
    public CallScope enterContext(CallScope proposedContext) {
        CallScope oldContext = currentContext();
        CURRENT.set(proposedContext);
        return oldContext;
    }

    @Override
    public void exitContext(CallScope context, CallScope previousContext) {
        // A mismatch is logged at SEVERE with a stack trace of this call, but the previous scope
        // is still restored.
        if (currentContext() != context) {
            LOGGER.log(
                    Level.SEVERE,
                    StringDecoderC.decodeWithShifts("", (short) (RandomBits.getSeed() ^ 0x2e31), (short) (RandomBits.getSeed() ^ 0x714)),
                    new Throwable().fillInStackTrace());
        }
        if (previousContext != CallScope.ROOT) {
            CURRENT.set(previousContext);
        } else {
            CURRENT.set(null);
        }
    }

    @Override
    public CallScope currentContext() {
        // Threads that never entered a scope, or returned to ROOT, read null and get ROOT.
        CallScope result = CURRENT.get();
        return result == null ? CallScope.ROOT : result;
    }

}
