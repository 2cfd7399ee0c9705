/*
 * Schedules repeated license checks with exponential back-off after failures. Each failure
 * callback calls scheduleLicenseCheck. That method bumps attemptCount, cancels any pending timer,
 * computes a delay and logs it. While the count is at most FIRST_PHASE_LIMIT, it arms a fresh
 * Timer that runs a LicenseRetryTask once. Past the limit it reports onLicenseUpdated(false, true)
 * to the listener and resets the count through cancelPendingCheck(true). attemptCount and
 * retryTimer are the shared state between these methods.
 */
package app.util;

import java.security.SecureRandom;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class LicenseCheckScheduler {

    /**
     * Because attemptCount is incremented before the comparison, attempts 1 to 3 schedule a retry
     * and the fourth reports failure.
     */
    public static final int FIRST_PHASE_LIMIT = 3;
    public static final int TIMEOUT_MS = 30 * 1000;
    public static final int ONE_SECOND_MS = 1000;
    public static final String DECODED_KEY;

    static {
        int seedA = SeededRandom.nextInt() ^ (0x3b8334a8 ^ 0xa97173a9);
        DECODED_KEY = StringDecoderC.decodeWithKeys("", (short) (XorShiftState.seedValue() ^ seedA),
                (short) (XorShiftState.seedValue() ^ (0x4c8e9e03 ^ 0xb3715f9d)));
    }

    public LicenseListener licenseHandler;
    public int attemptCount;
    /**
     * Null whenever no check is pending. Each scheduled check gets its own new Timer.
     */
    public Timer retryTimer = null;

    public static LicenseListener getLicenseHandler(LicenseCheckScheduler scheduler) {
        return scheduler.licenseHandler;
    }

    public LicenseCheckScheduler(LicenseListener listener) {
        this.licenseHandler = listener;
        this.attemptCount = 0;
    }

    public void scheduleLicenseCheck() {
        attemptCount++;
        // Cancelling first keeps at most one timer pending. Passing false keeps the attempt count.
        cancelPendingCheck(false);

        // nextInt(29001) yields 0 to 29000, so the jitter is 1000 to 30000 ms.
        int randomDelay = new SecureRandom().nextInt(29001) + 1000; // 1-30 seconds
        // The delay is 60000 * 2^attempt plus the jitter. Attempt 1 gives 120000 + 1000..30000 =
        // 121000..150000 ms. Attempt 3 gives 480000 + jitter = 481000..510000 ms.
        long baseDelayMs = (long) (60 * 1000 * Math.pow(2, attemptCount)) + randomDelay;

        // Each character loop below builds a log string from a literal. Per character, it adds or
        // subtracts an amount derived from seed keys and the index, with CharCodec converting to
        // and from a numeric code. tag1 serves as the log tag for every message in this method.
        short tagKey = (short) (SeedCounter.value() ^ 0xffffd00c);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int ch = tagCursor.next();
            CharCodec codec = CharCodec.of(ch);
            tagCodes[tagLength] = codec.fromCode(tagKey + tagLength + codec.toCode(ch));
            tagLength++;
        }
        String tag1 = new String(tagCodes, 0, tagLength);

        short startKey1 = (short) (SeededRandom.nextInt() ^ 0xffffdb5c);
        short startKey2 = (short) (SeededRandom.nextInt() ^ 0xffffc34c);
        int[] startCodes = new int["".length()];
        CharCursor startCursor = new CharCursor("");
        int startLength = 0;
        while (startCursor.hasNext()) {
            int ch = startCursor.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            short[] table = KeyTable.values;
            startCodes[startLength] = codec.fromCode(
                    (table[startLength % table.length] ^ startKey1 + startKey1 + startLength * startKey2) + code);
            startLength++;
        }
        DebugLog.write(tag1, new String(startCodes, 0, startLength));

        // Logs the attempt number just incremented.
        DebugLog.write(tag1,
                StringFormatter.decodeXor("",
                        (short) (SeedGenerator.getSeed() ^ 0x402)) + attemptCount);

        short delayKey = (short) (SeedRegister.value() ^ 0xffffaefd);
        int[] delayCodes = new int["".length()];
        CharCursor delayCursor = new CharCursor("");
        int delayLength = 0;
        while (delayCursor.hasNext()) {
            int ch = delayCursor.next();
            CharCodec codec = CharCodec.of(ch);
            delayCodes[delayLength] = codec.fromCode(codec.toCode(ch) - (delayKey + delayKey + delayKey + delayLength));
            delayLength++;
        }
        String tag2 = new String(delayCodes, 0, delayLength);
        // Logs the random jitter, then on the next write the full delay.
        DebugLog.write(tag1, tag2 + randomDelay);

        short totalKey = (short) (DeviceSeedSource.getSeed() ^ 8);
        int[] totalCodes = new int["".length()];
        CharCursor totalCursor = new CharCursor("");
        int totalLength = 0;
        while (totalCursor.hasNext()) {
            int ch = totalCursor.next();
            CharCodec codec = CharCodec.of(ch);
            totalCodes[totalLength] = codec.fromCode(codec.toCode(ch) - (totalKey + totalLength));
            totalLength++;
        }
        String tag3 = new String(totalCodes, 0, totalLength);
        DebugLog.write(tag1, tag3 + baseDelayMs);

        if (attemptCount <= FIRST_PHASE_LIMIT) {
            // The delay is split for display. For example, 125500 ms gives 2 minutes and 125 % 60
            // = 5 seconds.
            long delayMinutes = TimeUnit.MILLISECONDS.toMinutes(baseDelayMs);
            long delaySeconds = TimeUnit.MILLISECONDS.toSeconds(baseDelayMs) % 60;

            short minutesKey1 = (short) (ConfigSeedSource.getSeed() ^ 0xffffc7e8);
            short minutesKey2 = (short) (ConfigSeedSource.getSeed() ^ 0xfffffb65);
            int[] minutesCodes = new int["".length()];
            CharCursor minutesCursor = new CharCursor("");
            int minutesLength = 0;
            while (minutesCursor.hasNext()) {
                int ch = minutesCursor.next();
                CharCodec codec = CharCodec.of(ch);
                minutesCodes[minutesLength] = codec.fromCode((minutesLength * minutesKey2 ^ minutesKey1) + codec.toCode(ch));
                minutesLength++;
            }
            String tag4 = new String(minutesCodes, 0, minutesLength);

            short secondsKey1 = (short) (SeedGenerator.getSeed() ^ 0x25cf);
            short secondsKey2 = (short) (SeedGenerator.getSeed() ^ 0x550a);
            int[] secondsCodes = new int["".length()];
            CharCursor secondsCursor = new CharCursor("");
            int secondsLength = 0;
            while (secondsCursor.hasNext()) {
                int ch = secondsCursor.next();
                CharCodec codec = CharCodec.of(ch);
                secondsCodes[secondsLength] = codec.fromCode(secondsKey1 + secondsLength + codec.toCode(ch) - secondsKey2);
                secondsLength++;
            }
            String tag5 = new String(secondsCodes, 0, secondsLength);

            short suffixKey1 = (short) (SeedProvider.seedValue() ^ 0xfffff2ba);
            short suffixKey2 = (short) (SeedProvider.seedValue() ^ 0xffffe6f8);
            int[] suffixCodes = new int["".length()];
            CharCursor suffixCursor = new CharCursor("");
            int suffixLength = 0;
            while (suffixCursor.hasNext()) {
                int ch = suffixCursor.next();
                CharCodec codec = CharCodec.of(ch);
                suffixCodes[suffixLength] = codec.fromCode(codec.toCode(ch) - (suffixKey1 + suffixLength) - suffixKey2);
                suffixLength++;
            }
            String tag6 = new String(suffixCodes, 0, suffixLength);

            DebugLog.write(tag1, tag4 + delayMinutes + tag5 + delaySeconds + tag6);
            // A cancelled Timer cannot schedule further tasks, so a new one is created each time.
            // The old one was cancelled at the top of this method.
            retryTimer = new Timer();
            // Runs a LicenseRetryTask holding this scheduler once, after baseDelayMs.
            retryTimer.schedule(new LicenseRetryTask(this), baseDelayMs);
        } else {
            short limitKey1 = (short) (ConfigSeedSource.getSeed() ^ 0xffffb931);
            short limitKey2 = (short) (ConfigSeedSource.getSeed() ^ 0xffffbab2);
            int[] limitCodes = new int["".length()];
            CharCursor limitCursor = new CharCursor("");
            int limitLength = 0;
            while (limitCursor.hasNext()) {
                int ch = limitCursor.next();
                CharCodec codec = CharCodec.of(ch);
                int code = codec.toCode(ch);
                short[] table = KeyTable.values;
                limitCodes[limitLength] = codec.fromCode(
                        code - (table[limitLength % table.length] ^ limitLength * limitKey2 + limitKey1));
                limitLength++;
            }
            DebugLog.write(tag1, new String(limitCodes, 0, limitLength));

            // retries are exhausted: report to the listener and reset the counter
            LicenseListener handler = this.licenseHandler;
            // With no listener, neither the report nor the counter reset happens. attemptCount
            // then stays above the limit.
            if (handler != null) {
                handler.onLicenseUpdated(false, true);
                // Resetting attemptCount to 0 makes the next failure start a new cycle at the
                // two-minute base.
                cancelPendingCheck(true);
            }
        }
    }

    // The enrolment callbacks' names for a failed attempt: retry with back-off.
    public void onFailure() {
        scheduleLicenseCheck();
    }

    public void handleFailure() {
        scheduleLicenseCheck();
    }

    public void onLicenseFailure() {
        scheduleLicenseCheck();
    }

    /**
     * Logs, optionally zeroes attemptCount, then stops and drops any pending timer. It is called
     * with false before each new schedule and with true once retries are exhausted.
     */
    public void cancelPendingCheck(boolean resetCounter) {
        short tagKey = (short) (SeedRegister.value() ^ 0xffffeb08);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int ch = tagCursor.next();
            CharCodec codec = CharCodec.of(ch);
            tagCodes[tagLength] = codec.fromCode(codec.toCode(ch) - (tagKey ^ tagLength));
            tagLength++;
        }
        String tag = new String(tagCodes, 0, tagLength);
        DebugLog.write(tag,
                PairKeyDecoder.decode("", (short) (SeedGenerator.getSeed() ^ 0x1937),
                        (short) (SeedGenerator.getSeed() ^ 0x4ef4)));
        // The reset happens even when no timer is pending.
        if (resetCounter) {
            attemptCount = 0;
        }
        if (retryTimer != null) {
            DebugLog.write(tag,
                    StringDecoderC.decodePair("",
                            (short) (ConfigSeedSource.getSeed() ^ 0xffffe33d),
                            (short) (ConfigSeedSource.getSeed() ^ 0xffffe908)));
            // cancel() stops future runs and purge() clears cancelled tasks from the queue.
            // Nulling the field lets the next schedule create a new Timer.
            retryTimer.cancel();
            retryTimer.purge();
            retryTimer = null;
        }
    }
}
