/*
 * Sends device requests to the backend: summary, sound playback, state and status updates, kiosk
 * registration, tokens, enrollment, password reset and re- or decommissioning. Every request
 * method first sets the wait-for-token flag on the shared FirebaseApiClient instance, then calls
 * createService. Most methods enqueue the call with an adapter that wraps the caller's callback;
 * the blocking token fetch executes the call instead. Three update methods wrap the callback in a
 * retrying handler that gets a fresh Counter2 set to maxRetries, this client and the request body.
 * Log tags and messages are built at run time by shifting code points through GlyphCodec with keys
 * taken from seed values.
 */
package app.util

import android.content.Context
import android.os.Build
import android.util.Log
import com.zebra.mdna.dg.DeviceGuardianApp
import com.zebra.mdna.dg.R
import java.util.Locale

/**
 * Client for device-related backend calls made through [FirebaseApiClient].
 */
class DeviceClient {

    companion object {
        @JvmField
        val TAG: String = LegacyUtils.decodeString(
            "", (RedSeed.value() xor 0xFFFFBD15.toInt()).toShort()
        )
    }

    /**
     * The wait-for-token flag is mutable state on this shared client, so every method sets it
     * itself right before createService instead of relying on whatever an earlier method left.
     */
    val service = FirebaseApiClient.getInstance()
    /**
     * Application context, used for serial-number and device-key lookups, the get_device string
     * resource and the preference read.
     */
    private val context = DeviceGuardianApp.instance() as Context

    // ------------------------------------------------------------------
    // Device summary
    // ------------------------------------------------------------------

    fun fetchDeviceSummary(
        groupId: String,
        callback: Callback4<DeviceStatusReport>
    ) {
        // True here and in most methods; only the custom-token fetch and both SSO Firebase-token
        // fetches set it to false.
        service.setWaitForToken(true)
        // The response comes back later through DeviceSummaryCallbackAdapter, which wraps the
        // caller's callback.
        service.createService()
            .getDeviceSummaryCount(groupId)
            .enqueue(DeviceSummaryCallbackAdapter(callback))
    }

    // ------------------------------------------------------------------
    // Sound playback
    // ------------------------------------------------------------------

    fun playSound2(
        request: PendingRequest,
        callback: Callback4<String>
    ) {
        service.setWaitForToken(true)
        // No retry counter is attached here; ResponseCallback2 only wraps the caller's callback.
        service.createService()
            .playSound(request)
            .enqueue(ResponseCallback2(callback))
    }

    // ------------------------------------------------------------------
    // Device state update
    // ------------------------------------------------------------------

