/*
 * Handles a device check-in or check-out. scheduleCheckin sets up a DeviceSync notifier and posts
 * runCheckin onto the given Handler. runCheckin picks a mode from the current config status,
 * parses the JSON body and sends control to registerDevice or unregisterDevice. Those paths update
 * AppPreferences2 flags, start a session through GuardianSetup, schedule DeviceSync alarms and may
 * finish all app tasks. statusNotifier is shared state that scheduleCheckin must set before either
 * path runs. Log tags and message texts are rebuilt at run time from encoded strings, either by
 * decodeString or by the cipher helpers.
 */
package app.util

import android.content.Context
import android.os.Handler
import com.zebra.mdna.dg.DataUploadReceiver

/**
 * Check-In/Out receiver implementation.
 */
class CheckinReceiver : CheckinListener {

    /**
     * DeviceSync used for alarms and start/stop calls. It is assigned in scheduleCheckin before
     * runCheckin is posted. registerDevice uses it directly, while refreshStatus and
     * unregisterDevice check isInitialized first.
     */
    lateinit var statusNotifier: DeviceSync

    /**
     * Entry point for a check-in request. The real work is deferred to runCheckin on the Handler's
     * thread, so this method returns before any preference or session changes happen.
     */
    override fun scheduleCheckin(
        context: Context,
        jsonBody: String?,
        postOnRunnable: Handler,
        launch: GuardianSetup,
        isDeviceCheckin: Boolean,
    ) {
        // Each key keeps only the low 16 bits of the xor result, sign-extended back to Int. For
        // example, low bits 0x8001 become -32767 after toShort().toInt().
        val tagKey = (OffsetSeed.value() xor 0xffffeecb.toInt()).toShort().toInt()
        val TAG2 = decodeString("") { index, value -> value - (tagKey + index) }
        val messageKey = (ShiftSeed.value() xor 0xffffa622.toInt()).toShort().toInt()
        val messageStep = (ShiftSeed.value() xor 0xffffbeb0.toInt()).toShort().toInt()
        Logger3.info(TAG2, decodeString("") { index, value -> ((index * messageStep) xor messageKey) + value })
        // A new DeviceSync replaces any earlier one on every call. Both later paths rely on this
        // field being set before the posted runnable runs.
        statusNotifier = DeviceSync(context)
        // Only exceptions thrown while posting are caught here. runCheckin runs later, outside
        // this try block.
        try {
            val receiver = this
            // runCheckin is a companion function, so it gets the instance as receiver in order to
            // reach the private registerDevice and unregisterDevice.
            postOnRunnable.post { runCheckin(jsonBody, receiver, context, launch, isDeviceCheckin) }
        } catch (e: Exception) {
            Logger3.error(
                TAG2,
                TextCipher.decode(
                    "",
                    (PadSeed.value() xor 0xffffe84e.toInt()).toShort(),
                    (PadSeed.value() xor 0xffffa700.toInt()).toShort()
                ) + e.message,
                4
            )
        }
    }

