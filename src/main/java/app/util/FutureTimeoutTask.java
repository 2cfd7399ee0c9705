/*
 * Runnable that fails the held task with a TimeoutException whose message is built from a key
 * value. Any throwable from building the message or from setFailure is caught and logged at SEVERE
 * on CallScope's logger. It never escapes run, so the executing thread is not disturbed.
 */
package app.util;

import java.util.concurrent.TimeoutException;
import java.util.logging.Level;

public final class FutureTimeoutTask implements Runnable {
    public final CancelableTask2 future;

    public FutureTimeoutTask(CancelableTask2 cancelableTask2) {
        this.future = cancelableTask2;
    }

    @Override
    public void run() {
        try {
            short s = (short) (MersenneTwister.getSeedInt() ^ -26049);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                Utf8Category utf8Kind = Utf8Category.kindOf(nextChar);
                iArr[i] = utf8Kind.decodeValue(utf8Kind.encodeValue(nextChar) - (s ^ i));
                i++;
            }
            this.future.setFailure(new TimeoutException(new String(iArr, 0, i)));
        } catch (Throwable e) {
            CallScope.LOGGER.log(Level.SEVERE, CryptoUtils.decodeWithOffset("", (short) (SeededRandom.nextInt() ^ -12850), (short) (SeededRandom.nextInt() ^ -31437)), e);
        }
    }
}
