/*
 * Appends timestamped lines to a dated log file under a base directory, and deletes log files
 * older than 31 days. writeLog retries appendToLogFile while it returns false. appendToLogFile
 * creates the directory if needed, names the file from the current date, appends one line, closes
 * the writer and sets POSIX permissions on a newly created file through grantFilePermissions.
 * purgeIfOutdated asks isLogOutdated, which compares a date stored in AppPreferences2 with today
 * and records today's stamp in lastLogStamp. purgeOldLogs then saves that stamp after a fully
 * successful purge, so the check must run first. Tags and message text are built at run time from
 * seed-derived keys.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class FileLogger {

    /**
     * Computed once when the class initializes, so KeySeed must already return its seed by the
     * time FileLogger is first touched.
     */
    public static final String logTag = StringCipher.decodeWithKeys("", (short) (KeySeed.getSeed() ^ 0xffffcbe4), (short) (KeySeed.getSeed() ^ 0xffffcf5a));

    /**
     * Makes at most five calls to appendToLogFile. Each false return takes retry down by one; once
     * retry is 0, the short-circuit at the if skips the call and the loop breaks. Example: five
     * false returns take retry from 5 to 0, the sixth pass makes no call, and the
     * retries-exhausted message is logged. An IOException ends the method at once without that
     * message.
     */
    public static void writeLog(String input) {
        int retry = 5;
        String tag;
        while (true) {
            // decode the masked log tag
            short tagKey = (short) (KeySeed.getSeed() ^ 0xfffff9ed);
            int[] tagCodes = new int["".length()];
            CodePointReader tagCursor = new CodePointReader("");
            int tagIndex = 0;
            while (tagCursor.hasNext()) {
                int codePoint = tagCursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // Addition binds tighter than XOR, so the subtracted offset is table entry XOR
                // (tagKey + tagIndex). At position 2, for example, it is table[2 % length] ^
                // (tagKey + 2), and the table index wraps for long input.
                tagCodes[tagIndex] = codec.fromValue(value - (table[tagIndex % table.length] ^ tagKey + tagIndex));
                tagIndex++;
            }
            tag = new String(tagCodes, 0, tagIndex);
            try {
                // The retry check comes first, so an exhausted counter never triggers another
                // write attempt.
                if (retry > 0 && !appendToLogFile(input)) {
                    retry--;
                    continue;
                }
            }
            catch (IOException ex) {
                // Only an IOException reaches here; in appendToLogFile that comes from closing the
                // writer, because write failures are caught there and turned into a false return.
                AppLog.debug(tag, TextDecoder.decodeStringOffset("", (short) (OffsetSeed.getSeedInt() ^ 0xffff8f19)) + ex.getMessage());
                return;
            }
            break;
        }
        // Reached with retry at 0 only after five consecutive false returns.
        if (retry == 0) {
            AppLog.debug(tag, StringDecoder.decodeStringWithKey("", (short) (MaskSeed.getSeed() ^ 0x53af)));
        }
    }

    /**
     * Returns true once the line has been written and flushed, and false when the directory cannot
     * be created or writing throws. An IOException from closing the writer propagates to the
     * caller.
     */
    public static boolean appendToLogFile(String input) throws IOException {
        // decode the masked message parts
        short suffixKey = (short) (ShiftSeed.getSeed() ^ 0x46df);
        short suffixStep = (short) (ShiftSeed.getSeed() ^ 0x7ea7);
        int[] suffixCodes = new int["".length()];
        CodePointReader suffixCursor = new CodePointReader("");
        int suffixIndex = 0;
        while (suffixCursor.hasNext()) {
            int codePoint = suffixCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = KeyTable.values;
            // Multiplication, then addition, bind before XOR, so position 3 adds table[3 % length]
            // ^ (2 * suffixKey + 3 * suffixStep) to the code value.
            suffixCodes[suffixIndex] = codec.fromValue((table[suffixIndex % table.length] ^ suffixKey + suffixKey + suffixIndex * suffixStep) + value);
            suffixIndex++;
        }
        String closedSuffix = new String(suffixCodes, 0, suffixIndex);
        // closedPrefix and closedSuffix frame the date stamp in the message logged after the
        // writer closes, on both exit paths.
        String closedPrefix = TextCipher.decodeXorText("", (short) (OffsetSeed.getSeedInt() ^ 0xffffc245));

        short tagKey = (short) (SaltSeed.seedValue() ^ 0xffffa787);
        int[] tagCodes = new int["".length()];
        CodePointReader tagCursor = new CodePointReader("");
        int tagIndex = 0;
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code has 3 * tagKey plus its position subtracted, so position 0 loses 3 *
            // tagKey and position 1 loses one more.
            tagCodes[tagIndex] = codec.fromValue(codec.toValue(codePoint) - (tagKey + tagKey + tagKey + tagIndex));
            tagIndex++;
        }
        String tag = new String(tagCodes, 0, tagIndex);
        AppLog.debug(tag, StringUnscrambler.decodeWithOffset("", (short) (ShiftSeed.getSeed() ^ 0x3384)));

        short pathKey = (short) (KeySeed.getSeed() ^ 0xffff9e98);
        short pathStep = (short) (KeySeed.getSeed() ^ 0xfffff174);
        int[] pathCodes = new int["".length()];
        CodePointReader pathCursor = new CodePointReader("");
        int pathIndex = 0;
        while (pathCursor.hasNext()) {
            int codePoint = pathCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Position times pathStep is XORed with pathKey, and the result is added to the code
            // value.
            pathCodes[pathIndex] = codec.fromValue((pathIndex * pathStep ^ pathKey) + codec.toValue(codePoint));
            pathIndex++;
        }
        String basePath = new String(pathCodes, 0, pathIndex);

        File root = new File(basePath);

        try {
            // The directory is created only when it is missing, and permissions are set only on
            // one this call created. A failed mkdirs returns false, which writeLog counts as one
            // failed attempt.
            if (!root.exists()) {
                if (root.mkdirs()) {
                    grantFilePermissions(root);
                } else {
                    AppLog.print(tag, TextUnscrambler.decodeString("", (short) (KeySeed.getSeed() ^ 0xffffc70c), (short) (KeySeed.getSeed() ^ 0xffffdf00)), 0);
                    return false;
                }
            }
        }
        catch (Exception ex) {
            short errorKey = (short) (MixSeed.getSeed() ^ 0xffffae1a);
            short errorStep = (short) (MixSeed.getSeed() ^ 0xffffdd51);
            int[] errorCodes = new int["".length()];
            CodePointReader errorCursor = new CodePointReader("");
            int errorIndex = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                errorCodes[errorIndex] = codec.fromValue(codec.toValue(codePoint) - (errorKey + errorIndex) - errorStep);
                errorIndex++;
            }
            AppLog.report(tag, new String(errorCodes, 0, errorIndex), 4);
        }

        Locale locale = Locale.US;
        // The current date, formatted with Locale.US so digits stay ASCII, becomes part of the
        // file name. Every distinct formatted value therefore gets its own file.
        String dateTimeFormat = new SimpleDateFormat(TextDecoder.decodeStringKeyed("", (short) (XorShiftState.seedValue() ^ 0xffffc56a), (short) (XorShiftState.seedValue() ^ 0xffff8c43)), locale).format(new Date());
        String separator = StringDecoder.decodeStringOffset("", (short) (OffsetSeed.getSeedInt() ^ 0xffffbc77));

        short extensionKey = (short) (MixSeed.getSeed() ^ 0xffff8d04);
        short extensionStep = (short) (MixSeed.getSeed() ^ 0xffffcfe0);
        int[] extensionCodes = new int["".length()];
        CodePointReader extensionCursor = new CodePointReader("");
        int extensionIndex = 0;
        while (extensionCursor.hasNext()) {
            int codePoint = extensionCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            extensionCodes[extensionIndex] = codec.fromValue(codec.toValue(codePoint) - (extensionIndex * extensionStep ^ extensionKey));
            extensionIndex++;
        }
        String extension = new String(extensionCodes, 0, extensionIndex);

        // Concatenating the File uses its path string, giving directory, separator, date stamp and
        // extension.
        String logPath = root + separator + dateTimeFormat + extension;
        File logFile = new File(logPath);
        // Despite its name, this holds whether the file already existed before the write.
        // Permissions are granted later only when it did not, that is, for a file this call
        // created.
        boolean firstLog = logFile.exists();

        // Left null until the writer opens, so cleanup closes it only when it was actually
        // created.
        FileWriter fileWriter = null;

        short stampKey = (short) (MixSeed.getSeed() ^ 0xffff9cc4);
        short stampStep = (short) (MixSeed.getSeed() ^ 0xffffa61c);
        int[] stampCodes = new int["".length()];
        CodePointReader stampCursor = new CodePointReader("");
        int stampIndex = 0;
        while (stampCursor.hasNext()) {
            int codePoint = stampCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code has the key plus its position subtracted and the step added back.
            stampCodes[stampIndex] = codec.fromValue(codec.toValue(codePoint) - (stampKey + stampIndex) + stampStep);
            stampIndex++;
        }
        String lineFormat = new String(stampCodes, 0, stampIndex);

        boolean written;
        try {
            try {
                // lineFormat gives the per-line timestamp, which prefixes every written line
                // separately from the file-name stamp.
                String Date2Z = new SimpleDateFormat(lineFormat, locale).format(new Date());
                // Append mode keeps earlier lines written on the same date.
                fileWriter = new FileWriter(logPath, true); //Set true for append mode
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);

                String inputLine = Date2Z + input;
                // A terminator is added so successive calls land on separate lines.
                inputLine += TextDecoder.decodeStringShift("", (short) (KeySeed.getSeed() ^ 0xffffddda));
                bufferedWriter.write(inputLine);
                // The flush is required because only fileWriter is closed later. Without it, text
                // still held by the BufferedWriter would never reach the file.
                bufferedWriter.flush();
                written = true;

            } catch (Exception e2) {
                AppLog.report(tag, StringUnscrambler.decodeWithDoubleKey("", (short) (XorShiftState.seedValue() ^ 0xffffc728)) + e2.getMessage(), 4);
                written = false;
            }
        }
        catch (Throwable t) {
            if (fileWriter != null) fileWriter.close();
            AppLog.print(tag, closedPrefix + dateTimeFormat + closedSuffix, 0);
            if (!firstLog) grantFilePermissions(logFile);
            throw t;
        }

        // Normal-path cleanup runs whether or not the write succeeded. An IOException from close
        // escapes here and ends writeLog's retry loop.
        if (fileWriter != null) fileWriter.close();
        AppLog.print(tag, closedPrefix + dateTimeFormat + closedSuffix, 0);
        if (!firstLog) grantFilePermissions(logFile);
        return written;
    }

    /**
     * Sets rwxr-x--- (owner all, group read and execute, others nothing) on the given file or
     * directory. Any failure, such as a file system without POSIX attributes or an I/O error, is
     * only reported and never thrown.
     */
    public static void grantFilePermissions(File fileDir) {
        String tag = StringDecoder.decodeStringWithKey("", (short) (SaltSeed.seedValue() ^ 0xffff882e));
        short messageKey = (short) (MaskSeed.getSeed() ^ 0x3609);
        int[] messageCodes = new int["".length()];
        CodePointReader messageCursor = new CodePointReader("");
        int messageIndex = 0;
        while (messageCursor.hasNext()) {
            int codePoint = messageCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code has 3 * messageKey plus its position added.
            messageCodes[messageIndex] = codec.fromValue(messageKey + messageKey + messageKey + messageIndex + codec.toValue(codePoint));
            messageIndex++;
        }
        AppLog.debug(tag, new String(messageCodes, 0, messageIndex));
        try {
            Set<PosixFilePermission> perms = new HashSet<>();
            perms.add(PosixFilePermission.OWNER_READ);
            perms.add(PosixFilePermission.OWNER_WRITE);
            perms.add(PosixFilePermission.OWNER_EXECUTE);
            perms.add(PosixFilePermission.GROUP_READ);
            perms.add(PosixFilePermission.GROUP_EXECUTE);
            Files.setPosixFilePermissions(fileDir.toPath(), perms);
        }
        catch (Exception ex)
        {
            // The report is built from a prefix, the file's name, a separator and the exception
            // message.
            String prefix = StringCipher.decodeWithKeyPair("", (short) (SaltSeed.seedValue() ^ 0xffff80af), (short) (SaltSeed.seedValue() ^ 0xffffe2f1)) + fileDir.getName();
            short separatorKey = (short) (OffsetSeed.getSeedInt() ^ 0xffffdac7);
            int[] separatorCodes = new int["".length()];
            CodePointReader separatorCursor = new CodePointReader("");
            int separatorIndex = 0;
            while (separatorCursor.hasNext()) {
                int codePoint = separatorCursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                separatorCodes[separatorIndex] = codec.fromValue(separatorKey + separatorIndex + codec.toValue(codePoint));
                separatorIndex++;
            }
            AppLog.report(tag, prefix + new String(separatorCodes, 0, separatorIndex) + ex.getMessage(), 4);
        }
    }

    public static String lastLogStamp = "";

    /**
     * Parses the stored date, then formats the current date and parses it back with the same
     * pattern, so both dates share that pattern's precision. The difference is converted to whole
     * days; TimeUnit truncates, so 31 days and 23 hours counts as 31, and only a value above 31
     * returns true.
     */
    public static boolean isLogOutdated(Context context)
    {
        String PROTOCOL_DATE_FORMAT = TextDecoder.decodeStringShift("", (short) (OffsetSeed.getSeedInt() ^ 0xffffc434));
        // Both names refer to one pattern, so the stamp saved by purgeOldLogs has the same form
        // that is read back here.
        String LOG_DATE_FORMAT = PROTOCOL_DATE_FORMAT;

        String savedDateString = AppPreferences2.getStringValue(context, StringUnscrambler.decodeWithDoubleKey("", (short) (RandomSeed.nextInt() ^ 0xffff87c5)));

        Date filterDate = null;
        Date tmpdate = null;
        try {
            filterDate = new SimpleDateFormat(PROTOCOL_DATE_FORMAT).parse(savedDateString);
            // lastLogStamp is updated only when the stored string parsed on the line above.
            lastLogStamp = new SimpleDateFormat(LOG_DATE_FORMAT, Locale.US).format(new Date());
            tmpdate = new SimpleDateFormat(PROTOCOL_DATE_FORMAT).parse(lastLogStamp);
        } catch (ParseException e) {
            short messageKey = (short) (MaskSeed.getSeed() ^ 0x1f4c);
            int[] messageCodes = new int["".length()];
            CodePointReader messageCursor = new CodePointReader("");
            int messageIndex = 0;
            while (messageCursor.hasNext()) {
                int codePoint = messageCursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                messageCodes[messageIndex] = codec.fromValue(value - (table[messageIndex % table.length] ^ messageKey + messageIndex));
                messageIndex++;
            }
            String message = new String(messageCodes, 0, messageIndex) + e.getMessage();
            AppLog.debug(StringDecoder.decodeStringWithKey("", (short) (SaltSeed.seedValue() ^ 0xffff8a65)), message);
        }

        long diff = (filterDate.getTime() - tmpdate.getTime());
        // The millisecond difference is truncated to whole days before the comparison with 31.
        long date = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

        return date > 31;
    }

    /**
     * Logs, then purges only when the check reports outdated. The check also refreshes
     * lastLogStamp, which purgeOldLogs saves afterwards.
     */
    public static void purgeIfOutdated(Context context)
    {
        AppLog.debug(TextDecoder.decodeStringOffset("", (short) (MixSeed.getSeed() ^ 0xffffb219)), StringCipher.decodeWithKeyPair("", (short) (ShiftSeed.getSeed() ^ 0xa6e), (short) (ShiftSeed.getSeed() ^ 0x6a99)));
        if (isLogOutdated(context)) purgeOldLogs(context);
    }

    /**
     * Deletes each file in the log folder that matches the name pattern, is exactly 22 characters
     * long and carries a date more than 31 days old. success becomes true when the folder is
     * missing, or when every attempted deletion succeeded. It stays false when listing fails or
     * any exception aborts the scan.
     */
    public static void purgeOldLogs(Context context){
        String tag = StringDecoder.decodeStringXor("", (short) (SaltSeed.seedValue() ^ 0xffffec12));
        AppLog.debug(tag, TextUnscrambler.decodeStringMixed("", (short) (KeySeed.getSeed() ^ 0xffffa792), (short) (KeySeed.getSeed() ^ 0xfffff503)));
        boolean success = false;

        short folderKey = (short) (MixSeed.getSeed() ^ 0xffffe9be);
        int[] folderCodes = new int["".length()];
        CodePointReader folderCursor = new CodePointReader("");
        int folderIndex = 0;
        while (folderCursor.hasNext()) {
            int codePoint = folderCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The key XOR position is added to each code value.
            folderCodes[folderIndex] = codec.fromValue((folderKey ^ folderIndex) + codec.toValue(codePoint));
            folderIndex++;
        }
        String folder_main = new String(folderCodes, 0, folderIndex);

        try {
            File f = new File(folder_main);
            // stays true only while every outdated log file could be deleted
            boolean allDeleted = true;
            if (f.exists())
            {
                // listFiles returns null when the path is not a directory or cannot be read, which
                // is handled by the else branch below.
                File[] files = f.listFiles();
                if (files != null) {

                    for (File inFile : files) {
                        // The pattern is rebuilt and compiled again for every file. matches()
                        // requires the whole trimmed name to fit, not just a prefix.
                        String pattern = TextCipher.decodeText("", (short) (RandomSeed.nextInt() ^ 0xffffdeee));

                        if (Pattern.compile(pattern).matcher(inFile.getName().trim()).matches()) {

                            SimpleDateFormat sdfSource = new SimpleDateFormat(StringUnscrambler.decodeWithOffset("", (short) (ShiftSeed.getSeed() ^ 0x6a30)), Locale.US);
                            //filename must be exactly 22 characters
                            if (inFile.getName().length() == 22) {
                                String inputDateStr = inFile.getName().substring(8, 18);

                                short prefixKey = (short) (MaskSeed.getSeed() ^ 0x737);
                                short prefixStep = (short) (MaskSeed.getSeed() ^ 0x1772);
                                int[] prefixCodes = new int["".length()];
                                CodePointReader prefixCursor = new CodePointReader("");
                                int prefixIndex = 0;
                                while (prefixCursor.hasNext()) {
                                    int codePoint = prefixCursor.next();
                                    CharCodec codec = CharCodec.of(codePoint);
                                    prefixCodes[prefixIndex] = codec.fromValue((prefixIndex * prefixStep ^ prefixKey) + codec.toValue(codePoint));
                                    prefixIndex++;
                                }
                                String s = new String(prefixCodes, 0, prefixIndex);
                                // This line goes straight to Android's Log.d instead of AppLog.
                                Log.d(tag, s + inputDateStr);

                                Date inputDate = sdfSource.parse(inputDateStr);
                                Date currDate = new Date();

                                // Age in milliseconds. A date later than now gives a negative
                                // value and is never deleted.
                                long diff = currDate.getTime() - inputDate.getTime();

                                // Truncation means a file 31 days and some hours old is kept, and
                                // one 32 days old is deleted.
                                if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) > 31L) {
                                    try {
                                        // delete() returns false rather than throwing when it
                                        // cannot remove the file; that case is handled in the else
                                        // branch.
                                        if (inFile.delete()) {
                                            short deletedKey = (short) (ShiftSeed.getSeed() ^ 0x4eeb);
                                            short deletedStep = (short) (ShiftSeed.getSeed() ^ 0x8e7);
                                            int[] deletedCodes = new int["".length()];
                                            CodePointReader deletedCursor = new CodePointReader("");
                                            int deletedIndex = 0;
                                            while (deletedCursor.hasNext()) {
                                                int codePoint = deletedCursor.next();
                                                CharCodec codec = CharCodec.of(codePoint);
                                                // Each code gets key plus position added and the
                                                // step subtracted.
                                                deletedCodes[deletedIndex] = codec.fromValue(deletedKey + deletedIndex + codec.toValue(codePoint) - deletedStep);
                                                deletedIndex++;
                                            }
                                            String deletedPrefix = new String(deletedCodes, 0, deletedIndex);
                                            String deletedName = deletedPrefix + inFile.getName();

                                            short suffixKey = (short) (SaltSeed.seedValue() ^ 0xffffe38a);
                                            short suffixStep = (short) (SaltSeed.seedValue() ^ 0xffffb939);
                                            int[] suffixCodes = new int["".length()];
                                            CodePointReader suffixCursor = new CodePointReader("");
                                            int suffixIndex = 0;
                                            while (suffixCursor.hasNext()) {
                                                int codePoint = suffixCursor.next();
                                                CharCodec codec = CharCodec.of(codePoint);
                                                // Each code has key plus position and then the step
                                                // subtracted.
                                                suffixCodes[suffixIndex] = codec.fromValue(codec.toValue(codePoint) - (suffixKey + suffixIndex) - suffixStep);
                                                suffixIndex++;
                                            }
                                            AppLog.debug(tag, deletedName + new String(suffixCodes, 0, suffixIndex));
                                        } else {
                                            short failedKey = (short) (MixSeed.getSeed() ^ 0xffffe1eb);
                                            short failedStep = (short) (MixSeed.getSeed() ^ 0xffffe8cf);
                                            int[] failedCodes = new int["".length()];
                                            CodePointReader failedCursor = new CodePointReader("");
                                            int failedIndex = 0;
                                            while (failedCursor.hasNext()) {
                                                int codePoint = failedCursor.next();
                                                CharCodec codec = CharCodec.of(codePoint);
                                                int value = codec.toValue(codePoint);
                                                short[] table = KeyTable.values;
                                                // The subtracted offset is table entry XOR (position
                                                // * failedStep + failedKey), with the table index
                                                // wrapping.
                                                failedCodes[failedIndex] = codec.fromValue(value - (table[failedIndex % table.length] ^ failedIndex * failedStep + failedKey));
                                                failedIndex++;
                                            }
                                            AppLog.debug(tag, new String(failedCodes, 0, failedIndex) + inFile.getName());
                                            // One undeleted file is enough to keep the purge date
                                            // from being saved.
                                            allDeleted = false;
                                        }
                                    } catch (Exception ex) {
                                        AppLog.report(tag, StringDecoder.decodeStringOffset("", (short) (OffsetSeed.getSeedInt() ^ 0xffffcaff)) + inFile.getName() + TextUnscrambler.decodeStringKeys("", (short) (OffsetSeed.getSeedInt() ^ 0xffffda6b), (short) (OffsetSeed.getSeedInt() ^ 0xffff9d80)) + ex.getMessage(), 4);
                                        allDeleted = false;
                                    }
                                }
                            }
                        }
                    }
                    // Set only after the whole listing has been scanned.
                    success = allDeleted;
                }
                else
                {
                    // An unreadable listing leaves success false, so no purge date is saved.
                    AppLog.debug(tag, StringCipher.decodeWithKeys("", (short) (SaltSeed.seedValue() ^ 0xffffc1bd), (short) (SaltSeed.seedValue() ^ 0xffffc0bf)));
                }
            }
            else
            {
                success = allDeleted;
            }

        } catch (Exception e) {
            // Reached on a pattern error, a date parse failure or any other exception outside the
            // per-file catch. The whole purge is treated as failed.
            short errorKey = (short) (SaltSeed.seedValue() ^ 0xfffff692);
            int[] errorCodes = new int["".length()];
            CodePointReader errorCursor = new CodePointReader("");
            int errorIndex = 0;
            while (errorCursor.hasNext()) {
                int codePoint = errorCursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                errorCodes[errorIndex] = codec.fromValue(codec.toValue(codePoint) - (errorKey + errorKey + errorIndex));
                errorIndex++;
            }
            AppLog.report(tag, new String(errorCodes, 0, errorIndex) + e.getMessage(), 4);
            success = false;
        }

        // The preference is updated only after a fully successful run, with whatever stamp
        // isLogOutdated last recorded.
        if (success)
        {
            // save the last purge date to the preferences
            String strDate = lastLogStamp;
            short prefKey = (short) (MaskSeed.getSeed() ^ 0x7bf1);
            int[] prefCodes = new int["".length()];
            CodePointReader prefCursor = new CodePointReader("");
            int prefIndex = 0;
            while (prefCursor.hasNext()) {
                int codePoint = prefCursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Each code has 2 * prefKey plus its position added, which rebuilds the preference
                // key for the saved stamp.
                prefCodes[prefIndex] = codec.fromValue(prefKey + prefKey + prefIndex + codec.toValue(codePoint));
                prefIndex++;
            }
            AppPreferences2.putStringValue(context, new String(prefCodes, 0, prefIndex), strDate);
            // Logged only after the new stamp has been handed to AppPreferences2.
            AppLog.debug(tag, StringUnscrambler.decodeWithTable("", (short) (XorShiftState.seedValue() ^ 0xffffa241)));
        }
    }
}