    /**
     * Check-in path. It sends the acknowledgement, resolves the current account and takes one of
     * two branches on the connection status. It then launches a session with the resulting user
     * string and finally decides whether to finish all app tasks.
     */
    private fun registerDevice(
        context: Context,
        launch: GuardianSetup,
        isDeviceCheckin: Boolean
    ) {
        val tagKey = (OffsetSeed.value() xor 0xffffb36d.toInt()).toShort().toInt()
        val TAG2 = decodeString("") { index, value -> tagKey + tagKey + index + value }
        Logger3.info(
            TAG2,
            LabelCipher.decode("", (MixSeed.value() xor 0xffff9c2a.toInt()).toShort())
        )
        try {
            // Runs before the device state is read, and its own failures are caught inside
            // sendCheckinAck, so the rest of this method still runs.
            sendCheckinAck(context)
            val appSettings = AppPreferences2.getDeviceState(context)
            val stateKey = (PadSeed.value() xor 0xffffe9c5.toInt()).toShort().toInt()
            Logger3.info(TAG2, decodeString("") { index, value ->
                (KeyTable.values[index % KeyTable.values.size].toInt() xor (stateKey + stateKey + index)) + value
            } + appSettings)
            // With no resolved account the method stops here, before any preference, alarm or
            // session change.
            val firstResponse = AccountResolver.resolveAccount() ?: return
            val connectionInstance = DeviceGuardianUtils.getInstance(context)
            val instanceKey = (HashSeed.value() xor 0x2190).toShort().toInt()
            Logger3.info(TAG2, decodeString("") { index, value ->
                instanceKey + instanceKey + instanceKey + index + value
            } + connectionInstance)
            // The user string depends on the response type: the token for ServerResponse, the
            // display name for AuthStatusResponse, and an empty string for anything else.
            var loggedInUser: String? = when (firstResponse) {
                is ServerResponse -> firstResponse.userData.token
                is AuthStatusResponse -> firstResponse.userInformation.displayName
                else -> ""
            }
            // Compared by identity against the CONNECTED constant. Any other status, including
            // null, takes the else branch.
            if (ConnectionStatus.CONNECTED === connectionInstance) {
                Logger3.info(
                    TAG2,
                    MessageCipher.reveal("", (RotateSeed.value() xor 0xffff8821.toInt()).toShort())
                )
                // Connected branch: the bypass flag is set and the group name saved, while the
                // disconnected branch clears both.
                AppPreferences2.saveElsBypassed(context, true)
                val displayName = AppPreferences2.getPasscodes(context)
                val passcodeKey = (PadSeed.value() xor 0xffffe85f.toInt()).toShort().toInt()
                val passcodeStep = (PadSeed.value() xor 0xffffdfd4.toInt()).toShort().toInt()
                Logger3.info(TAG2, decodeString("") { index, value ->
                    (KeyTable.values[index % KeyTable.values.size].toInt() xor (passcodeKey + passcodeKey + index * passcodeStep)) + value
                })
                if (loggedInUser != null) {
                    AppPreferences2.saveByPassGroupName(context, loggedInUser)
                    // The stored passcodes are prepended to the user string after the unprefixed
                    // name has been saved as the group name. For example, passcodes "ab" and user
                    // "x" save "x" and pass "abx" on to launchSession.
                    loggedInUser = displayName + loggedInUser
                }
                // Both branches schedule alarm 3 and then call refreshStatus, so the alarm is
                // scheduled before logStartup and onStop run.
                statusNotifier.scheduleAlarm(3)
                refreshStatus()
            } else {
                Logger3.info(TAG2, StringCipher.decode("", (HashSeed.value() xor 0x34a6).toShort()))
                AppPreferences2.saveElsBypassed(context, false)
                AppPreferences2.saveByPassGroupName(context, "")
                // The disconnected branch also sets a named flag to true, the opposite of what
                // unregisterDevice stores for its own flag.
                AppPreferences2.saveFlag(
                    context,
                    StringCipher.reveal("", (MaskSeed.value() xor 0xffffbe22.toInt()).toShort()),
                    true
                )
                statusNotifier.scheduleAlarm(3)
                refreshStatus()
            }
            Logger3.info(TAG2, LabelCipher.reveal("", (HashSeed.value() xor 0x24a7).toShort()))
            // The session is launched with the possibly prefixed user string.
            // CheckinResultCallback receives the device state read earlier.
            launch.launchSession(
                context,
                loggedInUser,
                CheckinResultCallback(appSettings, context)
            )
            // Device state 9999 ends the method after the session launch, so app tasks are not
            // finished.
            if (appSettings == 9999) {
                val doneKey = (ShiftSeed.value() xor 0xffffc5bb.toInt()).toShort().toInt()
                val doneStep = (ShiftSeed.value() xor 0xffff9b1c.toInt()).toShort().toInt()
                Logger3.info(TAG2, decodeString("") { index, value -> ((index * doneStep) xor doneKey) + value })
                return
            }
            Logger3.info(
                TAG2,
                TextCipher.decode(
                    "",
                    (HashSeed.value() xor 0x6ca1).toShort(),
                    (HashSeed.value() xor 0x4a65).toShort()
                ) + isDeviceCheckin
            )
            // A device check-in keeps the app's tasks running. Only other check-ins reach
            // finishAllAppTasks.
            if (isDeviceCheckin) return
            val closeKey = (HashSeed.value() xor 0x7ab8).toShort().toInt()
            val closeStep = (HashSeed.value() xor 0xac4).toShort().toInt()
            Logger3.info(TAG2, decodeString("") { index, value -> value - (closeKey + index) - closeStep })
            DeviceGuardianUtils.finishAllAppTasks(context)
        } catch (e: Exception) {
            val errorKey = (OffsetSeed.value() xor 0xffff86c4.toInt()).toShort().toInt()
            val errorStep = (OffsetSeed.value() xor 0xffffc5e6.toInt()).toShort().toInt()
            Logger3.error(TAG2, decodeString("") { index, value ->
                value - (KeyTable.values[index % KeyTable.values.size].toInt() xor (index * errorStep + errorKey))
            } + e.message, 4)
        }
    }

