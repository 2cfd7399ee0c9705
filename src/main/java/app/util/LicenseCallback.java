/*
 * Handles the result of a license enrollment request for a LicenseManager and logs what happened.
 * On success it notifies the manager and logs the response message, or a fixed message when the
 * response is null. On error it logs a message built from the error text, the availability flag
 * and the error code. Only error code 500 with an availability flag of 0 turns premium off and
 * reports the change; every other error goes to the manager's state monitor when one is set.
 */
package app.util;

public class LicenseCallback implements ResultCallback12<EnrollResponse> {
    public final LicenseManager manager;

    public LicenseCallback(LicenseManager licenseManager) {
        this.manager = licenseManager;
    }

    @Override
    public void onSuccess(EnrollResponse response) {
        // Notification happens before the response is checked, so it runs even when the response
        // is null.
        LicenseManager.triggerNotify(this.manager);
        String tag = CryptoUtils.decodeWithOffset("", (short) (SeedGenerator.getSeed() ^ (-17542)), (short) (SeedGenerator.getSeed() ^ (-11829)));
        // A non-null response is logged as a decoded prefix followed by its message; only a null
        // response reaches the inline decoding below.
        if (response != null) {
            Logger3.log(tag, StringDecoderC.decodeWithKeys("", (short) (KeySeed.getSeedInt() ^ (-7094)), (short) (KeySeed.getSeedInt() ^ (-29125))) + response.getMessage(), 0);
            return;
        }
        short key = (short) (KeyProviderE.getKey() ^ 23873);
        int[] decoded = new int[""
                .length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            // Position-dependent offset: twice the key plus the index is subtracted from each code
            // point.
            decoded[i] = category.decodeValue(category.codeOf(nextChar) - (key + key + i));
            i++;
        }
        Logger3.log(tag, new String(decoded, 0, i), 0);
    }

    @Override
    public void onError(int errorCode, String errorMsg, int isLicenseAvailable) {
        StringBuilder sb = new StringBuilder();
        short key = (short) (KeyProviderC.getKey() ^ (-22539));
        short key2 = (short) (KeyProviderC.getKey() ^ (-28640));
        int[] decoded = new int[""
                .length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            // Here the offset for position i is i times key2 XORed with key, added to the code
            // point.
            decoded[i] = category.decodeValue((i * key2 ^ key) + category.codeOf(nextChar));
            i++;
        }
        // Message order is prefix, errorMsg, separator, isLicenseAvailable, then the suffix
        // decoded below and finally errorCode.
        StringBuilder append = sb.append(new String(decoded, 0, i)).append(errorMsg).append(CryptoUtils.decodeString("", (short) (RandomBits.getKey() ^ 6732), (short) (RandomBits.getKey() ^ 9027))).append(isLicenseAvailable);
        short seed = (short) (SeedGenerator.getSeed() ^ (-10050));
        short seed2 = (short) (SeedGenerator.getSeed() ^ (-9887));
        int[] decoded2 = new int[""
                .length()];
        CharCursor charCursor2 = new CharCursor("");
        int j = 0;
        while (charCursor2.hasNext()) {
            int nextChar2 = charCursor2.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar2);
            // Unlike the loop above, this one subtracts seed plus the position and then seed2.
            decoded2[j] = category.decodeValue(category.codeOf(nextChar2) - (seed + j) - seed2);
            j++;
        }
        String message = append.append(new String(decoded2, 0, j)).append(errorCode).toString();
        String tag = LegacyUtils.decodeStringKeyed("", (short) (KeyProviderC.getKey() ^ (-9827)), (short) (KeyProviderC.getKey() ^ (-18952)));
        // Every error is logged with level argument 4 before any branching, while the other log
        // calls pass 0.
        Logger3.log(tag, message, 4);
        // Code 500 with a flag of 0 is the only path that changes the license state. It notifies
        // the manager, clears premium and reports false to the manager's callback.
        if (errorCode == 500) {
            if (isLicenseAvailable == 0) {
                Logger3.log(tag, AppUtils.decodeStringOffset("", (short) (KeyProviderC.getKey() ^ (-22002))), 0);
                LicenseManager.triggerNotify(this.manager);
                LicenseManager.applyPremiumState(this.manager, false);
                LicenseManager.getCallback(this.manager).onLicenseChange(false);
                return;
            } else if (LicenseManager.getStateMonitor(this.manager) != null) {
                LicenseManager.getStateMonitor(this.manager).onFailure();
                return;
            } else {
                return;
            }
        }
        // Any other error code reaches here; it also reports failure only when a monitor exists,
        // and does nothing otherwise.
        if (LicenseManager.getStateMonitor(this.manager) != null) {
            LicenseManager.getStateMonitor(this.manager).onFailure();
        }
    }
}