    fun updateDeviceState2(
        deviceState: DeviceStateInfo,
        callback: Callback4<String>,
        maxRetries: Int
    ) {
        // Each call builds a new Counter2 preset to maxRetries, so every request gets its own
        // retry budget: maxRetries of 3 starts the counter at 3. The handler also holds this
        // client and the same deviceState.
        val retryCallback = RetryingRequestHandler(
            callback,
            Counter2().also { it.value = maxRetries },
            this@DeviceClient,
            deviceState
        )

        // Decode the obfuscated log message parts and log tag.
        val prefixKey = (RedSeed.value() xor 0xFFFFB226.toInt()).toShort().toInt()
        // The array is sized by the source's char count, which is never less than its code-point
        // count, so every decoded code point fits.
        val prefixChars = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixLength = 0
        while (prefixReader.hasNext()) {
            val codePoint = prefixReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Each code point goes through the GlyphCodec chosen for it: toOffset, shift, then
            // fromOffset. At index 2 the shift is prefixKey + 2.
            prefixChars[prefixLength] = codec.fromOffset(prefixKey + prefixLength + codec.toOffset(codePoint))
            prefixLength++
        }
        // String(IntArray, offset, count) reads the entries as code points and uses only the first
        // prefixLength filled slots.
        val prefix = String(prefixChars, 0, prefixLength)

        val separatorKey = (BlueSeed.value() xor 0xFFFFE193.toInt()).toShort().toInt()
        val separatorStep = (BlueSeed.value() xor 0xFFFFB145.toInt()).toShort().toInt()
        val separatorChars = IntArray("".length)
        val separatorReader = CodePointReader("")
        var separatorLength = 0
        while (separatorReader.hasNext()) {
            val codePoint = separatorReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val offset = codec.toOffset(codePoint)
            // keys[i % keys.size] cycles through KeyTable.KEYS, so with a four-entry table index 5
            // reuses entry 1. That entry is xored with twice separatorKey plus i times
            // separatorStep, and the result is added to the offset.
            val keys = KeyTable.KEYS
            separatorChars[separatorLength] = codec.fromOffset(
                (keys[separatorLength % keys.size].toInt() xor
                    (separatorKey + separatorKey + separatorLength * separatorStep)) + offset
            )
            separatorLength++
        }
        val separator = String(separatorChars, 0, separatorLength)

        val logTagKey = (VioletSeed.value() xor 0xFFFFDF5C.toInt()).toShort().toInt()
        val logTagChars = IntArray("".length)
        val logTagReader = CodePointReader("")
        var logTagLength = 0
        while (logTagReader.hasNext()) {
            val codePoint = logTagReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Here the shift is logTagKey xor the index rather than a sum: index 0 shifts by
            // logTagKey itself, and index 1 by logTagKey with its lowest bit flipped.
            logTagChars[logTagLength] = codec.fromOffset((logTagKey xor logTagLength) + codec.toOffset(codePoint))
            logTagLength++
        }
        val logTag = String(logTagChars, 0, logTagLength)

        // The state and BLE type are logged, joined by the two decoded pieces, before the request
        // is enqueued, so the entry is written even when the call later fails.
        Logger3.log(
            logTag,
            prefix + deviceState.deviceState + separator + deviceState.bleType
        )

        service.setWaitForToken(true)
        service.createService()
            .updateDeviceState(deviceState)
            .enqueue(retryCallback)
    }

    // ------------------------------------------------------------------
    // Kiosk registration
    // ------------------------------------------------------------------

    fun registerDeviceToKiosk2(
        body: KioskRegistrationRequest,
        callback: Callback4<String>
    ) {
        service.setWaitForToken(true)
        service.createService()
            .registerDeviceToKiosk(body)
            .enqueue(KioskRegistrationCallbackAdapter(callback))
    }

    // ------------------------------------------------------------------
    // ZAMS device status
    // ------------------------------------------------------------------

    fun updateZamsDeviceStatus2(
        body: ZamsStatusRequest,
        callback: Callback4<String>,
        maxRetries: Int
    ) {
        // Same retry setup as updateDeviceState2, but it uses RetryingRequestCallback and the ZAMS
        // body and writes no log line first.
        val retryCallback = RetryingRequestCallback(
            callback,
            Counter2().also { it.value = maxRetries },
            this@DeviceClient,
            body
        )
        service.setWaitForToken(true)
        service.createService()
            .updateZamsDeviceStatus(body)
            .enqueue(retryCallback)
    }

    // ------------------------------------------------------------------
    // Custom token
    // ------------------------------------------------------------------

