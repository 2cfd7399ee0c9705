/*
 * Checks named configuration parameters for the app and collects the accepted values into a
 * Bundle, reporting rejected ones into an XmlDocument. The constructor builds twelve settable
 * parameter names and one queryable name and hands them to the ErrorCollector base through
 * addWarnings and addErrors. setParameter is called once per name/value pair. It rejects
 * unregistered names and empty values by adding an error node to mDoc, keeping it in lastError and
 * returning -1, and it throws ConfigException for values that break a per-parameter rule.
 * validateSettings reads what setParameter stored, so it must run after those calls; it enforces
 * an all-or-nothing group of six string settings and then passes settings and the stored Context
 * to DeviceGuardianUtils.processIntentExtras, while handleDoc answers queries by putting the app's
 * version name into lastError.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.zebra.mdna.dg.R;

/**
 * Holds the parameter name tables, the accumulated settings Bundle and the status of the last
 * call. One instance serves a whole configuration pass, since settings keeps its values across
 * setParameter calls.
 */
public class ConfigManager extends ErrorCollector {

    /**
     * Twelve parameter names built in the constructor and passed to addWarnings; setParameter
     * accepts a name only if warnings contains it.
     */
    public String[] requiredKeys;
    /**
     * Single-element array passed to addErrors; handleDoc accepts a query only if errors contains
     * it.
     */
    public String[] allKeys;
    /**
     * Context stored by the constructor and used by validateSettings and handleDoc for resources
     * and package info; setParameter uses its own Context argument instead.
     */
    public Context appContext = null;
    /**
     * Values accepted by setParameter, keyed by parameter name, with flags stored as booleans and
     * everything else as strings. validateSettings reads the string entries and then forwards the
     * whole Bundle.
     */
    public Bundle settings;
    /**
     * Status of the latest setParameter or handleDoc call, reset to 0 at the start of each; 0
     * means success, and handleDoc's default branch sets -1.
     */
    public int resultCode = 0;
    /**
     * Log tag shared by every LogHelper call in this class. It is static, so the static block sets
     * it once when the class loads, before any constructor runs.
     */
    public static String logTag = "";

    static {
        logTag = LegacyUtils.decodeStringOffset("", (short) (KeyProviderC.getKey() ^ 0xffffd40e));
    }

