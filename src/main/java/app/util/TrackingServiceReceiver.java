/*
 * Reacts to broadcasts for a TrackingService by comparing the intent's action with strings built
 * at runtime and taking the first branch that matches. The first branch reads three int extras,
 * enables or disables the service by comparing the first two, updates threshold state kept in
 * AppPreferences2, and may send a follow-up broadcast restricted to this app. The other branches
 * set the service's upload-pending flag and then dispatch enable or disable, two of them based on
 * a boolean extra. Broadcasts without an action, or whose action matches none of the strings, are
 * ignored apart from logging.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zebra.mdna.dg.TrackingService;

public class TrackingServiceReceiver extends BroadcastReceiver {
    /**
     * Every enable, disable and threshold dispatch in onReceive targets this one service instance.
     */
    public final TrackingService service;
    public TrackingServiceReceiver(TrackingService service) {
        this.service = service;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action skips everything, which also keeps the later equals calls on the action
        // from throwing.
        if (intent.getAction() != null) {
            Logger3.log(TrackingService.logTag, CryptoUtils.decodeWithKeyTable("", (short) (SeededRandom.nextInt() ^ 0xffffdf38), (short) (SeededRandom.nextInt() ^ 0xffffd0fe)) + intent.getAction(), 0);
            if (intent.getAction().equals(ApkPathResolver.decodeXorText("", (short) (KeyProviderC.getKey() ^ 0xffffe1b0)))) {
                // A missing extra gives -1, so with both counts missing the check below compares
                // -1 with -1 and takes the enable path.
                int remainingCheckouts = intent.getIntExtra(ApkPathResolver.decodeText("", (short) (KeyProviderE.getKey() ^ 0x404f)), -1);
                // The extra's name is built at runtime: each code point's CharCodec value is
                // lowered by maxKey plus its index and the results joined; the other loops in this
                // method have the same shape with different key arithmetic.
                short maxKey = (short) (MersenneTwister.getSeedInt() ^ 0xffff8774);
                int[] maxChars = new int["".length()];
                CodePointReader maxReader = new CodePointReader("");
                int maxLength = 0;
                while (maxReader.hasNext()) {
                    int codePoint = maxReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    maxChars[maxLength] = codec.fromValue(codec.toValue(codePoint) - (maxKey + maxLength));
                    maxLength++;
                }
                int maxCheckoutTimesAllowed = intent.getIntExtra(new String(maxChars, 0, maxLength), -1);
                // The 9999 default means no value was sent; the branch chain below tests for it
                // before using idleTimeout2.
                int idleTimeout2 = intent.getIntExtra(StringDecoderC.decodeWithKeys("", (short) (KeyProviderC.getKey() ^ 0xffffe6b5), (short) (KeyProviderC.getKey() ^ 0xffff8267)), 9999);
                Logger3.log(TrackingService.logTag, CryptoUtils.decodeString("", (short) (KeyProviderE.getKey() ^ 0x583f), (short) (KeyProviderE.getKey() ^ 0x2e24)) + remainingCheckouts, 0);
                Logger3.log(TrackingService.logTag, ApkPathResolver.decodeTextWithKey("", (short) (KeyProviderE.getKey() ^ 0x6a0b), (short) (KeyProviderE.getKey() ^ 0x2923)) + maxCheckoutTimesAllowed, 0);
                Logger3.log(TrackingService.logTag, LegacyUtils.decodeStringKeyed("", (short) (AppSeedSource.getSeed() ^ 0xffffa8c2), (short) (AppSeedSource.getSeed() ^ 0xffff9e40)) + idleTimeout2, 0);
                // For example, remainingCheckouts 3 with a maximum of 5 enables the service, while
                // 6 disables it.
                if (remainingCheckouts <= maxCheckoutTimesAllowed) {
                    short messageKey = (short) (MersenneTwister.getSeedInt() ^ 0xfffff6cf);
                    int[] messageChars = new int["".length()];
                    CodePointReader messageReader = new CodePointReader("");
                    int messageLength = 0;
                    while (messageReader.hasNext()) {
                        int codePoint = messageReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        messageChars[messageLength] = codec.fromValue(codec.toValue(codePoint) - (messageKey ^ messageLength));
                        messageLength++;
                    }
                    Logger3.log(TrackingService.logTag, new String(messageChars, 0, messageLength), 0);
                    TrackingService.dispatchEnable(this.service);
                } else {
                    short messageKey = (short) (SeededRandom.nextInt() ^ 0xfffff196);
                    short messageStep = (short) (SeededRandom.nextInt() ^ 0xffff957a);
                    int[] messageChars = new int["".length()];
                    CodePointReader messageReader = new CodePointReader("");
                    int messageLength = 0;
                    while (messageReader.hasNext()) {
                        int codePoint = messageReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        messageChars[messageLength] = codec.fromValue(codec.toValue(codePoint) - (messageLength * messageStep ^ messageKey));
                        messageLength++;
                    }
                    Logger3.log(TrackingService.logTag, new String(messageChars, 0, messageLength), 0);
                    TrackingService.dispatchDisable(this.service);
                }
                // 9999 here also means no stored value, checked below before the intent's
                // idleTimeout2 is considered.
                int idleDefault = AppPreferences2.getIdleDefault(context);
                // These four strings serve as a log message and as preference keys, built before
                // the branching so the threshold block and the flag block below share them.
                String eventIdle = StringDecoderC.decodeWithKeyPair("", (short) (RandomBits.getSeed() ^ 0x44c0), (short) (RandomBits.getSeed() ^ 0x5e29));
                short modeKey = (short) (RandomBits.getSeed() ^ 0x3245);
                int[] modeChars = new int["".length()];
                CodePointReader modeReader = new CodePointReader("");
                int modeLength = 0;
                while (modeReader.hasNext()) {
                    int codePoint = modeReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    modeChars[modeLength] = codec.fromValue(codec.toValue(codePoint) - (modeKey + modeKey + modeLength));
                    modeLength++;
                }
                String lowBatteryModeOn = new String(modeChars, 0, modeLength);
                short prefKey = (short) (XorShiftState.seedValue() ^ 0xffff9637);
                int[] prefChars = new int["".length()];
                CodePointReader prefReader = new CodePointReader("");
                int prefLength = 0;
                while (prefReader.hasNext()) {
                    int codePoint = prefReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    prefChars[prefLength] = codec.fromValue(prefKey + prefKey + prefLength + codec.toValue(codePoint));
                    prefLength++;
                }
                String idleDefaultSP = new String(prefChars, 0, prefLength);
                String continueAutoCheckoutEvent = JarVerifier.decodeWithTable("", (short) (SeedProvider.seedValue() ^ 0xffffce87));
                // A stored idle default takes precedence over the intent's idleTimeout2; if
                // neither is set, the low-battery state is cleared.
                if (idleDefault != 9999) {
                    // The state changes only when the count crosses the stored default: with a
                    // default of 20, a count of 15 while not low saves true and reports once, a
                    // later 14 does nothing, and 25 while low clears it.
                    if (remainingCheckouts <= AppPreferences2.getIdleDefault(context) && !AppPreferences2.isBatteryLow(context)) {
                        AppPreferences2.saveLowBatteryState(context, true);
                        // Storing remainingCheckouts under continueAutoCheckoutEvent lets the
                        // later check skip a second trigger for the same count.
                        if (AppPreferences2.getFlag(context, idleDefaultSP)) {
                            Logger3.log(TrackingService.logTag, lowBatteryModeOn, 0);
                            AppPreferences2.saveFlag(context, eventIdle, true);
                            AppPreferences2.saveInt(context, continueAutoCheckoutEvent, remainingCheckouts);
                        }
                        TrackingService.reportDeviceEventChangeForAutomation(context);
                    } else if (remainingCheckouts > AppPreferences2.getIdleDefault(context) && AppPreferences2.isBatteryLow(context)) {
                        AppPreferences2.saveLowBatteryState(context, false);
                        TrackingService.reportDeviceEventChangeForAutomation(context);
                    }
                } else if (idleTimeout2 != 9999) {
                    // The flag is whether the count is at or below idleTimeout2; for example 4
                    // against 5 sends true together with 4.
                    TrackingService.dispatchThresholdChange(this.service, remainingCheckouts <= idleTimeout2, remainingCheckouts);
                } else {
                    AppPreferences2.saveLowBatteryState(context, false);
                }
                // This block runs after the threshold handling above, whichever of its three
                // branches ran.
                if (AppPreferences2.getFlag(context, idleDefaultSP)) {
                    Logger3.log(TrackingService.logTag, lowBatteryModeOn, 0);
                    // Fires only at or below idleTimeout2, at even distances from it (with
                    // idleTimeout2 10: counts 10, 8, 6 and so on), while the max-checkout flag is
                    // not set, and only for a count different from the last one stored.
                    if (remainingCheckouts <= idleTimeout2 && (idleTimeout2 - remainingCheckouts) % 2 == 0 && !AppPreferences2.isMaxCheckoutReached(context) && remainingCheckouts != AppPreferences2.getIntValue(context, continueAutoCheckoutEvent)) {
                        short messageKey = (short) (AppSeedSource.getSeed() ^ 0xfffff5e2);
                        int[] messageChars = new int["".length()];
                        CodePointReader messageReader = new CodePointReader("");
                        int messageLength = 0;
                        while (messageReader.hasNext()) {
                            int codePoint = messageReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int value = codec.toValue(codePoint);
                            short[] keys = KeyTable.values;
                            // Here the shift also uses KeyTable.values, cycled by taking the index
                            // modulo the table's length.
                            messageChars[messageLength] = codec.fromValue((keys[messageLength % keys.length] ^ messageKey + messageKey + messageLength) + value);
                            messageLength++;
                        }
                        Logger3.logMessage(TrackingService.logTag, new String(messageChars, 0, messageLength));
                        // The count is stored before the broadcast is sent, so another broadcast
                        // carrying the same count fails the last condition above.
                        AppPreferences2.saveFlag(context, eventIdle, true);
                        AppPreferences2.saveInt(context, continueAutoCheckoutEvent, remainingCheckouts);
                        Intent intentIdle = new Intent(LegacyUtils.decodeStringOffset("", (short) (SeedProvider.seedValue() ^ 0xffff901d)));
                        // setPackage limits delivery of the follow-up broadcast to receivers in
                        // this app's own package.
                        intentIdle.setPackage(context.getPackageName());
                        context.sendBroadcast(intentIdle);
                    }
                }
            } else if (intent.getAction().equals(StringDecoderC.decodeWithKeyPairTwo("", (short) (KeyProviderE.getKey() ^ 0x10ad), (short) (KeyProviderE.getKey() ^ 0x1c67)))) {
                Logger3.log(TrackingService.logTag, AppUtils.decodeString("", (short) (SeedProvider.seedValue() ^ 0xffffeedb)), 0);
                // A missing extra reads as false, which takes the disable path.
                boolean isLeaving = intent.getBooleanExtra(CryptoUtils.decodeWithKeyTable("", (short) (SeedProvider.seedValue() ^ 0xffffab97), (short) (SeedProvider.seedValue() ^ 0xffffcfb9)), false);
                if (isLeaving) {
                    // The upload-pending flag is set before the enable dispatch in this branch and
                    // in the others.
                    TrackingService.setUploadPending(true);
                    short messageKey = (short) (SeededRandom.nextInt() ^ 0xffffb390);
                    int[] messageChars = new int["".length()];
                    CodePointReader messageReader = new CodePointReader("");
                    int messageLength = 0;
                    while (messageReader.hasNext()) {
                        int codePoint = messageReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        messageChars[messageLength] = codec.fromValue((messageKey ^ messageLength) + codec.toValue(codePoint));
                        messageLength++;
                    }
                    Logger3.log(TrackingService.logTag, new String(messageChars, 0, messageLength), 0);
                    TrackingService.dispatchEnable(this.service);
                } else {
                    TrackingService.setUploadPending(false);
                    short messageKey = (short) (AppSeedSource.getSeed() ^ 0xffff9351);
                    int[] messageChars = new int["".length()];
                    CodePointReader messageReader = new CodePointReader("");
                    int messageLength = 0;
                    while (messageReader.hasNext()) {
                        int codePoint = messageReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        messageChars[messageLength] = codec.fromValue(codec.toValue(codePoint) - (messageKey + messageKey + messageKey + messageLength));
                        messageLength++;
                    }
                    Logger3.log(TrackingService.logTag, new String(messageChars, 0, messageLength), 0);
                    TrackingService.dispatchDisable(this.service);
                }
            } else if (intent.getAction().equals(JarVerifier.decodeWithOffset("", (short) (AppSeedSource.getSeed() ^ 0xffffa8f7)))) {
                // This action enables the service unconditionally, without reading any extra.
                TrackingService.setUploadPending(true);
                Logger3.log(TrackingService.logTag, StringDecoderC.decodeWithKeys("", (short) (KeyProviderE.getKey() ^ 0xc49), (short) (KeyProviderE.getKey() ^ 0x1180)), 0);
                TrackingService.dispatchEnable(this.service);
            } else {
                String action = intent.getAction();
                short actionKey = (short) (XorShiftState.seedValue() ^ 0xffffbda2);
                short actionOffset = (short) (XorShiftState.seedValue() ^ 0xfffff20b);
                int[] actionChars = new int["".length()];
                CodePointReader actionReader = new CodePointReader("");
                int actionLength = 0;
                while (actionReader.hasNext()) {
                    int codePoint = actionReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    actionChars[actionLength] = codec.fromValue(actionKey + actionLength + codec.toValue(codePoint) - actionOffset);
                    actionLength++;
                }
                // A match clears the upload-pending flag and disables the service; no extras are
                // read.
                if (action.equals(new String(actionChars, 0, actionLength))) {
                    TrackingService.setUploadPending(false);
                    Logger3.log(TrackingService.logTag, ApkPathResolver.decodeTextWithKey("", (short) (MersenneTwister.getSeedInt() ^ 0xffffc443), (short) (MersenneTwister.getSeedInt() ^ 0xffffdd0a)), 0);
                    TrackingService.dispatchDisable(this.service);
                } else {
                    String otherAction = intent.getAction();
                    short otherKey = (short) (XorShiftState.seedValue() ^ 0xffffb8c3);
                    short otherStep = (short) (XorShiftState.seedValue() ^ 0xffffa834);
                    int[] otherChars = new int["".length()];
                    CodePointReader otherReader = new CodePointReader("");
                    int otherLength = 0;
                    while (otherReader.hasNext()) {
                        int codePoint = otherReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.toValue(codePoint);
                        short[] keys = KeyTable.values;
                        otherChars[otherLength] = codec.fromValue(value - (keys[otherLength % keys.length] ^ otherLength * otherStep + otherKey));
                        otherLength++;
                    }
                    // Actions matching none of the compared strings fall through here and produce
                    // no dispatch.
                    if (otherAction.equals(new String(otherChars, 0, otherLength))) {
                        short extraKey = (short) (RandomBits.getSeed() ^ 0x348a);
                        int[] extraChars = new int["".length()];
                        CodePointReader extraReader = new CodePointReader("");
                        int extraLength = 0;
                        while (extraReader.hasNext()) {
                            int codePoint = extraReader.next();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            extraChars[extraLength] = codec.fromValue(codec.toValue(codePoint) - (extraKey ^ extraLength));
                            extraLength++;
                        }
                        // As with the earlier boolean extra, a missing value reads as false and
                        // takes the disable path.
                        boolean uploadCles = intent.getBooleanExtra(new String(extraChars, 0, extraLength), false);
                        Logger3.log(TrackingService.logTag, CryptoUtils.decodeWithOffset("", (short) (AppSeedSource.getSeed() ^ 0xffff8136), (short) (AppSeedSource.getSeed() ^ 0xffffb440)) + uploadCles, 0);
                        // true sets the upload-pending flag and enables the service; false clears
                        // it and disables the service.
                        if (uploadCles) {
                            TrackingService.setUploadPending(true);
                            short messageKey = (short) (KeyProviderE.getKey() ^ 0x5b42);
                            short messageOffset = (short) (KeyProviderE.getKey() ^ 0x4dd4);
                            int[] messageChars = new int["".length()];
                            CodePointReader messageReader = new CodePointReader("");
                            int messageLength = 0;
                            while (messageReader.hasNext()) {
                                int codePoint = messageReader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                messageChars[messageLength] = codec.fromValue(codec.toValue(codePoint) - (messageKey + messageLength) + messageOffset);
                                messageLength++;
                            }
                            Logger3.log(TrackingService.logTag, new String(messageChars, 0, messageLength), 0);
                            TrackingService.dispatchEnable(this.service);
                        } else {
                            TrackingService.setUploadPending(false);
                            short messageKey = (short) (AppSeedSource.getSeed() ^ 0xfffffbc7);
                            int[] messageChars = new int["".length()];
                            CodePointReader messageReader = new CodePointReader("");
                            int messageLength = 0;
                            while (messageReader.hasNext()) {
                                int codePoint = messageReader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                messageChars[messageLength] = codec.fromValue(codec.toValue(codePoint) - (messageKey + messageKey + messageLength));
                                messageLength++;
                            }
                            Logger3.log(TrackingService.logTag, new String(messageChars, 0, messageLength), 0);
                            TrackingService.dispatchDisable(this.service);
                        }
                    }
                }
            }
        }
    }
}