    /**
     * Calls logStartup and then onStop on the notifier. If scheduleCheckin never set the field, it
     * does nothing instead of throwing.
     */
    private fun refreshStatus() {
        if (::statusNotifier.isInitialized) {
            statusNotifier.logStartup()
            statusNotifier.onStop()
        }
    }

    /**
     * Check-out path. It clears the group name, a named flag and the bypass flag, then starts the
     * session through startWithCallback with true. After that it reschedules DeviceSync and may
     * finish all app tasks.
     */
    private fun unregisterDevice(
        context: Context,
        launch: GuardianSetup,
        isDeviceCheckin: Boolean
    ) {
        val TAG2 = MessageCipher.unpack("", (OffsetSeed.value() xor 0xffffa556.toInt()).toShort())
        Logger3.info(
            TAG2,
            TextCipher.reveal(
                "",
                (OffsetSeed.value() xor 0xfffff35e.toInt()).toShort(),
                (OffsetSeed.value() xor 0xffffcd08.toInt()).toShort()
            )
        )
        // Read outside the try block, so an exception here is not caught by this method.
        val appSettings = AppPreferences2.getDeviceState(context)
        Logger3.info(
            TAG2,
            PhraseCipher.reveal(
                "",
                (OffsetSeed.value() xor 0xffff8b34.toInt()).toShort(),
                (OffsetSeed.value() xor 0xffffe509.toInt()).toShort()
            ) + appSettings
        )
        try {
            AppPreferences2.saveByPassGroupName(context, "")
            AppPreferences2.saveFlag(
                context,
                NoteCipher.decode("", (RotateSeed.value() xor 0xffffec1c.toInt()).toShort()),
                false
            )
            AppPreferences2.saveElsBypassed(context, false)
            // CheckInOutReporter gets the device state read before the preferences were cleared.
            launch.startWithCallback(
                context,
                true,
                CheckInOutReporter(appSettings, context)
            )
            if (::statusNotifier.isInitialized) {
                statusNotifier.logStartup()
                // The alarm number depends on the feature flag: 1 when enabled, 2 otherwise.
                // Unlike the check-in path, which calls onStop, this path ends with onStart.
                if (FeatureFlags2.isEnabled()) {
                    statusNotifier.scheduleAlarm(1)
                } else {
                    statusNotifier.scheduleAlarm(2)
                }
                statusNotifier.onStart()
            } else {
                Logger3.info(
                    TAG2,
                    LabelCipher.decode("", (ShiftSeed.value() xor 0xffff80ab.toInt()).toShort())
                )
            }
            // As in registerDevice, state 9999 stops before the check-in test and before app tasks
            // are finished.
            if (appSettings == 9999) {
                Logger3.info(
                    TAG2,
                    MessageCipher.decode("", (PadSeed.value() xor 0xffffb0ed.toInt()).toShort())
                )
                return
            }
            val checkinKey = (ShiftSeed.value() xor 0xffffb980.toInt()).toShort().toInt()
            Logger3.info(TAG2, decodeString("") { index, value ->
                checkinKey + checkinKey + checkinKey + index + value
            } + isDeviceCheckin)
            // A device check-in returns here, so only other check-outs finish all app tasks.
            if (isDeviceCheckin) return
            Logger3.info(
                TAG2,
                PhraseCipher.decode(
                    "",
                    (PadSeed.value() xor 0xffffc138.toInt()).toShort(),
                    (PadSeed.value() xor 0xffffe201.toInt()).toShort()
                )
            )
            DeviceGuardianUtils.finishAllAppTasks(context)
        } catch (e: Exception) {
            val errorKey = (ShiftSeed.value() xor 0xffffaa5e.toInt()).toShort().toInt()
            Logger3.error(
                TAG2,
                decodeString("") { index, value -> errorKey + index + value } + e.message,
                4
            )
        }
    }