    /**
     * Fills requiredKeys with twelve names and allKeys with one. Each name comes either from a
     * helper call or from an inline loop that maps every character through CharCodec, shifts it by
     * a key and its position, and maps it back. Both arrays are complete before addWarnings and
     * addErrors receive them, and appContext and settings are assigned only after that.
     */
    public ConfigManager(Context val) {
        short key;
        short step;
        int[] codes;
        CharCursor cursor;
        int count;
        // Positions in this array are not used for lookup, because setParameter matches names
        // through its own hash switch, so the order here has no meaning for it.
        String[] names = new String[12];
        names[0] = StringDecoderC.decodeWithKeys("", (short) (RandomBits.getSeed() ^ 0x5fc3), (short) (RandomBits.getSeed() ^ 0x149c));
        names[1] = AppUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xfffff4d1));
        key = (short) (SeededRandom.nextInt() ^ 0xffffac8a);
        step = (short) (SeededRandom.nextInt() ^ 0xffffd33a);
        // Each inline loop of this form sizes codes to the source length and writes one output
        // code per input character, so count ends equal to that length and new String(codes, 0,
        // count) takes exactly the filled part.
        codes = new int["".length()];
        cursor = new CharCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec mapper = CharCodec.of(ch);
            int value = mapper.toInt(ch);
            short[] table = KeyTable.VALUES;
            // This variant also mixes in KeyTable.VALUES, indexed by count % table.length, so
            // inputs longer than the table reuse its entries from the start.
            codes[count] = mapper.fromInt((table[count % table.length] ^ key + key + count * step) + value);
            count++;
        }
        names[2] = new String(codes, 0, count);
        names[3] = ApkPathResolver.decodeLabel("", (short) (XorShiftState.seedValue() ^ 0xffffcb1c));
        names[4] = ApkPathResolver.decodeText("", (short) (RandomBits.getSeed() ^ 0xd32));
        key = (short) (RandomBits.getSeed() ^ 0x6972);
        codes = new int["".length()];
        cursor = new CharCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec mapper = CharCodec.of(ch);
            codes[count] = mapper.fromInt(mapper.toInt(ch) - (key + count));
            count++;
        }
        names[5] = new String(codes, 0, count);
        names[6] = StringDecoderC.decodeWithShift("", (short) (KeyProviderC.getKey() ^ 0xffffe311), (short) (KeyProviderC.getKey() ^ 0xffffd77e));
        key = (short) (SeedProvider.seedValue() ^ 0xffffe71e);
        step = (short) (SeedProvider.seedValue() ^ 0xffff90d8);
        codes = new int["".length()];
        cursor = new CharCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec mapper = CharCodec.of(ch);
            codes[count] = mapper.fromInt(key + count + mapper.toInt(ch) - step);
            count++;
        }
        names[7] = new String(codes, 0, count);
        key = (short) (RandomBits.getSeed() ^ 0x3858);
        step = (short) (RandomBits.getSeed() ^ 0x69f1);
        codes = new int["".length()];
        cursor = new CharCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec mapper = CharCodec.of(ch);
            codes[count] = mapper.fromInt(mapper.toInt(ch) - (key + count) - step);
            count++;
        }
        names[8] = new String(codes, 0, count);
        names[9] = LegacyUtils.decodeStringKeyed("", (short) (SeededRandom.nextInt() ^ 0xffffaebc), (short) (SeededRandom.nextInt() ^ 0xffffb47e));
        key = (short) (SeededRandom.nextInt() ^ 0xffffc94a);
        codes = new int["".length()];
        cursor = new CharCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec mapper = CharCodec.of(ch);
            codes[count] = mapper.fromInt(mapper.toInt(ch) - (key ^ count));
            count++;
        }
        names[10] = new String(codes, 0, count);
        names[11] = TextDecoder.decode("", (short) (SeededRandom.nextInt() ^ 0xffffb51d), (short) (SeededRandom.nextInt() ^ 0xffff9b83));
        // requiredKeys refers to the same array object as names, so a later write through either
        // reference is seen through both.
        requiredKeys = names;
        key = (short) (SeededRandom.nextInt() ^ 0xffff84dc);
        step = (short) (SeededRandom.nextInt() ^ 0xffffdbf4);
        codes = new int["".length()];
        cursor = new CharCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec mapper = CharCodec.of(ch);
            codes[count] = mapper.fromInt(mapper.toInt(ch) - (key + count) + step);
            count++;
        }
        allKeys = new String[]{new String(codes, 0, count)};
        // requiredKeys goes to addWarnings and allKeys goes to addErrors; setParameter later tests
        // names against warnings, and handleDoc tests them against errors.
        addWarnings(requiredKeys);
        addErrors(allKeys);
        appContext = val;
        // Starts empty for each instance; setParameter fills it and validateSettings reads it.
        settings = new Bundle();
    }

    /**
     * Validates one parameter and, on success, stores it in settings and returns 0. Unregistered
     * names and null or empty values are reported in mDoc, with the node kept in lastError and -1
     * returned. Values that break a parameter's rule throw ConfigException with a resource message
     * instead, so callers must handle both styles. Membership is checked first, so an unregistered
     * name with an empty value is reported as unknown rather than as empty.
     */
    public int setParameter(Context mContext, String paramName, String paramValue, XmlDocument mDoc) throws ConfigException {
        short key;
        short step;
        int[] codes;
        CharCursor cursor;
        int count;

        String elementName;
        // Cleared here so a success path can return it; every accepted case below sets it to 0
        // again.
        resultCode = 0;
        // Logs the raw name at level 0 before any check, so rejected names appear in the log too.
        LogHelper.log(logTag, LegacyUtils.decodeStringShift("", (short) (MersenneTwister.getSeedInt() ^ 0xffffd18d)) + paramName, 0);
        boolean isset;
        isset = warnings.contains(paramName);
        // Starts at 4 because the case 83118 branch below assigns nothing on a match. A name that
        // passes that branch's equals check therefore keeps 4 and gets the 36-character rule.
        int paramIndex = 4;
        key = (short) (SeededRandom.nextInt() ^ 0xffffdf9a);
        codes = new int["".length()];
        cursor = new CharCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec mapper = CharCodec.of(ch);
            codes[count] = mapper.fromInt(key + key + count + mapper.toInt(ch));
            count++;
        }
        // Element name used for every error node this method adds to mDoc, and also passed as the
        // second argument of getAttributeNode.
        elementName = new String(codes, 0, count);
        if (!isset) {
            key = (short) (KeyProviderC.getKey() ^ 0xffffed19);
            codes = new int["".length()];
            cursor = new CharCursor("");
            count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec mapper = CharCodec.of(ch);
                int value = mapper.toInt(ch);
                short[] table = KeyTable.VALUES;
                codes[count] = mapper.fromInt(value - (table[count % table.length] ^ key + count));
                count++;
            }
            // addElement creates the error element in mDoc, and the result of getAttributeNode is
            // kept in lastError for the caller, carrying the message that the entire configuration
            // was not processed.
            lastError = XmlDocumentUtils.getAttributeNode(XmlDocumentUtils.addElement(mDoc, elementName,
                            new String(codes, 0, count)),
                    elementName,
                    paramName,
                    paramValue,
                    mContext.getResources().getString(R.string.entire_configuration_is_not_processed));
            key = (short) (SeededRandom.nextInt() ^ 0xffffbe7b);
            codes = new int["".length()];
            cursor = new CharCursor("");
            count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec mapper = CharCodec.of(ch);
                int value = mapper.toInt(ch);
                short[] table = KeyTable.VALUES;
                codes[count] = mapper.fromInt((table[count % table.length] ^ key + key + count) + value);
                count++;
            }
            // Logged at level 4 rather than the level 0 used for the tracing lines, since this
            // call is being rejected.
            LogHelper.log(logTag, new String(codes, 0, count) + paramName, 4);
            // Returning here skips the value check, so the rest of the method runs only for
            // registered names.
            return -1;
        }
        // Null is tested first so isEmpty is never called on null. From here on paramValue is
        // non-null and non-empty, which the length and equalsIgnoreCase checks below rely on.
        if (paramValue == null || paramValue.isEmpty()) {
            key = (short) (SeedProvider.seedValue() ^ 0xffffddfa);
            codes = new int["".length()];
            cursor = new CharCursor("");
            count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec mapper = CharCodec.of(ch);
                codes[count] = mapper.fromInt(key + key + key + count + mapper.toInt(ch));
                count++;
            }
            // Same report shape as the unregistered-name case but with the null-or-empty message;
            // the paramValue passed in may itself be null here.
            lastError = XmlDocumentUtils.getAttributeNode(XmlDocumentUtils.addElement(mDoc, elementName,
                            new String(codes, 0, count)),
                    elementName,
                    paramName,
                    paramValue,
                    mContext.getResources().getString(R.string.param_value_is_null_or_empty));
            key = (short) (KeyProviderC.getKey() ^ 0xffffa4bb);
            step = (short) (KeyProviderC.getKey() ^ 0xffff850f);
            codes = new int["".length()];
            cursor = new CharCursor("");
            count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec mapper = CharCodec.of(ch);
                codes[count] = mapper.fromInt(key + count + mapper.toInt(ch) + step);
                count++;
            }
            LogHelper.log(logTag, new String(codes, 0, count), 4);
            return -1;
        }

        key = (short) (KeyProviderC.getKey() ^ 0xfffffc7f);
        codes = new int["".length()];
        cursor = new CharCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec mapper = CharCodec.of(ch);
            codes[count] = mapper.fromInt(key + key + key + count + mapper.toInt(ch));
            count++;
        }
        LogHelper.log(logTag, new String(codes, 0, count) + paramName, 0);
        // map the parameter name to its index, -1 if unknown
        switch (paramName.hashCode()) {
            // hashCode only narrows the candidates. Each case confirms with equals, so a different
            // name that shares the hash falls to -1 instead of being taken for a known parameter.
            case -981373428:
                if (!paramName.equals(TextDecoder.decode("", (short) (MersenneTwister.getSeedInt() ^ 0xffffc340),
                        (short) (MersenneTwister.getSeedInt() ^ 0xffffdc10)))) {
                    paramIndex = -1;
                    break;
                }
                paramIndex = 0;
                break;
            case -685444664:
                key = (short) (SeededRandom.nextInt() ^ 0xffffcda8);
                codes = new int["".length()];
                cursor = new CharCursor("");
                count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec mapper = CharCodec.of(ch);
                    codes[count] = mapper.fromInt(mapper.toInt(ch) - (key ^ count));
                    count++;
                }
                if (!paramName.equals(new String(codes, 0, count))) {
                    paramIndex = -1;
                    break;
                }
                paramIndex = 1;
                break;
            case -274394711:
                if (!paramName.equals(LegacyUtils.decodeStringKeyed("", (short) (MersenneTwister.getSeedInt() ^ 0xffffb93c),
                        (short) (MersenneTwister.getSeedInt() ^ 0xffffd3d6)))) {
                    paramIndex = -1;
                    break;
                }
                paramIndex = 2;
                break;
            case -147416212:
                key = (short) (RandomBits.getSeed() ^ 0x2d22);
                step = (short) (RandomBits.getSeed() ^ 0x114e);
                codes = new int["".length()];
                cursor = new CharCursor("");
                count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec mapper = CharCodec.of(ch);
                    codes[count] = mapper.fromInt(mapper.toInt(ch) - (key + count) - step);
                    count++;
                }
                if (!paramName.equals(new String(codes, 0, count))) {
                    paramIndex = -1;
                    break;
                }
                paramIndex = 3;
                break;
            case 83118:
                key = (short) (KeyProviderE.getKey() ^ 0x32c4);
                step = (short) (KeyProviderE.getKey() ^ 0x5889);
                codes = new int["".length()];
                cursor = new CharCursor("");
                count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec mapper = CharCodec.of(ch);
                    codes[count] = mapper.fromInt(key + count + mapper.toInt(ch) - step);
                    count++;
                }
                // A match in this branch leaves paramIndex at its initial 4, and a mismatch sets
                // -1; no break follows the assignment, but both paths reach the same break.
                if (!paramName.equals(new String(codes, 0, count))) {
                    paramIndex = -1;
                }
                break;
            case 63475452:
                if (!paramName.equals(StringDecoderC.decodeWithShift("", (short) (XorShiftState.seedValue() ^ 0xffff86bb),
                        (short) (XorShiftState.seedValue() ^ 0xffffd478)))) {
                    paramIndex = -1;
                    break;
                }
                paramIndex = 5;
                break;
            case 412280249:
                if (!paramName.equals(JarVerifier.decodeWithOffset("", (short) (SeededRandom.nextInt() ^ 0xffffc7b5)))) {
                    paramIndex = -1;
                    break;
                }
                paramIndex = 6;
                break;
            case 878800905:
                if (!paramName.equals(ApkPathResolver.decodeText("", (short) (RandomBits.getSeed() ^ 0x4366)))) {
                    paramIndex = -1;
                    break;
                }
                paramIndex = 7;
                break;
            case 930889987:
                key = (short) (RandomBits.getSeed() ^ 0x33d6);
                codes = new int["".length()];
                cursor = new CharCursor("");
                count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec mapper = CharCodec.of(ch);
                    codes[count] = mapper.fromInt((key ^ count) + mapper.toInt(ch));
                    count++;
                }
                if (!paramName.equals(new String(codes, 0, count))) {
                    paramIndex = -1;
                    break;
                }
                paramIndex = 8;
                break;
            case 1109135860:
                key = (short) (SeededRandom.nextInt() ^ 0xffffb788);
                step = (short) (SeededRandom.nextInt() ^ 0xffff99c8);
                codes = new int["".length()];
                cursor = new CharCursor("");
                count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec mapper = CharCodec.of(ch);
                    int value = mapper.toInt(ch);
                    short[] table = KeyTable.VALUES;
                    codes[count] = mapper.fromInt((table[count % table.length] ^ key + key + count * step) + value);
                    count++;
                }
                if (!paramName.equals(new String(codes, 0, count))) {
                    paramIndex = -1;
                    break;
                }
                paramIndex = 9;
                break;
            case 1372295841:
                if (!paramName.equals(AppUtils.decodeString("", (short) (KeyProviderC.getKey() ^ 0xffffa732)))) {
                    paramIndex = -1;
                    break;
                }
                paramIndex = 10;
                break;
            case 1967532549:
                key = (short) (SeedGenerator.getSeed() ^ 0xffffd42e);
                step = (short) (SeedGenerator.getSeed() ^ 0xffffc6b2);
                codes = new int["".length()];
                cursor = new CharCursor("");
                count = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec mapper = CharCodec.of(ch);
                    codes[count] = mapper.fromInt(key + count + mapper.toInt(ch) + step);
                    count++;
                }
                if (!paramName.equals(new String(codes, 0, count))) {
                    paramIndex = -1;
                    break;
                }
                paramIndex = 11;
                break;
            default:
                paramIndex = -1;
                break;
        }
        // The two values that the flag parameters are compared against, case-insensitively; both
        // are built on every call, even for string parameters that never use them.
        String disabledValue = StringDecoderC.decodeWithMask("", (short) (KeyProviderC.getKey() ^ 0xffffdc3c), (short) (KeyProviderC.getKey() ^ 0xffff8875));
        String enabledValue = LegacyUtils.decodeStringShift("", (short) (KeyProviderC.getKey() ^ 0xffffa382));
        switch (paramIndex) {
            case 0:
                // Any value other than enabledValue stores false, whatever its text, so nothing is
                // rejected for this parameter.
                if (paramValue.equalsIgnoreCase(enabledValue)) {
                    settings.putBoolean(paramName, true);
                } else {
                    settings.putBoolean(paramName, false);
                }
                resultCode = 0;
                break;

            case 1:
                // Only values that DeviceGuardianUtils.isHttpUrl accepts are stored. Others throw
                // before putString, so any value stored by an earlier call for this name stays.
                if (!DeviceGuardianUtils.isHttpUrl(paramValue)) {
                    throw new ConfigException(mContext.getResources().getString(R.string.invalid_firebase_url));
                }
                settings.putString(paramName, paramValue);
                resultCode = 0;
                break;

            case 2:
                // Both the disabledValue branch and the fallback store false, so the outcome
                // matches case 0: only enabledValue yields true.
                if (paramValue.equalsIgnoreCase(enabledValue)) {
                    settings.putBoolean(paramName, true);
                } else if (paramValue.equalsIgnoreCase(disabledValue)) {
                    settings.putBoolean(paramName, false);
                } else {
                    settings.putBoolean(paramName, false);
                }
                resultCode = 0;
                break;

            case 3:
                // Stored as given, with no check beyond the non-empty test above.
                settings.putString(paramName, paramValue);
                resultCode = 0;
                break;

            case 4:
                // Length must be exactly 36: a 36-character value is stored, while 35 or 37
                // characters throw.
                if (paramValue.length() != 36) {
                    throw new ConfigException(mContext.getResources().getString(R.string.invalid_sid));
                }
                settings.putString(paramName, paramValue);
                resultCode = 0;
                break;

            case 5:
                // Inclusive range of 30 to 100 characters: lengths 30 and 100 pass, while 29 and
                // 101 throw.
                if (paramValue.length() < 30 || paramValue.length() > 100) {
                    throw new ConfigException(mContext.getResources().getString(R.string.invalid_appid));
                }
                settings.putString(paramName, paramValue);
                resultCode = 0;
                break;

            case 6:
                // Exactly 28 characters; any other length throws before the value is stored.
                if (paramValue.length() != 28) {
                    throw new ConfigException(mContext.getResources().getString(R.string.invalid_customerid));
                }
                settings.putString(paramName, paramValue);
                resultCode = 0;
                break;

            case 7:
                // Strict flag: disabledValue gives false, enabledValue gives true and any other
                // text throws, unlike cases 0 and 2, which fall back to false.
                if (paramValue.equalsIgnoreCase(disabledValue)) {
                    settings.putBoolean(paramName, false);
                } else {
                    if (!paramValue.equalsIgnoreCase(enabledValue)) {
                        throw new ConfigException(mContext.getResources().getString(R.string.invalid_enable_checkout));
                    }
                    settings.putBoolean(paramName, true);
                }
                resultCode = 0;
                break;

            case 8:
                if (paramValue.equalsIgnoreCase(disabledValue)) {
                    settings.putBoolean(paramName, false);
                } else {
                    if (!paramValue.equalsIgnoreCase(enabledValue)) {
                        // Same strict rule as case 7, but the thrown message comes from
                        // R.string.invalid_appid.
                        throw new ConfigException(mContext.getResources().getString(R.string.invalid_appid));
                    }
                    settings.putBoolean(paramName, true);
                }
                resultCode = 0;
                break;

            case 9:
                // Inclusive range of 10 to 100 characters, so a 9-character value throws.
                if (paramValue.length() < 10 || paramValue.length() > 100) {
                    throw new ConfigException(mContext.getResources().getString(R.string.invalid_projectid));
                }
                settings.putString(paramName, paramValue);
                resultCode = 0;
                break;

            case 10:
                if (paramValue.equalsIgnoreCase(enabledValue)) {
                    settings.putBoolean(paramName, true);

                } else if (paramValue.equalsIgnoreCase(disabledValue)) {
                    settings.putBoolean(paramName, false);

                } else if (!paramValue.equalsIgnoreCase(JarVerifier.decodeWithXor("", (short) (KeyProviderE.getKey() ^ 0x11c4)))) {
                    throw new ConfigException(mContext.getResources().getString(R.string.invalid_enable_logging_params));
                }
                resultCode = 0;
                break;

            case 11:
                // Same 30 to 100 character range as case 5, reported with the API key message.
                if (paramValue.length() < 30 || paramValue.length() > 100) {
                    throw new ConfigException(mContext.getResources().getString(R.string.invalid_apikey));
                }
                settings.putString(paramName, paramValue);
                resultCode = 0;
                break;

            default:
                // Reached for paramIndex -1, meaning the name passed warnings.contains but matched
                // none of the switch's names; it is then reported in mDoc like an unregistered
                // name.
                lastError = XmlDocumentUtils.getAttributeNode(XmlDocumentUtils.addElement(mDoc, elementName,
                                JarVerifier.decodeWithDoubleKey("", (short) (SeedGenerator.getSeed() ^ 0xffffbfb5))),
                        elementName,
                        paramName,
                        paramValue,
                        mContext.getResources().getString(R.string.wrong_value_of_param_name));
                return -1;
        }
        // Only accepted values reach this log, because every rejection has already returned or
        // thrown.
        LogHelper.print(logTag, AppUtils.decodeStringWithKey("", (short) (SeededRandom.nextInt() ^ 0xffffaea4)), 0);
        // Always 0 here, because each non-default case sets resultCode to 0.
        return resultCode;
    }

    /**
     * Checks the stored settings after the setParameter calls and then passes them on. Six string
     * keys form a group, and ConfigException is thrown before processIntentExtras runs if the rule
     * fails. For example, with only serverKeys[2] set, hasValue becomes true and serverKeys[0] is
     * empty, so it throws; with none of the six set, the check passes.
     */
    public void validateSettings() throws ConfigException {
        short key;
        short step;
        int[] codes;
        CharCursor cursor;
        int count;
        key = (short) (SeededRandom.nextInt() ^ 0xffffefab);
        codes = new int["".length()];
        cursor = new CharCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec mapper = CharCodec.of(ch);
            codes[count] = mapper.fromInt(mapper.toInt(ch) - (key + count));
            count++;
        }
        boolean hasValue = false;
        LogHelper.log(logTag, new String(codes, 0, count), 0);
        String[] serverKeys = new String[6];
        serverKeys[0] = StringDecoderC.decodeWithShift("", (short) (XorShiftState.seedValue() ^ 0xffffc9ba), (short) (XorShiftState.seedValue() ^ 0xffffc647));
        // Read right after its key is built. Bundle.getString yields null for a missing or
        // non-string entry, and TextUtils.isEmpty treats null as empty, so a boolean stored under
        // this key counts as absent.
        boolean firstEmpty = TextUtils.isEmpty(settings.getString(serverKeys[0]));
        key = (short) (SeedProvider.seedValue() ^ 0xffff930d);
        step = (short) (SeedProvider.seedValue() ^ 0xfffff89f);
        codes = new int["".length()];
        cursor = new CharCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec mapper = CharCodec.of(ch);
            codes[count] = mapper.fromInt(key + count + mapper.toInt(ch) - step);
            count++;
        }
        serverKeys[1] = new String(codes, 0, count);
        key = (short) (MersenneTwister.getSeedInt() ^ 0xffffb3c6);
        step = (short) (MersenneTwister.getSeedInt() ^ 0xffff9fb8);
        codes = new int["".length()];
        cursor = new CharCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec mapper = CharCodec.of(ch);
            codes[count] = mapper.fromInt(mapper.toInt(ch) - (key + count) - step);
            count++;
        }
        serverKeys[2] = new String(codes, 0, count);
        serverKeys[3] = LegacyUtils.decodeStringKeyed("", (short) (MersenneTwister.getSeedInt() ^ 0xffffbb0e), (short) (MersenneTwister.getSeedInt() ^ 0xffffd0f6));
        key = (short) (SeedGenerator.getSeed() ^ 0xffffe6a3);
        codes = new int["".length()];
        cursor = new CharCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec mapper = CharCodec.of(ch);
            codes[count] = mapper.fromInt(mapper.toInt(ch) - (key ^ count));
            count++;
        }
        serverKeys[4] = new String(codes, 0, count);
        key = (short) (SeedProvider.seedValue() ^ 0xffff8152);
        step = (short) (SeedProvider.seedValue() ^ 0xffffce81);
        codes = new int["".length()];
        cursor = new CharCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec mapper = CharCodec.of(ch);
            codes[count] = mapper.fromInt(mapper.toInt(ch) - (count * step ^ key));
            count++;
        }
        serverKeys[5] = new String(codes, 0, count);
        // once any server setting is given, all of them are required
        if (!firstEmpty || !TextUtils.isEmpty(settings.getString(serverKeys[5])) || !TextUtils.isEmpty(settings.getString(serverKeys[4]))
                || !TextUtils.isEmpty(settings.getString(serverKeys[3])) || !TextUtils.isEmpty(settings.getString(serverKeys[2]))
                || !TextUtils.isEmpty(settings.getString(serverKeys[1]))) {
            key = (short) (KeyProviderC.getKey() ^ 0xfffff225);
            step = (short) (KeyProviderC.getKey() ^ 0xffff820a);
            codes = new int["".length()];
            cursor = new CharCursor("");
            count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec mapper = CharCodec.of(ch);
                codes[count] = mapper.fromInt(mapper.toInt(ch) - (key + count) + step);
                count++;
            }
            LogHelper.log(logTag, new String(codes, 0, count), 0);
            // hasValue stays false only when all six are empty, which lets an entirely absent
            // group pass the next check.
            hasValue = true;
        }
        // Reads each key a second time, including serverKeys[0], instead of reusing firstEmpty; a
        // single empty or missing entry is enough to throw.
        if (hasValue && (TextUtils.isEmpty(settings.getString(serverKeys[0])) || TextUtils.isEmpty(settings.getString(serverKeys[5]))
                || TextUtils.isEmpty(settings.getString(serverKeys[4])) || TextUtils.isEmpty(settings.getString(serverKeys[3]))
                || TextUtils.isEmpty(settings.getString(serverKeys[2])) || TextUtils.isEmpty(settings.getString(serverKeys[1])))) {
            // Uses appContext from the constructor, so this throw path needs that Context to be
            // non-null.
            throw new ConfigException(appContext.getResources().getString(R.string.all_server_config_not_present));
        }
        // Reached only when the group is either complete or entirely absent; settings is passed
        // with its booleans and unchecked strings as well.
        DeviceGuardianUtils.processIntentExtras(settings, appContext);
    }

    /**
     * Answers a query named elementNameString. A name not in errors is reported in mDoc as
     * unsupported and returns -1. Positions 0 and 1 of errors put the app's version name into
     * lastError and return 0, so on success lastError carries the answer rather than an error. Any
     * other position is reported as a wrong query and returns -1. getPackageInfo can throw
     * PackageManager.NameNotFoundException, which is declared and passed on to the caller.
     */
    @Override
    public int handleDoc(String elementNameString, XmlDocument mDoc) throws PackageManager.NameNotFoundException, Exception {
        short key;
        short step;
        int[] codes;
        CharCursor cursor;
        int count;
        LogHelper.log(logTag, AppUtils.decodeString("", (short) (KeyProviderE.getKey() ^ 0x119d)) + elementNameString, 0);
        // Reset so a successful query returns 0; the unsupported-name path below returns -1
        // directly without touching it.
        resultCode = 0;
        boolean iscontain;
        iscontain = errors.contains(elementNameString);
        key = (short) (MersenneTwister.getSeedInt() ^ 0xffff9ba5);
        step = (short) (MersenneTwister.getSeedInt() ^ 0xffffa303);
        codes = new int["".length()];
        cursor = new CharCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec mapper = CharCodec.of(ch);
            int value = mapper.toInt(ch);
            short[] table = KeyTable.VALUES;
            codes[count] = mapper.fromInt((table[count % table.length] ^ key + key + count * step) + value);
            count++;
        }
        // Element name for both error reports below.
        String elementName = new String(codes, 0, count);
        if (!iscontain) {
            key = (short) (XorShiftState.seedValue() ^ 0xffffd330);
            codes = new int["".length()];
            cursor = new CharCursor("");
            count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec mapper = CharCodec.of(ch);
                codes[count] = mapper.fromInt((key ^ count) + mapper.toInt(ch));
                count++;
            }
            // A query has no value of its own, so elementNameString fills both the name and value
            // arguments.
            lastError = XmlDocumentUtils.getAttributeNode(XmlDocumentUtils.addElement(mDoc, elementName,
                            new String(codes, 0, count)),
                    elementName,
                    elementNameString,
                    elementNameString,
                    appContext.getResources().getString(R.string.param_query_is_not_supported));
            return -1;
        }
        // Position in errors picks the answer; contains has already succeeded, so index is never
        // -1 here.
        int index = errors.indexOf(elementNameString);
        switch (index) {
            case 0:
                // Looks up this app's own package with flags 0 and keeps only its versionName.
                lastError = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
                resultCode = 0;
                break;
            case 1:
                // Same lookup as index 0, so both positions give the same answer.
                lastError = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
                resultCode = 0;
                break;
            default:
                // Reached for any other position in errors; unlike the unsupported case, it also
                // sets resultCode so that the shared return gives -1.
                lastError = XmlDocumentUtils.getAttributeNode(XmlDocumentUtils.addElement(mDoc, elementName,
                                ApkPathResolver.decodeText("", (short) (KeyProviderC.getKey() ^ 0xffffb1bd))),
                        elementName, elementNameString, elementNameString,
                        appContext.getResources().getString(R.string.wrong_value_of_param_query));
                resultCode = -1;
                break;
        }
        return resultCode;
    }
}
