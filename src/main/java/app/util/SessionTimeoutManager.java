/*
 * Enforces a thirty-minute session timeout for a signed-in user. resetTimer replaces any running
 * Timer with a new one scheduled SESSION_TIMEOUT_MILLISECONDS ahead, and messages sent to the
 * handler run checkTimeout on the handler's thread. If a user is still signed in, checkTimeout
 * stops UserRoleWatcher, cancels the timer, signs out of Firebase, sets the role to 0 and notifies
 * each registered TimeoutListener. Removing the last listener cancels the timer. A shared instance
 * is created on demand by getInstance.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

import com.google.firebase.auth.FirebaseAuth;
import com.zebra.mdna.dg.AdminLoginActivity;

import java.util.HashSet;
import java.util.Timer;

public class SessionTimeoutManager {
    /**
     * 30 minutes × 60 seconds × 1000 ms gives 1,800,000 ms, counted from the most recent
     * resetTimer call.
     */
    public static final long SESSION_TIMEOUT_MILLISECONDS = 1800000L;
    public static final String logTag;
    public static SessionTimeoutManager instance;
    /**
     * Handler(Callback) binds to the Looper of the thread that constructs the manager, so
     * checkTimeout runs on that thread; constructing the manager on a thread without a Looper
     * throws.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override // android.os.Handler.Callback
        public boolean handleMessage(Message message) {
            short s = (short) (SeedProvider.seedValue() ^ 0xffffcae5);
            short s2 = (short) (SeedProvider.seedValue() ^ 0xffffeb5a);
            int[] iArr = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                iArr[i] = category.decodeValue(category.encodeValue(codePoint) - (s + i) + s2);
                i++;
            }
            String tag = new String(iArr, 0, i);
            short s3 = (short) (KeyProviderC.nextValue() ^ 0xffff8d79);
            int[] iArr2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.nextChar();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                iArr2[i2] = category.decodeValue(category.encodeValue(codePoint) - (s3 + s3 + i2));
                i2++;
            }
            Logger3.log(tag, new String(iArr2, 0, i2), 0);
            SessionTimeoutManager.this.checkTimeout();
            // Returning true marks the message as handled, so no further handling is attempted.
            return true;
        }
    });
    public HashSet<TimeoutListener> listeners = new HashSet<>();
    public Timer timer;

    static {
        logTag = StandardCategory.decodeWithOffset("", (short) (KeyProviderE.nextValue() ^ 0x2e19));
    }

    /**
     * Static accessor that lets other classes post messages to this manager's handler.
     */
    public static Handler getHandler(SessionTimeoutManager manager) {
        return manager.handler;
    }

    /**
     * Creates the shared instance on the first call and returns the same object on every later
     * call.
     */
    public static SessionTimeoutManager getInstance() {
        if (instance == null) {
            instance = new SessionTimeoutManager();
        }
        return instance;
    }

    public void addListener(TimeoutListener listener) {
        // The listener's simple class name is appended to the log message so registrations can be
        // told apart.
        String message = StringDecoderA2.decodeStringKeyed("", (short) (RandomBits.getSeed() ^ 0x78ed)) + listener.getClass().getSimpleName();
        short s = (short) (KeyProviderE.nextValue() ^ 0x45c3);
        short s2 = (short) (KeyProviderE.nextValue() ^ 0x16f9);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            iArr[i] = category.decodeValue(category.encodeValue(codePoint) - (i * s2 ^ s));
            i++;
        }
        Logger3.log(new String(iArr, 0, i), message, 0);
        // Because this is a HashSet, a listener equal to one already registered is not added a
        // second time.
        this.listeners.add(listener);
    }

    public void removeListener(TimeoutListener listener) {
        StringBuilder builder = new StringBuilder();
        short s = (short) (MersenneTwister.getSeedInt() ^ 0xffff8d32);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            iArr[i] = category.decodeValue(s + s + i + category.encodeValue(codePoint));
            i++;
        }
        String message = builder.append(new String(iArr, 0, i)).append(listener.getClass().getSimpleName()).toString();
        Logger3.log(StandardCategory.decodeWithShift("", (short) (XorShiftState.seedValue() ^ 0xffffc5c7)), message, 0);
        this.listeners.remove(listener);
        // Once the last listener has been removed, the pending timeout is cancelled, so nothing
        // fires until resetTimer is called again.
        if (this.listeners.isEmpty()) {
            cancelTimer();
        }
    }

    /**
     * Any value above 0 counts as signed in for checkTimeout; 0 means signed out.
     */
    public int getSignedInUserRole() {
        return AdminLoginActivity.getSignedInUserRole();
    }

    public void resetTimer() {
        short s = (short) (MersenneTwister.getSeedInt() ^ 0xffffb2b1);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int encodeValue = category.encodeValue(codePoint);
            short[] table = ShortTable.table;
            iArr[i] = category.decodeValue((table[i % table.length] ^ s + s + i) + encodeValue);
            i++;
        }
        String str = new String(iArr, 0, i);
        short s3 = (short) (KeyProviderE.nextValue() ^ 0x2c3b);
        int[] iArr2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            iArr2[i2] = category.decodeValue(s3 + s3 + s3 + i2 + category.encodeValue(codePoint));
            i2++;
        }
        Logger3.log(str, new String(iArr2, 0, i2), 0);
        // Cancelling before replacing keeps at most one tracked timer, and each call restarts the
        // full period. For example, resets at minute 0 and minute 10 give a timeout at minute 40.
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = new Timer();
        // A fresh Timer is required because a cancelled java.util.Timer throws
        // IllegalStateException on any further schedule call.
        this.timer.schedule(new TimerTaskAdapter(this), SESSION_TIMEOUT_MILLISECONDS);
    }

    private void checkTimeout() {
        short s = (short) (KeyProviderE.nextValue() ^ 0x37e6);
        short s2 = (short) (KeyProviderE.nextValue() ^ 0x26fc);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            iArr[i] = category.decodeValue(category.encodeValue(codePoint) - (s + i) - s2);
            i++;
        }
        Logger3.log(new String(iArr, 0, i), PlainStringDecoder.decodePlainString("", (short) (SeedCounter.nextValue() ^ 0xffffa896), (short) (SeedCounter.nextValue() ^ 0xffffb34e)), 0);
        // With role 0 nothing happens. Because the role is set to 0 below, a second timeout after
        // a sign-out has no effect.
        if (getSignedInUserRole() > 0) {
            UserRoleWatcher.getInstance().stopListening();
            // Cancels through the shared instance, which is the same object as this when the
            // manager was obtained from getInstance.
            getInstance().cancelTimer();
            signOutFirebase();
            // The role is cleared before listeners run, so a listener that reads it already sees
            // the signed-out state.
            AdminLoginActivity.setSignedInUserRole(0);
            // HashSet iteration follows no particular order. Listeners must not add or remove
            // themselves inside onTimeOut, because that would modify the set while it is being
            // iterated.
            for (TimeoutListener listener : this.listeners) {
                listener.onTimeOut();
            }
        }
    }

    /**
     * Logs, then stops any pending task. The timer field is kept, and calling Timer.cancel again
     * has no further effect, so repeated calls are harmless; resetTimer later replaces the timer.
     */
    public void cancelTimer() {
        short s = (short) (KeyProviderC.nextValue() ^ 0xffffcd44);
        short s2 = (short) (KeyProviderC.nextValue() ^ 0xffffb4ab);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            iArr[i] = category.decodeValue(s + i + category.encodeValue(codePoint) + s2);
            i++;
        }
        Logger3.log(new String(iArr, 0, i), StringDecoderA2.decodeString("", (short) (SeedProvider.seedValue() ^ 0xfffffacd)), 0);
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    private void signOutFirebase() {
        short s = (short) (SeedCounter.nextValue() ^ 0xffffcdd8);
        short s2 = (short) (SeedCounter.nextValue() ^ 0xffffa402);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            iArr[i] = category.decodeValue((i * s2 ^ s) + category.encodeValue(codePoint));
            i++;
        }
        Logger3.log(new String(iArr, 0, i), CryptoUtils.decodeString("", (short) (XorShiftState.seedValue() ^ 0xffffe51c), (short) (XorShiftState.seedValue() ^ 0xfffff318)), 0);
        // Clears the current Firebase user for the whole app.
        FirebaseAuth.getInstance().signOut();
    }
}
