/*
 * Reacts to changes of a boolean in Firebase Realtime Database that tells whether scanning is
 * running. It copies the value into TrackingService state and a saved flag. On true, it pushes a
 * new child under the service's root reference, has the server remove that child on disconnect,
 * and writes true to it. It then stops the refresh timer and calls onConnectionRestored when the
 * saved connection state was not 1. On false, it restarts the refresh timer. Log texts and the
 * flag key are computed at run time from literals by per-character key transforms.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.zebra.mdna.dg.DataUploadReceiver;
import com.zebra.mdna.dg.TrackingService;

import java.util.Arrays;

public class TrackingStateListener implements ValueEventListener {


    /**
     * This instance is passed to the static TrackingService helpers that take it; other state is
     * read through TrackingService statics.
     */
    public final TrackingService service;

    /**
     * Instantiates a new Tracking state listener.
     *
     * @param trackingService the tracking service
     */
    public TrackingStateListener(TrackingService trackingService) {
        service = trackingService;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The snapshot must hold a boolean. If no value is present, getValue returns null and
        // booleanValue throws.
        boolean isrunning = dataSnapshot.getValue(Boolean.class).booleanValue();

        Log.d(TrackingService.logTag, DualKeyDecoder.unmask("",
                (short) (KeyPad.value() ^ 0xffffc2d8), (short) (KeyPad.value() ^ 0xffffbba1)) + isrunning);
        // The state is set first, so the isScanRunning check below sees the new value.
        TrackingService.setScanRunning(isrunning);

        if (TrackingService.isScanRunning()) {
            // On true, the post-reconnection ack/nack is sent before the database writes below.
            DataUploadReceiver.sendAckNackAfterDeviceReconnection();
        }
        Context context = TrackingService.getContext();
        short flagKey = (short) (KeyBase.value() ^ 0xffff82e8);
        int[] flagChars = new int["".length()];
        CodePointReader flagReader = new CodePointReader("");
        int flagCount = 0;
        while (flagReader.hasNext()) {
            int codePoint = flagReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            flagChars[flagCount] = codec.fromValue(codec.toValue(codePoint) - (flagKey + flagKey + flagCount));
            flagCount++;
        }
        // The key is built by the loop above, which lowers each character by twice flagKey plus
        // its index. The saved value is the new running state.
        AppPreferences2.saveFlag(context, new String(flagChars, 0, flagCount), isrunning);
        if (isrunning) {

            try {
                Log.d(TrackingService.logTag, MaskDecoder.unmask("", (short) (KeyMask.value() ^ 0x453)));
                // push creates a child under a newly generated key, so each true event writes its
                // own entry.
                DatabaseReference databaseReference = TrackingService.getRootReference(service).push();

                short disconnectKey = (short) (KeyShift.value() ^ 0x4edf);
                int[] disconnectChars = new int["".length()];
                CodePointReader disconnectReader = new CodePointReader("");
                int disconnectCount = 0;
                while (disconnectReader.hasNext()) {
                    int codePoint = disconnectReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] table = KeyTable.values;
                    disconnectChars[disconnectCount] = codec.fromValue(value - (table[disconnectCount % table.length] ^ disconnectKey + disconnectCount));
                    disconnectCount++;
                }
                Log.d(TrackingService.logTag, new String(disconnectChars, 0, disconnectCount));
                // The removal is registered on the server before the value is written, so the
                // entry is deleted even if the connection drops right after setValue.
                databaseReference.onDisconnect().removeValue();

                short setValueKey = (short) (KeyMask.value() ^ 0x3399);
                int[] setValueChars = new int["".length()];
                CodePointReader setValueReader = new CodePointReader("");
                int setValueCount = 0;
                while (setValueReader.hasNext()) {
                    int codePoint = setValueReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] table = KeyTable.values;
                    setValueChars[setValueCount] = codec.fromValue((table[setValueCount % table.length] ^ setValueKey + setValueKey + setValueCount) + value);
                    setValueCount++;
                }
                Log.d(TrackingService.logTag, new String(setValueChars, 0, setValueCount));
                databaseReference.setValue(Boolean.TRUE);

                short doneKey = (short) (KeyMask.value() ^ 0x2ad9);
                int[] doneChars = new int["".length()];
                CodePointReader doneReader = new CodePointReader("");
                int doneCount = 0;
                while (doneReader.hasNext()) {
                    int codePoint = doneReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    doneChars[doneCount] = codec.fromValue(doneKey + doneKey + doneKey + doneCount + codec.toValue(codePoint));
                    doneCount++;
                }
                Logger3.log(TrackingService.logTag, new String(doneChars, 0, doneCount));
                // This is reached only if every step above succeeded. Any exception skips it and
                // is logged at level 4 with its stack trace and message, and the timer and
                // connection-state steps still run.
                TrackingService.onPresenceRegistered(service);
            } catch (Exception exception) {
                Logger3.write(TrackingService.logTag, DualKeyDecoder.reveal("",
                        (short) (KeySeed.value() ^ 0xffff8991), (short) (KeySeed.value() ^ 0xffffd812))
                        + Arrays.toString(exception.getStackTrace()), 4);
                Logger3.write(TrackingService.logTag, KeyDecoder.unmask("",
                        (short) (KeyBase.value() ^ 0xffff9637)) + exception.getMessage(), 4);
            }

            // The timer is stopped on every true event, whether or not the database writes
            // succeeded.
            RefreshTimer.getInstance(TrackingService.getContext()).stopTimer();

            // State 1 is saved only when it differs, so onConnectionRestored fires once per change
            // to 1, not on every true event.
            if (AppPreferences2.getConnectionState(TrackingService.getContext()) != 1) {
                AppPreferences2.saveConnectionState(TrackingService.getContext(), 1);
                TrackingService.onConnectionRestored(service);
            }
        } else {
            // The log text here mixes a table entry with idleKey and index times idleStep for each
            // character.
            short idleKey = (short) (KeyShift.value() ^ 0x7474);
            short idleStep = (short) (KeyShift.value() ^ 0x3aa8);
            int[] idleChars = new int["".length()];
            CodePointReader idleReader = new CodePointReader("");
            int idleCount = 0;
            while (idleReader.hasNext()) {
                int codePoint = idleReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                idleChars[idleCount] = codec.fromValue((table[idleCount % table.length] ^ idleKey + idleKey + idleCount * idleStep) + value);
                idleCount++;
            }
            Logger3.print(TrackingService.logTag, new String(idleChars, 0, idleCount), 0);


            // A false value restarts the timer and leaves the saved connection state unchanged.
            RefreshTimer.getInstance(TrackingService.getContext()).restartTimer();
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // This only logs: the prefix is built by subtracting index times step, XOR key, from each
        // character, and the error details are appended at level 4. Scan state, flag and timer
        // stay as they were.
        short key = (short) (KeyBase.value() ^ 0xfffff26c);
        short step = (short) (KeyBase.value() ^ 0xffffce7c);
        int[] chars = new int["".length()];
        CodePointReader textReader = new CodePointReader("");
        int count = 0;
        while (textReader.hasNext()) {
            int codePoint = textReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[count] = codec.fromValue(codec.toValue(codePoint) - (count * step ^ key));
            count++;
        }
        Logger3.print(TrackingService.logTag, new String(chars, 0, count) + databaseError.getDetails(), 4);
    }
}
