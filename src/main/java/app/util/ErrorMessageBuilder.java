/*
 * Turns numeric error codes and server error messages into user-facing text, and maps messages
 * back to codes. buildErrorTexts logs the code and message, picks a title from the app's string
 * resources by code, and builds a body that ends with the code. classifyErrorCode maps a message
 * to a code from 700 to 708 by which checked text it contains. buildErrorTexts reads resources
 * through DeviceGuardianApp.appContext, which must be set before it runs.
 */
package app.util;

import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.R;

/**
 * Utility for building meaningful error messages from error codes.
 */
public class ErrorMessageBuilder {
    /**
     * Built once per instance from a key read at construction; the class holds no other state, so
     * instances are interchangeable.
     */
    public final String tag = LegacyUtils.decodeStringShift("", (short) (KeyProviderC.key() ^ 0xffffb1db));

    /**
     * Builds detailed error messages from error codes
     * @param errorCode The error code received
     * @param errorMessage Original error message
     * @return Tuple of [title, detailed message]
     */
    public String[] buildErrorTexts(int errorCode, String errorMessage) {
        // The log line is built as prefix, code, separator, then the caller's message, before the
        // switch below can replace that message.
        StringBuilder logBuilder = new StringBuilder()
                .append(JarVerifier.decodeWithDoubleKey("", (short) (SeedGenerator.getSeed() ^ 0xffffaed5)))
                .append(errorCode);
        // The separator is assembled one code point at a time from a shifted literal; each
        // CharCodec turns a code point into a value and back, so the shift is applied in that
        // codec's value space.
        short separatorKey = (short) (KeyProviderC.key() ^ 0xffffc364);
        int[] separatorCodes = new int["".length()];
        CodePointReader separatorReader = new CodePointReader("");
        int separatorLength = 0;
        while (separatorReader.hasNext()) {
            int codePoint = separatorReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.keys;
            // Addition binds tighter than XOR, so the shift is keys[i % keys.length] XOR
            // (separatorKey + i); the modulo wraps the position around KeyTable.keys for texts
            // longer than the table.
            separatorCodes[separatorLength] = codec.fromValue(value - (keys[separatorLength % keys.length] ^ separatorKey + separatorLength));
            separatorLength++;
        }
        String logMessage = logBuilder.append(new String(separatorCodes, 0, separatorLength)).append(errorMessage).toString();
        short logTagKey = (short) (SeedProvider.seedValue() ^ 0xffffd0a6);
        int[] logTagCodes = new int["".length()];
        CodePointReader logTagReader = new CodePointReader("");
        int logTagLength = 0;
        while (logTagReader.hasNext()) {
            int codePoint = logTagReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.keys;
            logTagCodes[logTagLength] = codec.fromValue((keys[logTagLength % keys.length] ^ logTagKey + logTagKey + logTagLength) + value);
            logTagLength++;
        }
        // Logging happens before any resource lookup, so the raw code and message are recorded
        // even if a later getString call fails.
        Logger3.log(new String(logTagCodes, 0, logTagLength), logMessage);

        String title;
        String bodyMessage;
        // Check the error code to customize the message
        switch (errorCode) {
            // Codes 13 and 14 get update-failure titles; only the title changes, and the caller's
            // errorMessage stays as the body text.
            case 13:
                title = DeviceGuardianApp.appContext.getString(R.string.device_status_update_failed_title);
                break;
            case 14:
                title = DeviceGuardianApp.appContext.getString(R.string.play_sound_update_failed_title);
                break;
            // Codes 400, 401, 500 and 503 each map to their own title resource, again keeping the
            // caller's message.
            case 400:
                title = DeviceGuardianApp.appContext.getString(R.string.bad_request);
                break;
            case 401:
                title = DeviceGuardianApp.appContext.getString(R.string.unauthorised_request);
                break;
            case 500:
                title = DeviceGuardianApp.appContext.getString(R.string.internal_server_error);
                break;
            case 503:
                title = DeviceGuardianApp.appContext.getString(R.string.service_unavailable);
                break;
            // Any other code, including 700 to 708 from classifyErrorCode, falls here: the title
            // becomes the connection-failure text and errorMessage is overwritten, so for
            // errorCode 404 the body starts with unable_to_reach_server instead of the server's
            // text.
            default:
                title = DeviceGuardianApp.appContext.getString(R.string.server_connection_is_failed);
                errorMessage = DeviceGuardianApp.appContext.getString(R.string.unable_to_reach_server);
                break;
        }
        // The body is started only after the switch so that the default branch's replacement
        // message is the one shown.
        StringBuilder bodyBuilder = new StringBuilder().append(errorMessage);
        short gapKey = (short) (BuildSeedSource.nextInt() ^ 0xffff8aa9);
        int[] gapCodes = new int["".length()];
        CodePointReader gapReader = new CodePointReader("");
        int gapLength = 0;
        while (gapReader.hasNext()) {
            int codePoint = gapReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            gapCodes[gapLength] = codec.fromValue(gapKey + gapKey + gapKey + gapLength + codec.toValue(codePoint));
            gapLength++;
        }
        // The body order is message, a gap text, the localised error_code label, a second text,
        // the number itself and a closing text.
        bodyBuilder.append(new String(gapCodes, 0, gapLength))
                .append(DeviceGuardianApp.appContext.getString(R.string.error_code));
        short codeKey = (short) (KeySource.value() ^ 0xffffa9ea);
        short codeOffset = (short) (KeySource.value() ^ 0xffff90c6);
        int[] codeCodes = new int["".length()];
        CodePointReader codeReader = new CodePointReader("");
        int codeLength = 0;
        while (codeReader.hasNext()) {
            int codePoint = codeReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codeCodes[codeLength] = codec.fromValue(codeKey + codeLength + codec.toValue(codePoint) + codeOffset);
            codeLength++;
        }
        // append(int) writes the code in decimal, so code 503 appears as the digits 503 in the
        // body.
        bodyMessage = bodyBuilder.append(new String(codeCodes, 0, codeLength)).append(errorCode)
                .append(AppUtils.decodeWithOffset("", (short) (KeySeed.value() ^ 0xffffa5b9))).toString();

        // The array always has two elements: the title first, the body second.
        return new String[]{title, bodyMessage};
    }