    fun fetchCustomToken(callback: Callback4<CustomTokenResponse>) {
        // The get_device resource is formatted with three arguments: the upper-cased model, a
        // decoded text and the serial number.
        val uuid = context.getString(
            R.string.get_device,
            Build.MODEL.uppercase(Locale.getDefault()),
            LegacyUtils2.decodeText(
                "",
                (GraySeed.value() xor 0xFFFFF7FB.toInt()).toShort(),
                (GraySeed.value() xor 0xFFFF9D4D.toInt()).toShort()
            ),
            DeviceInfoCollector.getSerialNumber(context)
        )
        // The identifier is sent only as its SHA-256 hash; the null check below treats hashed as
        // possibly null.
        val hashed = DeviceGuardianUtils.hashSha256(uuid)

        // Decode the obfuscated preference key.
        val prefKeySeed = (GreenSeed.value() xor 0xFFFF91E7.toInt()).toShort().toInt()
        val prefKeyChars = IntArray("".length)
        val prefKeyReader = CodePointReader("")
        var prefKeyLength = 0
        while (prefKeyReader.hasNext()) {
            val codePoint = prefKeyReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Same shift rule as the state-update tag: the seed xor the index, added to the
            // offset.
            prefKeyChars[prefKeyLength] = codec.fromOffset((prefKeySeed xor prefKeyLength) + codec.toOffset(codePoint))
            prefKeyLength++
        }
        val prefKey = String(prefKeyChars, 0, prefKeyLength)
        // authToken may be null; the log line reports this, and the value is passed into
        // UserSession unchanged.
        val authToken = AppPreferences2.getStringValue(context, prefKey)

        // The message reports only whether the hash and the stored token are null, never their
        // values; each Boolean is rendered as true or false.
        val message = LegacyStrings.decodeString("", (GraySeed.value() xor 0xFFFFAECF.toInt()).toShort()) +
            (hashed == null) +
            TextDecoder.decodeString("", (GraySeed.value() xor 0xFFFFC860.toInt()).toShort()) +
            (authToken == null)

        // Decode the obfuscated log tag.
        val logTagKey = (MedianFilter.value() xor 0xFFFFB276.toInt()).toShort().toInt()
        val logTagStep = (MedianFilter.value() xor 0xFFFFA223.toInt()).toShort().toInt()
        val logTagChars = IntArray("".length)
        val logTagReader = CodePointReader("")
        var logTagLength = 0
        while (logTagReader.hasNext()) {
            val codePoint = logTagReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // At index i the shift is (i * logTagStep) xor logTagKey; at index 0 the product is 0,
            // so the shift is logTagKey alone.
            logTagChars[logTagLength] = codec.fromOffset(
                ((logTagLength * logTagStep) xor logTagKey) + codec.toOffset(codePoint)
            )
            logTagLength++
        }
        // Written with level 1 through logWithLevel, unlike the plain Logger3.log calls elsewhere.
        Logger3.logWithLevel(String(logTagChars, 0, logTagLength), message, 1)

        val userSession = UserSession(hashed, authToken)
        // False here, unlike the enrollment and update calls; CustomTokenCallbackAdapter also
        // receives this client along with the callback.
        service.setWaitForToken(false)
        service.createService()
            .getCustomToken(userSession)
            .enqueue(CustomTokenCallbackAdapter(callback, this@DeviceClient))
    }

    // ------------------------------------------------------------------
    // Device enrollment
    // ------------------------------------------------------------------

    fun enrollDevice2(callback: ResultCallback12<EnrollResponse>) {
        // Built as upper-cased model, underscore, serial number: model ab1 with serial XY9 gives
        // AB1_XY9. Upper-casing follows the device's default locale.
        val deviceId = Build.MODEL.uppercase(Locale.getDefault()) +
                '_' +
                DeviceInfoCollector.getSerialNumber(context)

        val deviceKey = DeviceInfoCollector.getDeviceKey(context)
        // This is the two-argument EnrollRequest with no connection type, unlike the peripheral
        // and kiosk enrollments.
        val body = EnrollRequest(deviceId, deviceKey)
        service.setWaitForToken(true)

        // Both the tag and the message come from decode helpers keyed by a seed value xored with a
        // constant.
        Log.d(
            ScrambledStrings.decodeString("", (MedianFilter.value() xor 0xFFFFF1A1.toInt()).toShort()),
            LegacyUtils2.decodeText(
                "",
                (GraySeed.value() xor 0xFFFFDAF8.toInt()).toShort(),
                (GraySeed.value() xor 0xFFFFE192.toInt()).toShort()
            )
        )

        service.createService()
            .enrollDevice(body)
            .enqueue(ApiResponseCallback(callback))
    }

