/*
 * Failure listener that logs exceptions thrown by reflective subscriber calls at SEVERE. getLogger
 * picks a java.util.logging logger named from the EventBus class name, a separator text and the
 * target's identifier. buildMessage describes the failed call from its method, first parameter
 * type, argument and receiver. onFailure uses both, and builds the message only when SEVERE is
 * loggable.
 */
package app.util;

import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ErrorLogger implements FailureListener {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void onFailure(Throwable exception, ReflectiveCall context) {
        Logger logger = getLogger(context);
        if (logger.isLoggable(Level.SEVERE)) {
            logger.log(Level.SEVERE, buildMessage(context), exception);
        }
    }

    /**
     * Each distinct target identifier yields its own logger name, and Logger.getLogger returns the
     * same logger for the same name on later failures.
     */
    public static Logger getLogger(ReflectiveCall context) {
        String className = EventBus.class.getName();
        String subscriberName = context.getTarget().getIdentifier();
        // The capacity is only a size hint from the two name lengths plus one. String.valueOf
        // turns a null identifier into "null" instead of failing.
        StringBuilder logNameBuilder = new StringBuilder(String.valueOf(className).length() + 1 + String.valueOf(subscriberName).length());
        logNameBuilder.append(className);
        short offset = (short) (ClockSeedSource.getSeedInt() ^ 0xffffbb36);
        int[] logNameChars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int idx = 0;
        for (; cursor.hasNext(); ++idx) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int decoded = (offset ^ idx) + category.encodeValue(ch);
            logNameChars[idx] = category.decodeValue(decoded);
        }
        logNameBuilder.append(new String(logNameChars, 0, idx));
        logNameBuilder.append(subscriberName);
        return Logger.getLogger(logNameBuilder.toString());
    }

    /**
     * Message layout: a prefix text, then methodName(paramType), a joining text, the argument, a
     * suffix text and finally the receiver. Only the first parameter type is read, so the method
     * must declare at least one parameter or ArrayIndexOutOfBoundsException is thrown.
     */
    public static String buildMessage(ReflectiveCall ctx) {
        Method method = ctx.getMethod();
        String methodName = method.getName();
        String paramType = method.getParameterTypes()[0].getName();
        // String.valueOf keeps a null argument or receiver from breaking the length sums and
        // appends below.
        String errorMsg = String.valueOf(ctx.getArgument());
        String subscriberDesc = String.valueOf(ctx.getReceiver());
        // 80 is a fixed allowance for the literal parts in the capacity hint; StringBuilder grows
        // past it if needed.
        StringBuilder sb = new StringBuilder(80 + String.valueOf(methodName).length() + String.valueOf(paramType).length() + errorMsg.length() + subscriberDesc.length());
        int idx = 0;
        short seed = (short) (SeededRandom.nextInt() ^ 0xffffc2d7);
        int[] prefix = new int["".length()];
        CharCursor cur = new CharCursor("");
        while (cur.hasNext()) {
            int c = cur.nextChar();
            Utf8Category cat = Utf8Category.kindOf(c);
            int adjusted = cat.encodeValue(c) - (seed + seed + seed + idx);
            prefix[idx] = cat.decodeValue(adjusted);
            ++idx;
        }
        sb.append(new String(prefix, 0, idx))
                .append(methodName)
                .append('(')
                .append(paramType)
                .append(')')
                .append(StringDecoderD.decode("", (short) (RandomBits.getSeed() ^ 0x1330)))
                .append(errorMsg);
        short seed2 = (short) (KeyProviderC.getSeed() ^ 0xffffa10f);
        short seed3 = (short) (KeyProviderC.getSeed() ^ 0xffffac22);
        int[] suffix = new int["".length()];
        CharCursor cur2 = new CharCursor("");
        int idx2 = 0;
        while (cur2.hasNext()) {
            int c = cur2.nextChar();
            Utf8Category cat = Utf8Category.kindOf(c);
            int adjusted = (idx2 * seed3 ^ seed2) + cat.encodeValue(c);
            suffix[idx2] = cat.decodeValue(adjusted);
            ++idx2;
        }
        sb.append(new String(suffix, 0, idx2))
                .append(subscriberDesc);
        return sb.toString();
    }
}