    /**
     * Maps an error message to an error code between 701 and 708 by the text it
     * contains, or to 700 if none of the checked texts is found.
     */
    public int classifyErrorCode(String errorMessage) {
        // The log prefix is computed fresh on each call, then joined with the raw message before
        // any classification.
        StringBuilder logBuilder = new StringBuilder();
        short prefixKey = (short) (BuildSeedSource.nextInt() ^ 0xffffc12f);
        short prefixStep = (short) (BuildSeedSource.nextInt() ^ 0xffffb20a);
        int[] prefixCodes = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.keys;
            prefixCodes[prefixLength] = codec.fromValue((keys[prefixLength % keys.length] ^ prefixKey + prefixKey + prefixLength * prefixStep) + value);
            prefixLength++;
        }
        String logMessage = logBuilder.append(new String(prefixCodes, 0, prefixLength)).append(errorMessage).toString();
        String logTag = TextDecoder.decode("", (short) (KeyProviderE.key() ^ 0x2ef7));
        // Logged at level 2 through Logger3.logAtLevel; the same tag is reused for the result line
        // at the end.
        Logger3.logAtLevel(logTag, logMessage, 2);
        int errorCode = 700; // Default generic error code
        // A null errorMessage throws NullPointerException here, after it has been logged as the
        // text null. toUpperCase uses the default locale, and every check below searches this
        // upper-cased copy.
        String upperCaseErrorMessage = errorMessage.toUpperCase();

