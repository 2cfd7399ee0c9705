/*
 * A per-process singleton that owns a java.util.Timer and schedules a PeriodicReportTask after an
 * interval read from AppPreferences2. getInstance, restartTimer and stopTimer each build a tag and
 * message from run-time decoded text, log them through Logger3 and FileLogger, and keep the
 * message in the static lastTag. restartTimer cancels and purges any existing timer before
 * creating a new one, so tasks scheduled on the old timer are discarded. stopTimer cancels and
 * nulls the timer, and a later restartTimer creates it again.
 */
package app.util;

import android.content.Context;

import java.util.Timer;

public class RefreshTimer {

    public static final String TAG_PREFIX;

    // Decoded once when the class loads
    static {
        short key = (short) (TextSeed.value() ^ 0xffffc6a0);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            chars[length] = codec.charOf((key ^ length) + codec.codeOf(c));
            length++;
        }
        TAG_PREFIX = new String(chars, 0, length);
    }

    /**
     * Returns its argument so a caller can store and use the tag in one expression.
     */
    public static String setLastTag(String tag) {
        lastTag = tag;
        return tag;
    }

    public static String getLastTag() {
        return lastTag;
    }

    public static Context contextOf(RefreshTimer refreshTimer) {
        return refreshTimer.appContext;
    }

    public static Context getAppContext(RefreshTimer refreshTimer) {
        return contextOf(refreshTimer);
    }

    /**
     * Holds the application context rather than the caller's context, so the long-lived singleton
     * does not keep a shorter-lived context alive.
     */
    public final Context appContext;
    public static RefreshTimer instance;

    public static String lastTag;

    /**
     * Created with the object, so stopTimer works even before the first restartTimer.
     */
    public Timer timer = new Timer();

    public RefreshTimer(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Logging runs on every call, before the instance check; only the first call's context is
     * used, and later calls return the stored instance and ignore their argument.
     */
    public static RefreshTimer getInstance(Context context) {
        short messageKey = (short) (CipherSeed.value() ^ 0xffffd528);
        int[] messageChars = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int c = messageCursor.next();
            CharCodec codec = CharCodec.of(c);
            messageChars[messageLength] = codec.charOf(codec.codeOf(c) - (messageKey + messageKey + messageKey + messageLength));
            messageLength++;
        }
        // The message also becomes lastTag, so the file log line is the tag followed by the
        // message.
        String message = lastTag = new String(messageChars, 0, messageLength);
        short tagKey = (short) (DecodeSeed.value() ^ 0xffffde65);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int c = tagCursor.next();
            CharCodec codec = CharCodec.of(c);
            tagChars[tagLength] = codec.charOf(codec.codeOf(c) - (tagKey + tagLength));
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);
        Logger3.log(tag, message);
        FileLogger.writeLog(tag + lastTag);

        if (instance == null) {
            instance = new RefreshTimer(context);
        }
        return instance;
    }

    public void restartTimer() {
        // The logged text ends with whether the timer is currently null, which is "true" after
        // stopTimer.
        lastTag = LiteralDecoder.decode("",
                (short) (LiteralSeed.value() ^ 0xffffbd03), (short) (LiteralSeed.value() ^ 0xffffeab3)) + (timer == null);
        String tag = KeyedDecoder.decode("",
                (short) (MaskSeed.value() ^ 0xffffb06c), (short) (MaskSeed.value() ^ 0xfffff554));
        Logger3.log(tag, lastTag, 0);
        FileLogger.writeLog(tag + lastTag);

        if (timer != null) {
            // cancel discards scheduled tasks and purge removes them from the queue; a cancelled
            // Timer rejects new tasks with IllegalStateException, so a fresh one is created below.
            timer.cancel();
            timer.purge();
        }

        timer = new Timer();

        // The stored interval is in minutes
        timer.schedule(new PeriodicReportTask(this), AppPreferences2.getLowBatteryDefault(appContext) * 60L * 1000L);
    }

    public void stopTimer() {
        short key = (short) (ShiftSeed.value() ^ 0x27f1);
        short offset = (short) (ShiftSeed.value() ^ 0x2a24);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            chars[length] = codec.charOf(codec.codeOf(c) - (key + length) - offset);
            length++;
        }
        lastTag = new String(chars, 0, length) + (timer == null);
        String tag = SplitDecoder.decode("", (short) (DecodeSeed.value() ^ 0xffffb57f),
                (short) (DecodeSeed.value() ^ 0xffff9621));
        Logger3.log(tag, lastTag, 0);
        FileLogger.writeLog(tag + lastTag);

        // The null check keeps repeated stopTimer calls harmless, and nulling the field records
        // the stopped state that the log text reports.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