    /**
     * Reports the check-in/check-out upload every time. The extra acknowledgement and alert stop
     * happen only for device states 1 and 5.
     */
    private fun sendCheckinAck(context: Context) {
        val tagKey = (MixSeed.value() xor 0xffffad70.toInt()).toShort().toInt()
        val tagStep = (MixSeed.value() xor 0xffff977c.toInt()).toShort().toInt()
        val TAG2 = decodeString("") { index, value -> value - ((index * tagStep) xor tagKey) }
        val startKey = (SaltSeed.value() xor 0xe0d).toShort().toInt()
        val startShift = (SaltSeed.value() xor 0x530f).toShort().toInt()
        Logger3.info(TAG2, decodeString("") { index, value -> value - (startKey + index) + startShift })
        try {
            val appSettings = AppPreferences2.getDeviceState(context)
            // Sent before the state test, so every state that reaches this line triggers this
            // upload.
            DataUploadReceiver.sendCheckinCheckoutToDLRCloud(context, false)
            if (appSettings == 1 || appSettings == 5) {
                Logger3.log(
                    TAG2,
                    NoteCipher.decode("", (MixSeed.value() xor 0xfffff3f5.toInt()).toShort()),
                    0
                )
                DataUploadReceiver.sendAckToDLRCloud(context, false)
                // The alert is stopped only when AlertManager reports it active, so getInstance is
                // not called otherwise.
                if (AlertManager.isActive) {
                    AlertManager.getInstance().stopAlert()
                }
            }
        } catch (e: Exception) {
            Logger3.error(
                TAG2,
                LabelCipher.unpack("", (PadSeed.value() xor 0xffffc620.toInt()).toShort()) + e.message,
                4
            )
        }
    }

    companion object {
        @JvmField
        val TAG: String = run {
            val tagKey = (HashSeed.value() xor 0x251).toShort().toInt()
            decodeString("") { index, value -> value - (tagKey xor index) }
        }

        // Rebuilds an encoded string code point by code point, applying the given per-position shift.
        private fun decodeString(encoded: String, shift: (index: Int, value: Int) -> Int): String {
            // The array is sized by UTF-16 length, which is never less than the code point count.
            // The final String keeps only the first index entries; for example, one surrogate pair
            // gives length 2 but a single code point.
            val codePoints = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                // Each code point goes through the codec chosen for it: converted to a value,
                // shifted with its zero-based position, and converted back.
                codePoints[index] = codec.fromValue(shift(index, codec.toValue(codePoint)))
                index++
            }
            return String(codePoints, 0, index)
        }

