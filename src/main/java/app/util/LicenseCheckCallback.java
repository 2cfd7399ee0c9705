/*
 * Receives EnrollResponse results for a LicenseManager and works on it only through
 * LicenseManager's static helpers. onSuccess notifies the owner and then logs the response body,
 * or a separate message when the result is null. onError builds one message from the error text,
 * the availability flag and the code, and logs it at level 4. A 500 error with isLicenseAvailable
 * equal to 0 notifies the owner, clears its license state and reports false to its callback. Every
 * other error goes to the owner's state monitor if one exists.
 */
package app.util;

public class LicenseCheckCallback implements ResultCallback12<EnrollResponse> {
    public final LicenseManager owner;

    public LicenseCheckCallback(LicenseManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(EnrollResponse result) {
        // Runs before the null check, so the owner is notified even when the result is null.
        LicenseManager.triggerNotify(owner);
        String TAG = AppUtils.decodeString("", (short) (RandomBits.getSeed() ^ 0x79e6));
        if (result != null) {
            StringBuilder sb = new StringBuilder();
            short key1 = (short) (SeedGenerator.getSeed() ^ 0xfffff5be);
            short key2 = (short) (SeedGenerator.getSeed() ^ (-28427));
            // decode the obfuscated text character by character
            int[] codes = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(nextChar);
                int code = category.encodeValue(nextChar);
                short[] table = ShortTable.table;
                codes[i] = category.decodeValue((table[i % table.length] ^ (key1 + key1 + i * key2)) + code);
                i++;
            }
            // The logged text is a prefix built at run time followed by result.getBody(), logged
            // at level 0.
            Logger3.log(TAG, sb.append(new String(codes, 0, i)).append(result.getBody()).toString(), 0);
            return;
        }
        Logger3.log(TAG, ApkPathResolver.decodeXorText("", (short) (RandomBits.getSeed() ^ 15023)), 0);
    }

    @Override
    public void onError(int errorCode, String errorMsg, int isLicenseAvailable) {
        StringBuilder sb = new StringBuilder();
        // decode the obfuscated text character by character
        short key = (short) (SeedGenerator.getSeed() ^ 0xffffb2db);
        int[] codes = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            codes[i] = category.decodeValue(key + key + i + category.encodeValue(nextChar));
            i++;
        }
        StringBuilder message = sb.append(new String(codes, 0, i)).append(errorMsg);
        short tableKey = (short) (RandomBits.getSeed() ^ 0x2f36);
        int[] codes2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int j = 0;
        while (charCursor2.hasNext()) {
            int nextChar = charCursor2.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            int code = category.encodeValue(nextChar);
            short[] table = ShortTable.table;
            codes2[j] = category.decodeValue(code - (table[j % table.length] ^ (tableKey + j)));
            j++;
        }
        // The message is assembled in this order: prefix, errorMsg, a second text,
        // isLicenseAvailable, a third text, errorCode.
        String text = message.append(new String(codes2, 0, j)).append(isLicenseAvailable)
                .append(AppUtils.decodeStringWithKey("", (short) (SeededRandom.nextInt() ^ 0xffffd250))).append(errorCode)
                .toString();
        short tagKey = (short) (SeedMixer.getSeed() ^ 0xfffff989);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int k = 0;
        while (tagCursor.hasNext()) {
            int nextChar = tagCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            tagCodes[k] = category.decodeValue(tagKey + tagKey + tagKey + k + category.encodeValue(nextChar));
            k++;
        }
        String TAG = new String(tagCodes, 0, k);
        // The error is logged at level 4 before any branching, so every error path records it.
        Logger3.log(TAG, text, 4);
        // Only a 500 error with availability 0 changes the license state. A 500 error with any
        // other flag behaves like a non-500 error.
        if (errorCode == 500) {
            if (isLicenseAvailable == 0) {
                Logger3.log(TAG, StringDecoderC.decodeStringWithKeysA("", (short) (KeyProviderE.getKey() ^ 0xffff9231), (short) (KeyProviderE.getKey() ^ 0xffffd377)), 0);
                // The order is notify, then applyLicenseState with both flags false, then
                // onLicenseChange(false) on the owner's callback.
                LicenseManager.triggerNotify(this.owner);
                LicenseManager.applyLicenseState(this.owner, false, false);
                LicenseManager.getCallback(this.owner).onLicenseChange(false);
                return;
            } else if (LicenseManager.getStateMonitor(this.owner) != null) {
                LicenseManager.getStateMonitor(this.owner).onLicenseFailure();
                return;
            } else {
                return;
            }
        }
        // Without a state monitor, the error is only logged and nothing else happens.
        if (LicenseManager.getStateMonitor(this.owner) != null) {
            LicenseManager.getStateMonitor(this.owner).onLicenseFailure();
        }
    }
}
