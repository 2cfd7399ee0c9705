/*
 * Keeps one process-wide scheduler that arms a single HeartbeatTask on a java.util.Timer, after a
 * delay read in hours from a stored float preference. getInstance creates the instance lazily from
 * the first caller's application context. reschedule replaces any existing timer and schedules
 * again, while cancelReminder stops the timer and leaves the field null until the next reschedule.
 * The static currentKey field is overwritten with each log message before it goes to DebugLog and
 * FileLogger.
 */
package app.util;

import android.content.Context;

import java.util.Timer;

public class ReminderScheduler {
    public static final String TAG = TextDecoder.decode("", (short) (MaskSeed.value() ^ 0xffff8851));
    public static String currentKey;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    public static ReminderScheduler instance;
    public final Context appContext;
    /**
     * Starts with a fresh Timer; cancelReminder sets it to null and reschedule replaces it.
     */
    public Timer timer = new Timer();

    public static String setCurrentKey(String key) {
        currentKey = key;
        return key;
    }

    public static String getCurrentKey() {
        return currentKey;
    }

    public static Context getAppContext(ReminderScheduler scheduler) {
        return scheduler.appContext;
    }

    public ReminderScheduler(Context context) {
        // Keeping the application context rather than the one passed in stops the singleton from
        // holding a shorter-lived context such as an Activity.
        this.appContext = context.getApplicationContext();
    }

    public static ReminderScheduler getInstance(Context context) {
        // decode the obfuscated log message
        short messageSeed = (short) (SaltSeed.value() ^ 0xffffe3eb);
        int[] messageCodes = new int["".length()];
        CodePointCursor messageCursor = new CodePointCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int code = messageCursor.next();
            GlyphMap glyph = GlyphMap.of(code);
            int offset = glyph.toCode(code);
            short[] cipher = CipherKeys.values;
            messageCodes[messageLength] = glyph.fromCode((cipher[messageLength % cipher.length] ^ messageSeed + messageSeed + messageLength) + offset);
            messageLength++;
        }
        // The message is both stored in currentKey and logged below.
        String message = currentKey = new String(messageCodes, 0, messageLength);
        // decode the obfuscated log tag
        short tagSeed = (short) (HashSeed.value() ^ 0x5f08);
        int[] tagCodes = new int["".length()];
        CodePointCursor tagCursor = new CodePointCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int code = tagCursor.next();
            GlyphMap glyph = GlyphMap.of(code);
            tagCodes[tagLength] = glyph.fromCode(tagSeed + tagSeed + tagSeed + tagLength + glyph.toCode(code));
            tagLength++;
        }
        String str = new String(tagCodes, 0, tagLength);
        DebugLog.log(str, message, 0);
        // The file log line is the tag followed directly by the message.
        FileLogger.writeLog(str + currentKey);
        // Only the first call's context is used; later calls return the existing instance and
        // ignore their context argument.
        if (instance == null) {
            instance = new ReminderScheduler(context);
        }
        return instance;
    }

    public void reschedule() {
        // The logged text ends with whether the timer is currently null.
        currentKey = TextUnmasker.decodePair("", (short) (SaltSeed.value() ^ 0xffffbe6f), (short) (SaltSeed.value() ^ 0xffffe128)) + (this.timer == null);
        String str = TextUnpacker.decode("", (short) (ShiftSeed.value() ^ 0xffffd706));
        DebugLog.d(str, currentKey);
        FileLogger.writeLog(str + currentKey);
        Timer timer = this.timer;
        if (timer != null) {
            // A cancelled Timer cannot accept new tasks, so a new Timer is created below instead
            // of reusing this one.
            timer.cancel();
            this.timer.purge();
        }
        this.timer = new Timer();
        float hourInterval = AppPreferences2.getFloatValue(this.appContext, TextRestorer.decodePair("", (short) (HashSeed.value() ^ 0x589b), (short) (HashSeed.value() ^ 0x7049)));
        // A zero or negative interval leaves the new timer with nothing scheduled, so no reminder
        // fires.
        if (hourInterval > 0.0f) {
            currentKey = TextTranslator.decode("", (short) (SaltSeed.value() ^ 0xffff9aef)) + hourInterval;
            DebugLog.d(str, currentKey);
            FileLogger.writeLog(str + currentKey);
            // Converts hours to milliseconds: 1.5 hours gives 1.5 × 60 × 60 × 1000 = 5,400,000 ms,
            // and the long cast truncates any fraction.
            long delay = (long) (hourInterval * 60.0f * 60.0f * 1000.0f);
            // Schedules a single run after the delay, which happens unless reschedule or
            // cancelReminder cancels this timer first.
            this.timer.schedule(new HeartbeatTask(this), delay);
        }
    }

    public void cancelReminder() {
        currentKey = TextTranslator.unmask("", (short) (OffsetSeed.value() ^ 0xffffb98c)) + (this.timer == null);
        // decode the obfuscated log tag
        short tagSeed = (short) (MaskSeed.value() ^ 0xffffb705);
        int[] tagCodes = new int["".length()];
        CodePointCursor tagCursor = new CodePointCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int code = tagCursor.next();
            GlyphMap glyph = GlyphMap.of(code);
            tagCodes[tagLength] = glyph.fromCode(glyph.toCode(code) - (tagSeed + tagLength));
            tagLength++;
        }
        String str = new String(tagCodes, 0, tagLength);
        DebugLog.d(str, currentKey);
        FileLogger.writeLog(str + currentKey);
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer.purge();
            // Nulling the field makes the next reschedule skip cancelling and log that the timer
            // was null.
            this.timer = null;
        }
    }
}