        /**
         * Runs on the Handler's thread. It chooses mode 1, 2 or 3 from the config status and
         * validates the JSON for that mode, then calls registerDevice or unregisterDevice on the
         * given receiver. Any other mode only builds the status string and returns.
         */
        private fun runCheckin(
            jsonBody: String?,
            receiver: CheckinReceiver,
            context: Context,
            launch: GuardianSetup,
            isDeviceCheckin: Boolean
        ) {
            val TAG2 = PhraseCipher.decode(
                "",
                (MaskSeed.value() xor 0xffff831c.toInt()).toShort(),
                (MaskSeed.value() xor 0xffffb83c.toInt()).toShort()
            )
            // A missing body is logged and nothing else happens. Neither device path runs.
            if (jsonBody == null) {
                Logger3.info(
                    TAG2,
                    PhraseCipher.reveal(
                        "",
                        (MaskSeed.value() xor 0xffffd4ba.toInt()).toShort(),
                        (MaskSeed.value() xor 0xffffb1b3.toInt()).toShort()
                    )
                )
                return
            }
            val configStatus = DeviceGuardianUtils.fetchConfigStatus()
            Logger3.info(
                TAG2,
                MessageCipher.reveal("", (OffsetSeed.value() xor 0xffff892d.toInt()).toShort()) + configStatus.name
            )
            // A null status gives mode -1. Otherwise the mode is looked up by the enum ordinal,
            // and -1 or any unmapped value falls through with no action.
            val mode = if (configStatus == null) -1 else CheckinModeMapping.ordinalToCase[configStatus.ordinal]
            when (mode) {
                1 -> {
                    val authData = FloatSink().fromJson(
                        jsonBody,
                        ServerResponse::class.java
                    )
                    // Mode 1 decides by token alone: a missing payload, user data or token, or an
                    // empty token, checks the device out, and any non-empty token checks it in.
                    if (authData == null || authData.userData == null || authData.userData.token == null || authData.userData.token.isEmpty()) {
                        val invalidKey = (OffsetSeed.value() xor 0xffffd470.toInt()).toShort().toInt()
                        val invalidStep = (OffsetSeed.value() xor 0xffffbcdd.toInt()).toShort().toInt()
                        Logger3.info(
                            TAG2,
                            decodeString("") { index, value -> value - ((index * invalidStep) xor invalidKey) }
                        )
                        receiver.unregisterDevice(context, launch, isDeviceCheckin)
                    } else {
                        val validKey = (RotateSeed.value() xor 0xffffdd91.toInt()).toShort().toInt()
                        Logger3.info(TAG2, decodeString("") { index, value -> value - (validKey xor index) })
                        receiver.registerDevice(context, launch, isDeviceCheckin)
                    }
                }

                else -> {
                    val statusKey = (MaskSeed.value() xor 0xffff9196.toInt()).toShort().toInt()
                    val statusStep = (MaskSeed.value() xor 0xfffff0c4.toInt()).toShort().toInt()
                    // Built once and shared by modes 2 and 3. The payload's status must equal this
                    // string before its result code is read.
                    val checkinStatus = decodeString("") { index, value ->
                        (KeyTable.values[index % KeyTable.values.size].toInt() xor (statusKey + statusKey + index * statusStep)) + value
                    }
                    when (mode) {
                        2 -> {
                            val authData2 = FloatSink().fromJson(
                                jsonBody,
                                ServerResponse::class.java
                            )
                            // A mismatched or missing status is only logged. Neither device path
                            // runs.
                            if (authData2 == null || authData2.status == null || authData2.status != checkinStatus) {
                                Logger3.info(
                                    TAG2,
                                    NoteCipher.unscramble(
                                        "",
                                        (ShiftSeed.value() xor 0xffffbd71.toInt()).toShort(),
                                        (ShiftSeed.value() xor 0xffffc592.toInt()).toShort()
                                    )
                                )
                            } else {
                                // The code string is parsed as a decimal Int. A non-numeric value
                                // throws NumberFormatException, which nothing in runCheckin
                                // catches.
                                val checkInOutCode = Integer.parseInt(authData2.userData.code)
                                // Only the accepted and rejected codes act. Any other code is
                                // ignored without logging.
                                when (checkInOutCode) {
                                    ResultCodes.ACCEPTED.code -> {
                                        val acceptKey = (OffsetSeed.value() xor 0xffffb25a.toInt()).toShort().toInt()
                                        val acceptStep = (OffsetSeed.value() xor 0xffffafb9.toInt()).toShort().toInt()
                                        Logger3.info(
                                            TAG2,
                                            decodeString("") { index, value -> acceptKey + index + value - acceptStep }
                                        )
                                        receiver.registerDevice(context, launch, isDeviceCheckin)
                                    }

                                    ResultCodes.REJECTED.code -> {
                                        val rejectKey = (MixSeed.value() xor 0xfffffd01.toInt()).toShort().toInt()
                                        val rejectStep = (MixSeed.value() xor 0xffffe0a1.toInt()).toShort().toInt()
                                        Logger3.info(
                                            TAG2,
                                            decodeString("") { index, value -> value - (rejectKey + index) - rejectStep }
                                        )
                                        receiver.unregisterDevice(context, launch, isDeviceCheckin)
                                    }
                                }
                            }
                        }

                        3 -> {
                            val authCasePayload = FloatSink().fromJson(
                                jsonBody,
                                AuthStatusResponse::class.java
                            )
                            // Same status gate as mode 2, but checked against an
                            // AuthStatusResponse.
                            if (authCasePayload == null || authCasePayload.status == null || authCasePayload.status != checkinStatus) {
                                val invalidKey = (SaltSeed.value() xor 0x4603).toShort().toInt()
                                val invalidStep = (SaltSeed.value() xor 0x43cc).toShort().toInt()
                                Logger3.info(
                                    TAG2,
                                    decodeString("") { index, value -> ((index * invalidStep) xor invalidKey) + value }
                                )
                            } else {
                                Logger3.info(
                                    TAG2,
                                    StringCipher.decode("", (SaltSeed.value() xor 0x799d).toShort()) + authCasePayload.status
                                )
                                // Mode 3 reads its result code from userLoggedInState instead of
                                // userData.code, parsed the same way.
                                val checkInOutCodeNew =
                                    Integer.parseInt(authCasePayload.userLoggedInState)
                                when (checkInOutCodeNew) {
                                    ResultCodes.ACCEPTED.code -> {
                                        val acceptKey = (RotateSeed.value() xor 0xffff9846.toInt()).toShort().toInt()
                                        Logger3.info(
                                            TAG2,
                                            decodeString("") { index, value -> value - (acceptKey + acceptKey + acceptKey + index) }
                                        )
                                        receiver.registerDevice(context, launch, isDeviceCheckin)
                                    }
                                    ResultCodes.REJECTED.code -> {
                                        val rejectKey = (OffsetSeed.value() xor 0xffffbf60.toInt()).toShort().toInt()
                                        Logger3.info(
                                            TAG2,
                                            decodeString("") { index, value -> value - (rejectKey + index) }
                                        )
                                        receiver.unregisterDevice(context, launch, isDeviceCheckin)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
