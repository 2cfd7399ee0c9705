/*
 * Keeps a daily diagnostic log on disk: entries are appended to a per-day file, and old log files
 * are pruned once a day. rotateIfNewDay calls isNewDay, which formats today's date into the shared
 * lastStamp and compares it with the day stored in preferences. Only when the two differ does
 * deleteExpiredLogs run, and it saves lastStamp back only if every expired file was removed.
 * flushLogs retries writeLogEntry, which creates the log directory if needed, appends a
 * timestamped line to the file named after today's date and passes new directories and files to
 * setFilePermissions. Tags, messages, paths, format strings and preference keys are rebuilt at run
 * time by shifting code points with key-derived offsets.
 */
package app.util;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class DiagnosticLog {
    /**
     * Holds the day string last computed by isNewDay; deleteExpiredLogs persists this value, so
     * isNewDay must run first within a rotation for the saved day to be today's.
     */
    public static String lastStamp = "";
    public static final String tag;

    static {
        // Casting to short keeps only the low 16 bits of the XOR, so the key lies in -32768..32767
        // whatever the seed's upper bits are.
        short key = (short) (XorShiftState.seedValue() ^ 0xffff8341);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        // Walks the source code point by code point; the array is sized from the source length,
        // which bounds count, and new String(codes, 0, count) uses only the filled part.
        while (cursor.hasMore()) {
            int code = cursor.nextCode();
            CharCodec codec = CharCodec.of(code);
            // Each code point is lowered by the key XORed with its position, so neighbouring
            // characters get different shifts: position 0 subtracts key, position 1 subtracts key
            // ^ 1, position 2 subtracts key ^ 2.
            codes[count] = codec.encode(codec.decode(code) - (key ^ count));
            count++;
        }
        tag = new String(codes, 0, count);
    }

    /**
     * Entry point for daily maintenance: it logs its start, then runs cleanup only when isNewDay
     * reports that the stored day differs from today.
     */
    public static void rotateIfNewDay(Context context) {
        short key = (short) (KeyProviderC.seed() ^ 0x4038);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasMore()) {
            int code = cursor.nextCode();
            CharCodec codec = CharCodec.of(code);
            // Here the shift is twice the key plus the position, so with key 3 the offsets for the
            // first three characters are 6, 7 and 8.
            codes[count] = codec.encode(codec.decode(code) - (key + key + count));
            count++;
        }
        Logger3.log(new String(codes, 0, count), AppUtils.decodeStringXor("", (short) (KeyProviderE.seed() ^ 0x76e5)));
        // isNewDay sets lastStamp as a side effect, and deleteExpiredLogs then saves it; calling
        // the two in this order is what makes the saved day match today.
        if (isNewDay(context)) {
            deleteExpiredLogs(context);
        }
    }

    // Tries up to five times to append an entry to today's log file.
    public static void flushLogs() {
        // The counter is only decremented on a false return; a true return falls through to the
        // return below, so at most five writes are made.
        int attempt = 5;
        while (true) {
            String logTag = AppUtils.decodeStringWithKey("", (short) (KeyProviderE.seed() ^ 0x32ef));
            try {
                // Short-circuit: once attempt reaches 0, writeLogEntry is not called again. Trace:
                // five false results take attempt from 5 to 0, and the sixth pass skips the write
                // and reaches the give-up message at the attempt == 0 check.
                if (attempt > 0 && !writeLogEntry()) {
                    attempt--;
                    continue;
                }
            } catch (IOException error) {
                Logger3.log(logTag, LegacyUtils.decodeStringOffset("", (short) (KeyProviderE.seed() ^ 0x4c08)) +
                        error.getMessage());
                return;
            }
            // When a write succeeded, attempt is still above 0 here, so the message below is
            // logged only after all five attempts returned false.
            if (attempt == 0) {
                Logger3.log(logTag, MessageDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xffffb9ab)));
            }
            return;
        }
    }

    /**
     * Appends one timestamped line to today's log file and returns false when the directory cannot
     * be created or the write throws, true otherwise. The strings for the completion message are
     * built first because the finally block uses them on both paths.
     */
    public static boolean writeLogEntry() throws IOException {
        short suffixKey = (short) (SeedProvider.seedValue() ^ 0xffff8e58);
        short suffixOffset = (short) (SeedProvider.seedValue() ^ 0xffffd6b3);
        int[] suffixCodes = new int["".length()];
        CharCursor suffixCursor = new CharCursor("");
        int suffixCount = 0;
        while (suffixCursor.hasMore()) {
            int code = suffixCursor.nextCode();
            CharCodec codec = CharCodec.of(code);
            // The shift is key plus position plus offset, so with key 2 and offset 5 successive
            // characters gain 7, 8 and 9.
            suffixCodes[suffixCount] = codec.encode(suffixKey + suffixCount + codec.decode(code) + suffixOffset);
            suffixCount++;
        }
        String doneSuffix = new String(suffixCodes, 0, suffixCount);
        short prefixKey = (short) (SeedGenerator.getSeed() ^ 0xffffdf39);
        int[] prefixCodes = new int["".length()];
        CharCursor prefixCursor = new CharCursor("");
        int prefixCount = 0;
        while (prefixCursor.hasMore()) {
            int code = prefixCursor.nextCode();
            CharCodec codec = CharCodec.of(code);
            prefixCodes[prefixCount] = codec.encode(prefixKey + prefixCount + codec.decode(code));
            prefixCount++;
        }
        String donePrefix = new String(prefixCodes, 0, prefixCount);
        String logTag = CryptoUtils.decodeWithKeyTable("", (short) (SeededRandom.nextSeed() ^ 0xffff8494),
                (short) (SeededRandom.nextSeed() ^ 0xffff98aa));
        Logger3.log(logTag, ApkPathResolver.decodeXorText("", (short) (RandomBits.getSeed() ^ 0xfffff25f)));
        String logDir = ApkPathResolver.decodeText("", (short) (RandomBits.getSeed() ^ 0xffff9aa6));
        File logDirFile = new File(logDir);
        try {
            // The directory is created only when missing; a newly created directory goes through
            // setFilePermissions, while an existing one keeps its current permissions.
            if (!logDirFile.exists()) {
                if (logDirFile.mkdirs()) {
                    setFilePermissions(logDirFile);
                } else {
                    // mkdirs returned false, so there is nowhere to write; returning false lets
                    // flushLogs count this as a failed attempt.
                    short missingKey = (short) (SeedProvider.seedValue() ^ 0xffff85b7);
                    int[] missingCodes = new int["".length()];
                    CharCursor missingCursor = new CharCursor("");
                    int missingCount = 0;
                    while (missingCursor.hasMore()) {
                        int code = missingCursor.nextCode();
                        CharCodec codec = CharCodec.of(code);
                        missingCodes[missingCount] = codec.encode(codec.decode(code) - (missingKey + missingCount));
                        missingCount++;
                    }
                    Logger3.logWithLevel(logTag, new String(missingCodes, 0, missingCount), 0);
                    return false;
                }
            }
        } catch (Exception error) {
            // An exception while checking or creating the directory is only logged; execution
            // continues to the write, which then fails on its own if the directory is unusable.
            short dirErrorKey = (short) (MersenneTwister.getSeedInt() ^ 0xffffc5a3);
            short dirErrorStep = (short) (MersenneTwister.getSeedInt() ^ 0xffff97d6);
            int[] dirErrorCodes = new int["".length()];
            CharCursor dirErrorCursor = new CharCursor("");
            int dirErrorCount = 0;
            while (dirErrorCursor.hasMore()) {
                int code = dirErrorCursor.nextCode();
                CharCodec codec = CharCodec.of(code);
                // In Java * binds tighter than ^, so the per-position offset is (count * step) ^
                // key.
                dirErrorCodes[dirErrorCount] = codec.encode((dirErrorCount * dirErrorStep ^ dirErrorKey) + codec.decode(code));
                dirErrorCount++;
            }
            Logger3.logIssue(logTag, new String(dirErrorCodes, 0, dirErrorCount), 4);
        }
        short fileDateKey = (short) (KeyProviderC.seed() ^ 0x4919);
        short fileDateOffset = (short) (KeyProviderC.seed() ^ 0x6209);
        int[] fileDateCodes = new int["".length()];
        CharCursor fileDateCursor = new CharCursor("");
        int fileDateCount = 0;
        while (fileDateCursor.hasMore()) {
            int code = fileDateCursor.nextCode();
            CharCodec codec = CharCodec.of(code);
            fileDateCodes[fileDateCount] = codec.encode(fileDateKey + fileDateCount + codec.decode(code) - fileDateOffset);
            fileDateCount++;
        }
        // The date for the file name is formatted from the current time with Locale.US, so the
        // result does not depend on the device locale.
        String dateStamp = new SimpleDateFormat(new String(fileDateCodes, 0, fileDateCount), Locale.US).format(new Date());
        // logDirFile converts to its path string, and a separator, the date stamp and a suffix are
        // appended; putting the date in the name gives each day its own file.
        String logFileName = logDirFile +
                ApkPathResolver.decodeTextWithKey("", (short) (KeyProviderC.seed() ^ 0x2990), (short) (KeyProviderC.seed() ^ 0x3abd)) +
                dateStamp +
                LegacyUtils.decodeStringKeyed("", (short) (SeedGenerator.getSeed() ^ 0xffffc645), (short) (SeedGenerator.getSeed() ^ 0xfffff891));
        File logFile = new File(logFileName);
        // Existence is checked before the FileWriter creates the file, so setFilePermissions in
        // the finally block runs only for a file created by this call.
        boolean exists = logFile.exists();
        FileWriter fileWriter = null;
        short entryKey = (short) (KeyProviderE.seed() ^ 0x27d2);
        int[] entryCodes = new int["".length()];
        CharCursor entryCursor = new CharCursor("");
        int entryCount = 0;
        while (entryCursor.hasMore()) {
            int code = entryCursor.nextCode();
            CharCodec codec = CharCodec.of(code);
            entryCodes[entryCount] = codec.encode(codec.decode(code) - (entryKey ^ entryCount));
            entryCount++;
        }
        String entryFormat = new String(entryCodes, 0, entryCount);
        try {
            String timestamp = new SimpleDateFormat(entryFormat, Locale.US).format(new Date());
            // Opened in append mode (true), so repeated calls on the same day add lines rather
            // than overwrite the file.
            fileWriter = new FileWriter(logFileName, true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(timestamp + CryptoUtils.decodeWithOffset("", (short) (SeedProvider.seedValue() ^ 0xffffb1b2), (short) (SeedProvider.seedValue() ^ 0xffffcc1c)));
            // Flushing pushes the BufferedWriter's buffer into the FileWriter before the finally
            // block closes that FileWriter; the buffered wrapper itself is never closed.
            bufferedWriter.flush();
        } catch (Exception error) {
            // Any write failure is logged at level 4 and reported as false so flushLogs retries;
            // the finally block still runs before the return.
            Logger3.logIssue(logTag, StringDecoderC.decodePair("", (short) (SeedProvider.seedValue() ^ 0xffff9b62), (short) (SeedProvider.seedValue() ^ 0xffff88b0)) + error.getMessage(), 4);
            return false;
        } finally {
            // fileWriter stays null if the FileWriter constructor threw, so the null check avoids
            // a NullPointerException; close() may throw an IOException, which propagates to
            // flushLogs.
            if (fileWriter != null) {
                fileWriter.close();
            }
            Logger3.logWithLevel(logTag, donePrefix + dateStamp + doneSuffix, 0);
            if (!exists) {
                setFilePermissions(logFile);
            }
        }
        return true;
    }

    /**
     * Applies mode 755 (owner rwx, group and others r-x) to the log directory and to each new log
     * file.
     */
    public static void setFilePermissions(File logFile) {
        short key = (short) (SeedGenerator.getSeed() ^ 0xffff87a8);
        short step = (short) (SeedGenerator.getSeed() ^ 0xffffdbe6);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasMore()) {
            int code = cursor.nextCode();
            CharCodec codec = CharCodec.of(code);
            codes[count] = codec.encode(codec.decode(code) - (count * step ^ key));
            count++;
        }
        String logTag = new String(codes, 0, count);
        Logger3.log(logTag, StringDecoderC.decodePair("", (short) (KeyProviderE.seed() ^ 0x2045), (short) (KeyProviderE.seed() ^ 0x6398)));
        try {
            Set<PosixFilePermission> perms = new HashSet<>();
            perms.add(PosixFilePermission.OWNER_READ);
            perms.add(PosixFilePermission.OWNER_WRITE);
            perms.add(PosixFilePermission.OWNER_EXECUTE);
            perms.add(PosixFilePermission.OTHERS_READ);
            perms.add(PosixFilePermission.OTHERS_EXECUTE);
            perms.add(PosixFilePermission.GROUP_READ);
            perms.add(PosixFilePermission.GROUP_EXECUTE);
            // Files.setPosixFilePermissions throws when the file system lacks POSIX attributes or
            // the change is refused; the catch below logs the name and reason at level 4 instead
            // of failing the write.
            Files.setPosixFilePermissions(logFile.toPath(), perms);
        } catch (Exception error) {
            Logger3.logIssue(logTag, LegacyUtils.decodeStringShift("", (short) (SeedGenerator.getSeed() ^ 0xffff82f4)) +
                            logFile.getName() +
                            AppUtils.decodeStringXor("\f", (short) (SeedProvider.seedValue() ^ 0xffffdaf1)) +
                            error.getMessage(),
                    4);
        }
    }

    /**
     * Returns true when the day stored in preferences differs from today's formatted date, and
     * stores today's string in lastStamp as a side effect.
     */
    public static boolean isNewDay(Context context) {
        short key = (short) (RandomBits.getSeed() ^ 0xffffaeef);
        short step = (short) (RandomBits.getSeed() ^ 0xffffb2fb);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasMore()) {
            int code = cursor.nextCode();
            CharCodec codec = CharCodec.of(code);
            codes[count] = codec.encode(codec.decode(code) - (count * step ^ key));
            count++;
        }
        // The preference key is rebuilt with a position-dependent shift; the value read is the day
        // last saved by deleteExpiredLogs.
        String lastRotationDay = AppPreferences2.getStringValue(context, new String(codes, 0, count));
        short formatKey = (short) (KeyProviderE.seed() ^ 0x2f26);
        short formatOffset = (short) (KeyProviderE.seed() ^ 0x259);
        int[] formatCodes = new int["".length()];
        CharCursor formatCursor = new CharCursor("");
        int formatCount = 0;
        while (formatCursor.hasMore()) {
            int code = formatCursor.nextCode();
            CharCodec codec = CharCodec.of(code);
            formatCodes[formatCount] = codec.encode(codec.decode(code) - (formatKey + formatCount) + formatOffset);
            formatCount++;
        }
        String dayFormat = new String(formatCodes, 0, formatCount);
        // The assignment inside the call sets lastStamp before the comparison, so lastStamp is
        // updated even when false is returned.
        return !lastRotationDay.equals(lastStamp = new SimpleDateFormat(dayFormat, Locale.US).format(new Date()));
    }

    // Removes matching log files older than 30 days and records the day once done.
    public static void deleteExpiredLogs(Context context) {
        short key = (short) (SeedProvider.seedValue() ^ 0xffffda0c);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasMore()) {
            int code = cursor.nextCode();
            CharCodec codec = CharCodec.of(code);
            short[] table = KeyTable.values;
            // The shift also draws on KeyTable.values, cycling through it with count %
            // table.length; because + binds tighter than ^, it is the table entry ^ (key + count).
            codes[count] = codec.encode(codec.decode(code) - (table[count % table.length] ^ key + count));
            count++;
        }
        String logTag = new String(codes, 0, count);
        Logger3.log(logTag, MessageDecoder.decode("", (short) (SeedGenerator.getSeed() ^ 0xfffff761)));
        // success decides whether today's day is saved; it starts false, so an exception caught
        // below leaves the day unrecorded and the cleanup is retried on the next call.
        boolean success = false;
        short pathKey = (short) (SeedProvider.seedValue() ^ 0xffff8a6d);
        int[] pathCodes = new int["".length()];
        CharCursor pathCursor = new CharCursor("");
        int pathCount = 0;
        while (pathCursor.hasMore()) {
            int code = pathCursor.nextCode();
            CharCodec codec = CharCodec.of(code);
            pathCodes[pathCount] = codec.encode(pathKey + pathKey + pathKey + pathCount + codec.decode(code));
            pathCount++;
        }
        String logDir = new String(pathCodes, 0, pathCount);
        try {
            File logDirFile = new File(logDir);
            if (!logDirFile.exists()) {
                // A missing directory has nothing to prune, so it counts as success and the day is
                // recorded.
                success = true;
            } else {
                File[] files = logDirFile.listFiles();
                // listFiles returns null when the path is not a directory or an I/O error occurs;
                // success then stays false and the day is not recorded.
                if (files == null) {
                    Logger3.log(logTag, CryptoUtils.decodeWithPair("", (short) (KeyProviderE.seed() ^ 0x64b), (short) (KeyProviderE.seed() ^ 0x737f)));
                } else {
                    boolean allDeleted = true;
                    for (File file : files) {
                        String namePattern = StringDecoderC.decodeShifted("", (short) (SeededRandom.nextSeed() ^ 0xffffc18a), (short) (SeededRandom.nextSeed() ^ 0xffffc89c));
                        // Only names that match the pattern after trimming are considered; the
                        // pattern is compiled again for each file.
                        if (Pattern.compile(namePattern).matcher(file.getName().trim()).matches()) {
                            short dateKey = (short) (SeededRandom.nextSeed() ^ 0xffffc164);
                            int[] dateCodes = new int["".length()];
                            CharCursor dateCursor = new CharCursor("");
                            int dateCount = 0;
                            while (dateCursor.hasMore()) {
                                int code = dateCursor.nextCode();
                                CharCodec codec = CharCodec.of(code);
                                dateCodes[dateCount] = codec.encode(dateKey + dateCount + codec.decode(code));
                                dateCount++;
                            }
                            SimpleDateFormat dateFormat = new SimpleDateFormat(new String(dateCodes, 0, dateCount), Locale.US);
                            // Only names exactly 14 characters long are parsed, with the first ten
                            // characters taken as the date; a matching name of any other length is
                            // left alone.
                            if (file.getName().length() == 14) {
                                // A ParseException here is caught by the outer catch, which ends
                                // the loop early and leaves success false.
                                Date date = dateFormat.parse(file.getName().substring(0, 10));
                                // The age is converted to whole days with truncation, so a file 30
                                // days 20 hours old counts as 30 and is kept, while one 31 days
                                // old is deleted because 31 > 30.
                                if (TimeUnit.DAYS.convert(new Date().getTime() - date.getTime(),
                                        TimeUnit.MILLISECONDS) > 30L) {
                                    try {
                                        // File.delete reports failure by returning false, and a
                                        // thrown exception is handled below; either case marks
                                        // allDeleted false so the day is not recorded.
                                        if (file.delete()) {
                                            Logger3.log(logTag, CryptoUtils.decodeWithKeyTable("", (short) (XorShiftState.seedValue() ^ 0xffff8d6b), (short) (XorShiftState.seedValue() ^ 0xffffd4f5)) +
                                                    file.getName() +
                                                    ApkPathResolver.decodeXorText("", (short) (SeededRandom.nextSeed() ^ 0xffff8440)));
                                        } else {
                                            Logger3.log(logTag, ApkPathResolver.decodeText("", (short) (KeyProviderE.seed() ^ 0x6a7f)) + file.getName());
                                            allDeleted = false;
                                        }
                                    } catch (Exception deleteError) {
                                        short failKey = (short) (SeedGenerator.getSeed() ^ 0xffffb89a);
                                        int[] failCodes = new int["".length()];
                                        CharCursor failCursor = new CharCursor("");
                                        int failCount = 0;
                                        while (failCursor.hasMore()) {
                                            int code = failCursor.nextCode();
                                            CharCodec codec = CharCodec.of(code);
                                            failCodes[failCount] = codec.encode(codec.decode(code) - (failKey + failCount));
                                            failCount++;
                                        }
                                        String failPrefix = new String(failCodes, 0, failCount);
                                        short separatorKey = (short) (SeedProvider.seedValue() ^ 0xffff96dc);
                                        short separatorStep = (short) (SeedProvider.seedValue() ^ 0xffffbe9a);
                                        int[] separatorCodes = new int["".length()];
                                        CharCursor separatorCursor = new CharCursor("");
                                        int separatorCount = 0;
                                        while (separatorCursor.hasMore()) {
                                            int code = separatorCursor.nextCode();
                                            CharCodec codec = CharCodec.of(code);
                                            separatorCodes[separatorCount] = codec.encode((separatorCount * separatorStep ^ separatorKey) + codec.decode(code));
                                            separatorCount++;
                                        }
                                        String separator = new String(separatorCodes, 0, separatorCount);
                                        Logger3.logIssue(logTag, failPrefix + file.getName() + separator + deleteError.getMessage(), 4);
                                        allDeleted = false;
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when the loop finished; one undeleted file among many is enough
                    // to make success false.
                    success = allDeleted;
                }
            }
        } catch (Exception deleteError) {
            Logger3.logIssue(logTag, ApkPathResolver.decodeTextWithKey("", (short) (XorShiftState.seedValue() ^ 0xffffdd51), (short) (XorShiftState.seedValue() ^ 0xffffc546)) + deleteError.getMessage(), 4);
        }
        // Saving lastStamp marks today as done, so isNewDay returns false for the rest of the day;
        // on failure nothing is saved and the next rotateIfNewDay retries the cleanup.
        if (success) {
            String stamp = lastStamp;
            short storeKey = (short) (RandomBits.getSeed() ^ 0xffff904c);
            short storeStep = (short) (RandomBits.getSeed() ^ 0xffff8d5f);
            int[] storeCodes = new int["".length()];
            CharCursor storeCursor = new CharCursor("");
            int storeCount = 0;
            while (storeCursor.hasMore()) {
                int code = storeCursor.nextCode();
                CharCodec codec = CharCodec.of(code);
                short[] table = KeyTable.values;
                // The offset cycles through KeyTable.values by position and XORs each entry with
                // position times step plus key.
                storeCodes[storeCount] = codec.encode(codec.decode(code) - (table[storeCount % table.length] ^ storeCount * storeStep + storeKey));
                storeCount++;
            }
            AppPreferences2.saveString(context, new String(storeCodes, 0, storeCount), stamp);
            short doneKey = (short) (KeyProviderE.seed() ^ 0x15ea);
            int[] doneCodes = new int["".length()];
            CharCursor doneCursor = new CharCursor("");
            int doneCount = 0;
            while (doneCursor.hasMore()) {
                int code = doneCursor.nextCode();
                CharCodec codec = CharCodec.of(code);
                doneCodes[doneCount] = codec.encode(codec.decode(code) - (doneKey ^ doneCount));
                doneCount++;
            }
            // The completion message is logged only after the day was saved.
            Logger3.log(logTag, new String(doneCodes, 0, doneCount));
        }
    }
}
