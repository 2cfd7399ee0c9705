/*
 * Runs when an admin login times out. It logs that it ran, then, if the login activity still
 * exists and is not finishing, logs again and passes the activity to
 * AdminLoginActivity.handleTimeout. The activity is held only weakly, so a pending task does not
 * keep a closed activity in memory.
 */
package app.util;

import com.zebra.mdna.dg.AdminLoginActivity;

import java.lang.ref.WeakReference;

public class LoginTimeoutTask implements Runnable {
    /**
     * Cleared by the garbage collector once nothing else holds the activity; get() then returns
     * null.
     */
    public WeakReference<AdminLoginActivity> activityRef;

    public LoginTimeoutTask(AdminLoginActivity adminLoginActivity) {
        this.activityRef = new WeakReference<>(adminLoginActivity);
    }

    @Override
    public void run() {
        // Decode the log message.
        short seed = (short) (SeedProvider.seedValue() ^ 0xffffd2ab);
        short step = (short) (SeedProvider.seedValue() ^ 0xffffc165);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codes[n] = mapper.fromCode(mapper.toCode(codePoint) - (n * step ^ seed));
            n++;
        }
        Logger3.log(AdminLoginActivity.TAG, new String(codes, 0, n));
        // When the activity is gone or finishing, only the first log happens.
        if (this.activityRef.get() != null && !this.activityRef.get().isFinishing()) {
            short seed2 = (short) (SeedProvider.seedValue() ^ 0xffffb14e);
            short offset = (short) (SeedProvider.seedValue() ^ 0xffff8295);
            int[] codes2 = new int["".length()];
            CodePointCursor cursor2 = new CodePointCursor("");
            int m = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                // Shifts each code point back by seed2 plus its index and forward by offset; the
                // result is logged with flag 0.
                codes2[m] = mapper.fromCode(mapper.toCode(codePoint) - (seed2 + m) + offset);
                m++;
            }
            Logger3.logWithFlag(AdminLoginActivity.TAG, new String(codes2, 0, m), 0);
            AdminLoginActivity.handleTimeout(this.activityRef.get());
        }
    }
}