    /**
     * Enrolls under a device id supplied by the caller, not one built from model and serial, and
     * tags the request with the PERIPHERAL connection-policy code.
     */
    fun enrollPeripheral2(
        deviceId: String,
        callback: ResultCallback12<EnrollResponse>
    ) {
        val deviceKey = DeviceInfoCollector.getDeviceKey(context)
        val connectionType = ConnectionPolicy.PERIPHERAL.getCode()
        val body = EnrollRequest(deviceId, deviceKey, connectionType)
        service.setWaitForToken(true)

        val logTag = LegacyUtils2.decodeValue(
            "",
            (RedSeed.value() xor 0xFFFF9D99.toInt()).toShort(),
            (RedSeed.value() xor 0xFFFFDC84.toInt()).toShort()
        )

        // Decode the obfuscated log message.
        val messageKey = (GreenSeed.value() xor 0xFFFFCE40.toInt()).toShort().toInt()
        val messageShift = (GreenSeed.value() xor 0xFFFFEBFF.toInt()).toShort().toInt()
        val messageChars = IntArray("".length)
        val messageReader = CodePointReader("")
        var messageLength = 0
        while (messageReader.hasNext()) {
            val codePoint = messageReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // The offset is lowered by messageKey plus the index, then raised by messageShift. At
            // index 1 the net change is messageShift minus messageKey minus 1.
            messageChars[messageLength] = codec.fromOffset(
                codec.toOffset(codePoint) - (messageKey + messageLength) + messageShift
            )
            messageLength++
        }

        Log.d(
            logTag,
            String(messageChars, 0, messageLength)
        )

        service.createService()
            .enrollPeripheral(body)
            .enqueue(ResponseHandler3(callback))
    }

    /**
     * Same as the peripheral path but with the KIOSK code; its callback is a ResultCallback,
     * wrapped in RequestCallback instead of a ResultCallback12.
     */
    fun enrollKiosk2(
        deviceId: String,
        callback: ResultCallback<EnrollResponse>
    ) {
        val deviceKey = DeviceInfoCollector.getDeviceKey(context)
        val connectionType = ConnectionPolicy.KIOSK.getCode()
        val body = EnrollRequest(deviceId, deviceKey, connectionType)
        service.setWaitForToken(true)

        // Decode the obfuscated log tag.
        val logTagKey = (GraySeed.value() xor 0xFFFFB1F9.toInt()).toShort().toInt()
        val logTagStep = (GraySeed.value() xor 0xFFFFE982.toInt()).toShort().toInt()
        val logTagChars = IntArray("".length)
        val logTagReader = CodePointReader("")
        var logTagLength = 0
        while (logTagReader.hasNext()) {
            val codePoint = logTagReader.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            logTagChars[logTagLength] = codec.fromOffset(
                ((logTagLength * logTagStep) xor logTagKey) + codec.toOffset(codePoint)
            )
            logTagLength++
        }

        Log.d(
            String(logTagChars, 0, logTagLength),
            LegacyUtils2.decodeString(
                "",
                (RedSeed.value() xor 0xFFFF83F7.toInt()).toShort(),
                (RedSeed.value() xor 0xFFFFC826.toInt()).toShort()
            )
        )

        service.createService()
            .enrollKiosk(body)
            .enqueue(RequestCallback(callback))
    }

    // ------------------------------------------------------------------
    // Firebase SSO token
    // ------------------------------------------------------------------

    fun fetchClientFirebaseToken(
        callback: Callback4<FirebaseTokenResponse>,
        request: FirebaseTokenRequest
    ) {
        // Asynchronous SSO token fetch with the flag set to false; the result reaches the callback
        // through FirebaseTokenCallbackAdapter.
        service.setWaitForToken(false)
        service.createService()
            .getClientFirebaseTokenFromSSO(request)
            .enqueue(FirebaseTokenCallbackAdapter(callback))
    }

