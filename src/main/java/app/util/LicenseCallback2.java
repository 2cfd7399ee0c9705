/*
 * Receives the result of an enroll request on behalf of a LicenseManager. On success it notifies
 * the manager and logs the response details, or a fixed message when the result is null. On error
 * it logs the message and code. Then it either clears the license state and reports the change, or
 * hands the failure to the manager's state monitor.
 */
package app.util;

/**
 * Callback for license validation results; logs them and updates the license state of its
 * {@link LicenseManager}.
 */
public class LicenseCallback2 implements ResultCallback<EnrollResponse> {
    
    public final LicenseManager owner;
    
    /**
     * Creates a license callback bound to a {@link LicenseManager} instance.
     * @param owner the {@link LicenseManager} instance this callback belongs to
     */
    public LicenseCallback2(final LicenseManager owner) {
        this.owner = owner;
    }
    
    @Override
    public void onSuccess(final EnrollResponse result) {
        // The manager is notified first, whatever the result holds.
        LicenseManager.triggerNotify(owner);
        final short key1 = (short) (RuntimeSeed.value() ^ 0xffffd642);
        final short key2 = (short) (RuntimeSeed.value() ^ 0xffff939f);
        // Decode the log tag one code point at a time.
        final int[] codePoints = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Each code point is shifted back by key1 plus its index and then by key2, inside the
            // GlyphMapper's range, so the same input code point maps differently at different
            // positions.
            codePoints[count] = mapper.encode(mapper.decode(codePoint) - (key1 + count) - key2);
            count++;
        }
        final String callbackTag = new String(codePoints, 0, count);
        if (result != null) {
            Logger3.log(
                    callbackTag,
                    LegacyUtils.decodeStringKeyed("", (short) (SeededRandom.nextInt() ^ 0xffff8ccb),
                            (short) (SeededRandom.nextInt() ^ 0xffff9d70)) + result.getDetails(),
                    0
            );
        } else {
            Logger3.log(
                    callbackTag,
                    MessageDecoder.decode("", (short) (SessionSeed.value() ^ 0xcf2)),
                    0
            );
        }
    }
    
    @Override
    public void onError(final int errorCode, final String errorMsg, final int isLicenseAvailable) {
        final String errorText = ApkPathResolver.decodeXorShift("", (short) (SeededRandom.nextInt() ^ 0xffffad08))
                + errorMsg
                + JarVerifier.decodeWithKey("", (short) (BuildSeed.value() ^ 0xffffb070))
                + errorCode;
        final String callbackTag = StringDecoderC.decodeWithKeyPair("", (short) (RuntimeSeed.value() ^ 0xfffff320),
                (short) (RuntimeSeed.value() ^ 0xffff9b91));
        
        // Every error is logged at level 4 before any branching; the success path logs at level 0.
        Logger3.log(callbackTag, errorText, 4);
        
        // Only code 500 with isLicenseAvailable equal to 0 changes the license state. Every other
        // error, including a 500 with a nonzero flag, goes to the state monitor's handleFailure,
        // and it is only logged when no monitor is set.
        if (errorCode == 500) {
            if (isLicenseAvailable == 0) {
                Logger3.log(
                        callbackTag,
                        AssetDecoder.decode("", (short) (MersenneTwister.getSeedInt() ^ 0xffffa12f),
                                (short) (MersenneTwister.getSeedInt() ^ 0xffffa2e5)),
                        0
                );
                LicenseManager.triggerNotify(owner);
                // Both license flags are set to false before onLicenseChange(false) fires, so the
                // callback sees the updated state.
                LicenseManager.applyLicenseState(owner, false, false);
                LicenseManager.getCallback(owner).onLicenseChange(false);
            } else if (LicenseManager.getStateMonitor(owner) != null) {
                LicenseManager.getStateMonitor(owner).handleFailure();
            }
        } else if (LicenseManager.getStateMonitor(owner) != null) {
            LicenseManager.getStateMonitor(owner).handleFailure();
        }
    }
}
