/*
 * Callback for a TrackingService request that records the outcome and then releases a waiting
 * thread. On success it stores device state 3, the caller-supplied updater value and a boolean
 * flag in AppPreferences2, then logs a message followed by the response; on failure it only logs.
 * Both paths end by opening blockVariable, so a thread blocked on it resumes whichever way the
 * request ends.
 */
package app.util;

import android.content.Context;
import android.os.ConditionVariable;

import com.zebra.mdna.dg.TrackingService;

public class TrackingServiceCallback implements Callback4<String> {

    public final TrackingService service;
    /**
     * Stored verbatim as the device state's updated-by value when the request succeeds.
     */
    public final int deviceStateUpdatedBy;
    /**
     * Shared with the caller; this class only ever opens it, never closes or blocks on it.
     */
    public final ConditionVariable blockVariable;

    public TrackingServiceCallback(
            TrackingService service,
            int deviceStateUpdatedBy,
            ConditionVariable blockVariable) {
        super();
        this.service = service;
        this.deviceStateUpdatedBy = deviceStateUpdatedBy;
        this.blockVariable = blockVariable;
    }

    @Override
    public void onSuccess(String response) {
        // Update local storage
        AppPreferences2.saveDeviceState(TrackingService.getAppContext(), 3);
        AppPreferences2.saveDeviceStateUpdatedBy(
                TrackingService.getAppContext(), deviceStateUpdatedBy);
        Context context = TrackingService.getAppContext();
        // The flag name is rebuilt one code point at a time: each is mapped through its CharCodec
        // at its index plus key plus position, minus shift.
        short key = (short) (SaltProvider.value() ^ 0xffffa040);
        short shift = (short) (SaltProvider.value() ^ 0xffffaa2c);
        // decode the flag name
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec mapper = CharCodec.forChar(codePoint);
            codePoints[count] = mapper.charAt(key + count + mapper.indexOf(codePoint) - shift);
            count++;
        }
        AppPreferences2.saveFlag(context, new String(codePoints, 0, count), true);
        String logTag = TrackingService.logTag;
        StringBuilder builder = new StringBuilder();
        short messageKey = (short) (MaskProvider.value() ^ 0xffff89e7);
        short messageShift = (short) (MaskProvider.value() ^ 0xffffd953);
        int[] messageCodePoints = new int[""
                .length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageCount = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.nextCodePoint();
            CharCodec mapper = CharCodec.forChar(codePoint);
            messageCodePoints[messageCount] = mapper.charAt(mapper.indexOf(codePoint) - (messageKey + messageCount) - messageShift);
            messageCount++;
        }
        // The StringBuilder receives the built message first and the response text second, so the
        // log line ends with the response.
        Logger3.log(logTag, builder.append(new String(messageCodePoints, 0, messageCount)).append(response).toString());
        // Open the condition variable
        blockVariable.open();
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        Logger3.log(TrackingService.logTag,
                StringDecoder.decodeWithKeyPair("",
                (short) (XorShiftState.seedValue() ^ 0xffff85e1), (short) (XorShiftState.seedValue() ^ 0xffff82fa)));
        // Open the condition variable
        blockVariable.open();
    }
}