        short firstKey = (short) (KeySeed.value() ^ 0xffffb052);
        int[] firstCodes = new int["".length()];
        CodePointReader firstReader = new CodePointReader("");
        int firstLength = 0;
        while (firstReader.hasNext()) {
            int codePoint = firstReader.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            firstCodes[firstLength] = codec.fromValue(codec.toValue(codePoint) - (firstKey + firstKey + firstKey + firstLength));
            firstLength++;
        }
        // Checks run in a fixed order and the first text found wins, so a message containing both
        // the first and the fifth text yields 701, not 705.
        if (upperCaseErrorMessage.contains(new String(firstCodes, 0, firstLength))) {
            errorCode = 701;
        }
        else if (upperCaseErrorMessage.contains(JarVerifier.decodeString("", (short) (KeySeed.value() ^ 0xffffaf47)))) {
            errorCode = 702;
        }
        else if (upperCaseErrorMessage.contains(PairKeyDecoder.decodeShifted("", (short) (KeyProviderC.key() ^ 0xffffa0c7), (short) (KeyProviderC.key() ^ 0xffffc808)))) {
            errorCode = 703;
        }
        else {
            // The remaining texts are built only inside the else branches, so each one is computed
            // only when every earlier check has failed.
            short fourthKey = (short) (KeyProviderE.key() ^ 0x6621);
            short fourthOffset = (short) (KeyProviderE.key() ^ 0x7f79);
            int[] fourthCodes = new int["".length()];
            CodePointReader fourthReader = new CodePointReader("");
            int fourthLength = 0;
            while (fourthReader.hasNext()) {
                int codePoint = fourthReader.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                fourthCodes[fourthLength] = codec.fromValue(fourthKey + fourthLength + codec.toValue(codePoint) - fourthOffset);
                fourthLength++;
            }
            if (upperCaseErrorMessage.contains(new String(fourthCodes, 0, fourthLength))) {
                errorCode = 704;
            }
            else {
                short fifthKey = (short) (KeySeed.value() ^ 0xffffc9d4);
                short fifthOffset = (short) (KeySeed.value() ^ 0xffffa3d0);
                int[] fifthCodes = new int["".length()];
                CodePointReader fifthReader = new CodePointReader("");
                int fifthLength = 0;
                while (fifthReader.hasNext()) {
                    int codePoint = fifthReader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    fifthCodes[fifthLength] = codec.fromValue(codec.toValue(codePoint) - (fifthKey + fifthLength) - fifthOffset);
                    fifthLength++;
                }
                if (upperCaseErrorMessage.contains(new String(fifthCodes, 0, fifthLength))) {
                    errorCode = 705;
                }
                else {
                    short sixthKey = (short) (KeySeed.value() ^ 0xffff82a7);
                    short sixthStep = (short) (KeySeed.value() ^ 0xffffb15c);
                    int[] sixthCodes = new int["".length()];
                    CodePointReader sixthReader = new CodePointReader("");
                    int sixthLength = 0;
                    while (sixthReader.hasNext()) {
                        int codePoint = sixthReader.nextCodePoint();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.toValue(codePoint);
                        short[] keys = KeyTable.keys;
                        sixthCodes[sixthLength] = codec.fromValue(value - (keys[sixthLength % keys.length] ^ sixthLength * sixthStep + sixthKey));
                        sixthLength++;
                    }
                    // This and the next two checks give 706, 707 and 708; if nothing matches
                    // anywhere, errorCode keeps its starting value 700.
                    if (upperCaseErrorMessage.contains(new String(sixthCodes, 0, sixthLength))) {
                        errorCode = 706;
                    }
                    else if (upperCaseErrorMessage.contains(AppUtils.decodeStringOffset("", (short) (KeyProviderC.key() ^ 0xffffbf30)))) {
                        errorCode = 707;
                    }
                    else if (upperCaseErrorMessage.contains(DualKeyDecoder.decodeWithKeys("", (short) (KeySeed.value() ^ 0xffffcb2d), (short) (KeySeed.value() ^ 0xffff8e96)))) {
                        errorCode = 708;
                    }
                }
            }
        }

        // The chosen code is logged as a suffix to a fixed text before it is returned, so each
        // call leaves one input line and one result line in the log.
        Logger3.log(logTag, PairKeyDecoder.decodeMixed("", (short) (KeyProviderC.key() ^ 0xffff9b6f), (short) (KeyProviderC.key() ^ 0xffffe606)) + errorCode);
        return errorCode;
    }
}
