/*
 * Listens for broadcast intents and compares each incoming action with three action strings built
 * at run time, updating the shared BeaconService through its static helpers when one matches. The
 * first action completes an operation that is in progress, and the second marks it confirmed. The
 * third reads an integer extra holding a BluetoothAdapter state: off and turning-on store
 * SystemClock.elapsedRealtime timestamps on the service, and on logs the gap between the service's
 * end and start times and calls recover when that gap is under 600. Every branch logs under one
 * shared tag.
 */
package app.util;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.altbeacon.beacon.logging.LogManager;

/**
 * Receives system broadcasts and reports them to a {@code BeaconService}.
 */
public class BeaconBroadcastReceiver extends BroadcastReceiver {
    /**
     * Every matching broadcast reads and updates this service's state; it is set once in the
     * constructor and never reassigned.
     */
    public final BeaconService service;

    /**
     * Constructs a new {@code BeaconBroadcastReceiver}.
     *
     * @param service the {@code BeaconService} that is notified of received broadcasts
     */
    public BeaconBroadcastReceiver(BeaconService service) {
        this.service = service;
    }

    /**
     * Receives broadcasts from the system and updates the service state accordingly.
     *
     * @param context the current context of the receiver
     * @param intent the intent received from the system
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Builds the first expected action string: each code point of the source text is shifted
        // by a key from KeyProviderE plus its index, and CharCodec maps the result back to a char.
        short actionKey = (short) (KeyProviderE.getKey() ^ 0x4d39);
        // The array is sized by the source's char count, which is never less than its code-point
        // count, so the loop cannot overrun it; actionLength counts the filled entries for the
        // String constructor.
        int[] actionCodes = new int["".length()];
        CodePointReader actionCursor = new CodePointReader("");
        int actionLength = 0;
        while (actionCursor.hasNext()) {
            int c = actionCursor.next();
            CharCodec codec = CharCodec.of(c);
            actionCodes[actionLength] = codec.toChar(actionKey + actionLength + codec.toCode(c));
            actionLength++;
        }
        String intentAction = new String(actionCodes, 0, actionLength);
        // This tag is built once and shared by every LogManager.d call in this method.
        String tag = CryptoUtils.decodeWithKeyTable("", (short) (MaskSource.getMask() ^ 0xffff9fdd),
                (short) (MaskSource.getMask() ^ 0xffffbac8));
        // First action: when the service reports an operation in progress, log and then complete
        // it; otherwise only log.
        if (intent.getAction().equals(intentAction)) {
            if (BeaconService.isInProgress(service)) {
                short messageKey = (short) (RandomBits.getSeed() ^ 0x6507);
                int[] messageCodes = new int["".length()];
                CodePointReader messageCursor = new CodePointReader("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int c = messageCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    messageCodes[messageLength] = codec.toChar((messageKey ^ messageLength) + codec.toCode(c));
                    messageLength++;
                }
                LogManager.d(tag, new String(messageCodes, 0, messageLength));
                BeaconService.complete(service);
            }
            else {
                LogManager.d(tag, ApkPathResolver.decodeText("",
                        (short) (KeyProviderC.getKey() ^ 0xffffc767)));

            }
        }

        // Second action: while in progress, mark the service confirmed and log; otherwise only
        // log. This is a separate if rather than an else-if, so it is tested even after the first
        // check matched.
        if (intent.getAction().equals(TextDecoder.decode("",
                (short) (OffsetSource.getOffset() ^ 0xffffb4cb)))) {
            if (BeaconService.isInProgress(service)) {
                BeaconService.setConfirmed(service, true);
                LogManager.d(tag, PairDecoder.decode("",
                        (short) (RandomBits.getSeed() ^ 0x446a), (short) (RandomBits.getSeed() ^ 0x6544)));
            }
            else {
                short messageKey = (short) (SeedProvider.seedValue() ^ 0xfffffc7c);
                short messageOffset = (short) (SeedProvider.seedValue() ^ 0xffffb64f);
                int[] messageCodes = new int["".length()];
                CodePointReader messageCursor = new CodePointReader("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int c = messageCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    messageCodes[messageLength] = codec.toChar(messageKey + messageLength + codec.toCode(c) - messageOffset);
                    messageLength++;
                }
                LogManager.d(tag, new String(messageCodes, 0, messageLength));

            }
        }

        // Builds the third action string the same way, subtracting the key, the index and an
        // offset from each code instead of adding them.
        short extraKey = (short) (MaskSource.getMask() ^ 0xffff867b);
        short extraOffset = (short) (MaskSource.getMask() ^ 0xffffd8c5);
        int[] extraCodes = new int["".length()];
        CodePointReader extraCursor = new CodePointReader("");
        int extraLength = 0;
        while (extraCursor.hasNext()) {
            int c = extraCursor.next();
            CharCodec codec = CharCodec.of(c);
            extraCodes[extraLength] = codec.toChar(codec.toCode(c) - (extraKey + extraLength) - extraOffset);
            extraLength++;
        }
        String intentExtra = new String(extraCodes, 0, extraLength);
        // The third action carries an adapter state as an int extra, and this check also runs
        // independently of the two above.
        if (intent.getAction().equals(intentExtra)) {
            // Integer.MIN_VALUE is the default when the extra is absent, and it matches none of
            // the adapter state constants, so the next test can tell a missing extra apart from a
            // real state.
            int extra = intent.getIntExtra(KeyDecoder.decode("",
                    (short) (SaltSource.getSalt() ^ 0xffffcdf9), (short) (SaltSource.getSalt() ^ 0xffffb89d)),
                    Integer.MIN_VALUE);
            if (extra == Integer.MIN_VALUE) {
                LogManager.d(tag, TextDecoder.decodeAlternate("",
                        (short) (SeedProvider.seedValue() ^ 0xffffb825)));
            }
            else {
                // Only off, turning on and on are handled; STATE_TURNING_OFF and any other value
                // fall to default and are ignored.
                switch (extra) {
                    case BluetoothAdapter.STATE_OFF: {
                        short messageKey = (short) (KeyProviderC.getKey() ^ 0xffffba18);
                        int[] messageCodes = new int["".length()];
                        CodePointReader messageCursor = new CodePointReader("");
                        int messageLength = 0;
                        while (messageCursor.hasNext()) {
                            int c = messageCursor.next();
                            CharCodec codec = CharCodec.of(c);
                            messageCodes[messageLength] = codec.toChar(codec.toCode(c) - (messageKey + messageKey + messageLength));
                            messageLength++;
                        }
                        LogManager.d(tag, new String(messageCodes, 0, messageLength));
                        // elapsedRealtime is a monotonic clock that counts from boot and is
                        // unaffected by wall-clock changes, so stored times stay comparable.
                        BeaconService.recordOffTime(service, SystemClock.elapsedRealtime());
                        break;
                    }
                    case BluetoothAdapter.STATE_TURNING_ON: {
                        BeaconService.recordTurningOnTime(service, SystemClock.elapsedRealtime());
                        LogManager.d(tag, PairDecoder.decodeAlternate("",
                                (short) (MaskSource.getMask() ^ 0xffff8b7e),
                                (short) (MaskSource.getMask() ^ 0xffffe3dd)));
                        break;
                    }
                    case BluetoothAdapter.STATE_ON: {
                        short messageKey = (short) (MaskSource.getMask() ^ 0xffffec68);
                        int[] messageCodes = new int["".length()];
                        CodePointReader messageCursor = new CodePointReader("");
                        int messageLength = 0;
                        while (messageCursor.hasNext()) {
                            int c = messageCursor.next();
                            CharCodec codec = CharCodec.of(c);
                            messageCodes[messageLength] = codec.toChar(codec.toCode(c) - (messageKey ^ messageLength));
                            messageLength++;
                        }
                        LogManager.d(tag, new String(messageCodes, 0, messageLength));
                        short durationKey = (short) (SeedProvider.seedValue() ^ 0xfffff90c);
                        short durationFactor = (short) (SeedProvider.seedValue() ^ 0xffff90f9);
                        int[] durationCodes = new int["".length()];
                        CodePointReader durationCursor = new CodePointReader("");
                        int durationLength = 0;
                        while (durationCursor.hasNext()) {
                            int c = durationCursor.next();
                            CharCodec codec = CharCodec.of(c);
                            durationCodes[durationLength] = codec.toChar(codec.toCode(c) - (durationLength * durationFactor ^ durationKey));
                            durationLength++;
                        }
                        // The difference between the service's end and start times is passed as a
                        // format argument to the log message.
                        LogManager.d(tag, new String(durationCodes, 0, durationLength),
                                BeaconService.getEndTime(service) - BeaconService.getStartTime(service));
                        // For example, start 1000 and end 1400 give 400, which is below 600, so
                        // recover runs; end 1700 gives 700 and nothing happens. An end earlier
                        // than the start gives a negative gap and also triggers recover.
                        if ((BeaconService.getEndTime(service) - BeaconService.getStartTime(service)) < 600L) {
                            service.recover();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

}