    /**
     * Synchronous counterpart of fetchClientFirebaseToken: it calls execute and returns that
     * result directly, so it blocks its caller. Any exception is caught and logged and turns into
     * a null return, so callers must read null as failure.
     */
    fun fetchClientFirebaseTokenBlocking(
        body: FirebaseTokenRequest
    ): ApiResult<FirebaseTokenResponse>? {
        var result: ApiResult<FirebaseTokenResponse>? = null
        try {
            service.setWaitForToken(false)
            result = service.createService()
                .getClientFirebaseTokenFromSSO(body)
                .execute()
        } catch (e: Exception) {
            // Blocking call failed — result remains null.
            val prefixKey = (RedSeed.value() xor 0xFFFF9198.toInt()).toShort().toInt()
            val prefixChars = IntArray("".length)
            val prefixReader = CodePointReader("")
            var prefixLength = 0
            while (prefixReader.hasNext()) {
                val codePoint = prefixReader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Subtracts twice prefixKey plus the index. The tag loop below adds the same form
                // with its own key.
                prefixChars[prefixLength] = codec.fromOffset(
                    codec.toOffset(codePoint) - (prefixKey + prefixKey + prefixLength)
                )
                prefixLength++
            }
            // e.message can be null; string concatenation then appends the text null.
            val message = String(prefixChars, 0, prefixLength) + e.message

            val logTagKey = (VioletSeed.value() xor 0xFFFF8BCE.toInt()).toShort().toInt()
            val logTagChars = IntArray("".length)
            val logTagReader = CodePointReader("")
            var logTagLength = 0
            while (logTagReader.hasNext()) {
                val codePoint = logTagReader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                logTagChars[logTagLength] = codec.fromOffset(
                    logTagKey + logTagKey + logTagLength + codec.toOffset(codePoint)
                )
                logTagLength++
            }
            Logger3.log(
                String(logTagChars, 0, logTagLength),
                message
            )
        }
        // Null if execute threw; otherwise exactly what execute returned.
        return result
    }

    // ------------------------------------------------------------------
    // Password reset
    // ------------------------------------------------------------------

    fun resetPassword2(callback: Callback4<ApiResponse>, email: EmailHolder) {
        service.setWaitForToken(true)
        // Plain one-shot call: no retry, and the flag is true.
        service.createService()
            .resetPassword(email)
            .enqueue(ResetPasswordCallbackAdapter(callback))
    }

    // ------------------------------------------------------------------
    // Re-commissioning / decommissioning
    // ------------------------------------------------------------------

    fun reCommissionOrDecommissionDevice2(
        callback: Callback4<RecommissionResponse>,
        body: RecommissionRequest,
        maxRetries: Int
    ) {
        // The third retrying method: RetryingCallback gets a fresh counter, this client and the
        // recommission body.
        val retryCallback = RetryingCallback(
            callback,
            Counter2().also { it.value = maxRetries },
            this@DeviceClient,
            body
        )
        service.setWaitForToken(true)
        service.createService()
            .reCommissionOrDecommissionDevice(body)
            .enqueue(retryCallback)
    }

    // The licence manager's names for the three enrolments.
    fun requestAccount(callback: ResultCallback12<EnrollResponse>) = enrollDevice2(callback)

    /**
     * Forwards the device id and callback unchanged to enrollPeripheral2.
     */
    fun uploadAccount(deviceId: String, callback: ResultCallback12<EnrollResponse>) = enrollPeripheral2(deviceId, callback)

    /**
     * Takes ResultCallback rather than ResultCallback12 because enrollKiosk2 expects that type.
     */
    fun registerDevice(deviceId: String, callback: ResultCallback<EnrollResponse>) = enrollKiosk2(deviceId, callback)
}
