/*
 * Keeps this device's state in step with Firestore documents and with a remote alarm-status call.
 * startPeriodicCheck polls the stored device state every 5 seconds until it is valid, then listens
 * to this device's document; each snapshot that carries a site name adds a listener on that site's
 * locations, which saves the first location's alarm timeout. uploadDeviceInfo separately listens
 * to a site-level document for a boolean flag, saves it and broadcasts it inside the process.
 * scheduleAlarm picks an alarm state from the feature flag, the active-alert check and the
 * requested state, and handleState records that state and reports it through sendStateUpdate,
 * which waits up to 30 seconds for the callback. The poll and the alarm work run on the shared
 * scope until cancelScope; startAfterDelay and sendStateUpdate launch on scopes of their own.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zebra.mdna.dg.DeviceGuardianApp
import com.zebra.mdna.dg.TrackingService
import com.zebra.mdna.dg.model.Device
import com.zebra.mdna.dg.ui.models.SiteLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Locale
import kotlin.coroutines.resume

/**
 * Holds the Context that every preference, config and broadcast call below uses, plus one
 * main-thread scope; it keeps no other mutable state of its own, so each listener and alarm step
 * reads its inputs fresh from AppPreferences2, AppConfig, AlarmState and FeatureFlags2.
 */
class DeviceSync(private val context: Context) {
    // Protected strings are decoded inline, one code point at a time, from seeded shifts.
    internal val tag = LabelCipher.decode("", (KeyShift.seed() xor 0xffffbcc8.toInt()).toShort())
    /**
     * Main-dispatcher scope used only by startPeriodicCheck and scheduleAlarm; after cancelScope,
     * later launches on it start already cancelled, so those two methods stop doing work on this
     * instance.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Empty lifecycle hook; nothing is started here, so a caller has to invoke startPeriodicCheck
     * or uploadDeviceInfo itself.
     */
    fun onStart() {
    }

    fun logStartup() {
        // Writes one startup line under the shared tag and has no other effect.
        Logger3.log(tag, TextCipher.unmask("", (KeyBias.seed() xor 0xffffb46b.toInt()).toShort()))
    }

    fun startPeriodicCheck() {
        // Runs on the main dispatcher, but delay suspends rather than blocks, so the 5-second wait
        // does not hold up the UI thread.
        scope.launch {
            // The loop ends only through the break after a valid status, or when scope is
            // cancelled while it is suspended in delay.
            while (true) {
                val ready = isStatusValid()

                if (ready) {
                    Logger3.log(tag, run {
                        // Builds the log text one character at a time: each character's value is
                        // moved by a ShiftTable entry, picked cyclically with index % table.size,
                        // XORed with twice the seed plus the index; String(codes, 0, index) then
                        // keeps only the slots that were filled.
                        val seed = (KeyPad.seed() xor 0x5e70).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val codec = CharCodec.of(ch)
                            val table = ShiftTable.VALUES
                            codes[index] = codec.fromValue((table[index % table.size].toInt() xor (seed + seed + index)) + codec.toValue(ch))
                            index++
                        }
                        String(codes, 0, index)
                    })
                    // The device listener is attached once per loop; calling startPeriodicCheck
                    // twice starts two loops and can attach two listeners.
                    listenDeviceDocument()
                    break
                } else {
                    // Logged on every failed check, so a device that stays unready writes one line
                    // every 5 seconds.
                    Logger3.log(tag, TextCipher.unmask("", (KeyShift.seed() xor 0xffffa697.toInt()).toShort()))
                    // Waits 5000 ms before the next isStatusValid read.
                    delay(5000)
                }
            }
        }
    }

    /**
     * A status counts as valid when it is neither 9999 nor -1; for example, 0 or 3 returns true
     * and -1 returns false. Each call also logs the raw value it read.
     */
    private fun isStatusValid(): Boolean {
        val status = AppPreferences2.getDeviceState(context)
        Logger3.log(tag, MessageCipher.decode("", (KeySalt.seed() xor 0xfffffb04.toInt()).toShort()) + status)
        return status != 9999 && status != -1
    }

    /**
     * Looks up the site's location query by name and listens to it. Exceptions thrown while
     * building or attaching the query are logged and swallowed; errors reported later reach
     * onSiteLocationsChanged instead. The registration returned by addSnapshotListener is not
     * stored, so each call leaves one more listener attached.
     */
    private fun listenQuery(siteName: String) {
        try {
            val query = DeviceSync_Query.lookup(context, siteName)
            Logger3.log(tag, run {
                val seed = (KeySalt.seed() xor 0xffffca35.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.of(ch)
                    // Here each character's value is reduced by seed plus its index, so the amount
                    // removed grows by one at each position.
                    codes[index] = codec.fromValue(codec.toValue(ch) - (seed + index))
                    index++
                }
                String(codes, 0, index)
            } + siteName)

            // Every later change to the query result calls onSiteLocationsChanged with either a
            // snapshot or an error.
            query.addSnapshotListener { snapshot, error ->
                onSiteLocationsChanged(snapshot, error)
            }

        } catch (e: Exception) {
            Logger3.log(
                tag,
                NoteCipher.decodePair(
                    "",
                    (KeyShift.seed() xor 0xffffded9.toInt()).toShort(),
                    (KeyShift.seed() xor 0xffff8ce0.toInt()).toShort()
                ) + e.message
            )
        }
    }

    /**
     * Takes the site-location results and stores the alarm timeout of the first location in the
     * preferences.
     */
    private fun onSiteLocationsChanged(
        snapshot: com.google.firebase.firestore.QuerySnapshot?,
        error: com.google.firebase.firestore.FirebaseFirestoreException?
    ) {
        Logger3.log(
            tag,
            MessageCipher.decodePair(
                "",
                (KeyMask.seed() xor 0xffffcd16.toInt()).toShort(),
                (KeyMask.seed() xor 0xffffc326.toInt()).toShort()
            )
        )

        if (snapshot != null) {
            // Maps every document in the result to a SiteLocation through toObjects.
            val locList = snapshot.toObjects(SiteLocation::class.java)
            // Only the first location's alarm_timeout is saved; an empty result saves nothing and
            // leaves any earlier stored timeout in place.
            if (locList.isNotEmpty()) {
                val timeOut = locList[0].alarm_timeout
                AppPreferences2.saveInt(
                    context,
                    PhraseCipher.decode("", (KeyMask.seed() xor 0xfffff9e5.toInt()).toShort()),
                    timeOut
                )
            }
            // Logs the whole mapped list, whether or not it was empty.
            Logger3.log(
                tag,
                WordCipher.decodePair(
                    "",
                    (KeyBias.seed() xor 0xffff870d.toInt()).toShort(),
                    (KeyBias.seed() xor 0xffffa5ff.toInt()).toShort()
                ) + locList
            )
        } else {
            // Reached when no snapshot arrived; the message then comes from error, with error!!
            // relying on the listener passing an error whenever the snapshot is null.
            Logger3.log(tag, run {
                val seed = (KeyTweak.seed() xor 0x4f04).toShort()
                val shift = (KeyTweak.seed() xor 0x59be).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.of(ch)
                    // Each character's value is lowered by seed plus index and then raised by
                    // shift.
                    codes[index] = codec.fromValue(codec.toValue(ch) - (seed + index) + shift)
                    index++
                }
                String(codes, 0, index)
            } + error!!.message)
        }
    }

    /**
     * Listens to a site-level document for the flag that onFlagSnapshot handles. The path is
     * collection(getCollectionName()), then document(getSiteCode), then a sub-collection and a
     * document whose names are both built inline. Anything thrown before the listener is attached
     * is logged and swallowed.
     */
    fun uploadDeviceInfo() {
        try {
            // Joins the upper-cased model and the serial with an underscore, for example
            // "TC52_123" for model "tc52" and serial "123"; here the value is only logged and is
            // not part of the document path.
            val deviceSerial =
                "${Build.MODEL.uppercase(Locale.getDefault())}_${DeviceInfoCollector.getSerialNumber(context)}"

            Logger3.log(tag, LabelCipher.unscramble("", (KeyBias.seed() xor 0xffffb72a.toInt()).toShort()) + deviceSerial)

            val db = TrackingService.getFirebaseFirestore()

            val siteCode = DeviceInfoCollector.getCollectionName()
            val siteDocId = DeviceInfoCollector.getSiteCode(context)

            val deviceRef = db.collection(siteCode)
                .document(siteDocId)
                .collection(run {
                    val seed = (KeyPad.seed() xor 0xb30).toShort()
                    val shift = (KeyPad.seed() xor 0x1c2f).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.of(ch)
                        // The sub-collection name comes from adding (index * shift) XOR seed to
                        // each character's value, so the offset changes with position.
                        codes[index] = codec.fromValue(((index * shift) xor seed.toInt()) + codec.toValue(ch))
                        index++
                    }
                    String(codes, 0, index)
                })
                .document(run {
                    val seed = (KeyTweak.seed() xor 0x2789).toShort()
                    val shift = (KeyTweak.seed() xor 0x5e3d).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.of(ch)
                        // The document name adds seed plus index to each character's value and
                        // then subtracts shift.
                        codes[index] = codec.fromValue(seed + index + codec.toValue(ch) - shift)
                        index++
                    }
                    String(codes, 0, index)
                })
            Logger3.log(
                tag,
                TextCipher.decodePair(
                    "",
                    (KeyBias.seed() xor 0xffff8373.toInt()).toShort(),
                    (KeyBias.seed() xor 0xffffe667.toInt()).toShort()
                ) + deviceRef
            )

            // Every later change to that document, and any listen error, goes to onFlagSnapshot.
            deviceRef.addSnapshotListener { snapshot, error ->
                onFlagSnapshot(snapshot, error)
            }

        } catch (e: Exception) {
            Logger3.log(tag, PhraseCipher.decode("", (KeyPad.seed() xor 0x62a8).toShort()) + e.message)
        }
    }

    /**
     * Handles a flag-document update: on success it saves the flag and broadcasts it; on an error
     * or a missing document it only logs.
     */
    private fun onFlagSnapshot(
        snapshot: com.google.firebase.firestore.DocumentSnapshot?,
        error: com.google.firebase.firestore.FirebaseFirestoreException?
    ) {
        // An error ends the handling here, so neither the saved flag nor a broadcast changes on a
        // failed listen.
        if (error != null) {
            Logger3.log(tag, run {
                val seed = (KeyMask.seed() xor 0xffffcd83.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.of(ch)
                    val table = ShiftTable.VALUES
                    codes[index] = codec.fromValue((table[index % table.size].toInt() xor (seed + seed + index)) + codec.toValue(ch))
                    index++
                }
                String(codes, 0, index)
            } + error.message)
            return
        }

        // A missing or absent document goes to the final else and leaves the saved flag as it was.
        if (snapshot != null && snapshot.exists()) {
            val data = snapshot.data
            Logger3.log(tag, TextCipher.unmask("", (KeyPad.seed() xor 0x4c5b).toShort()) + data)
            if (data != null) {
                // The key looked up in the document's data map is built inline from seed plus
                // index plus shift for each character.
                val flagKey = run {
                    val seed = (KeyBias.seed() xor 0xffffe889.toInt()).toShort()
                    val shift = (KeyBias.seed() xor 0xfffff182.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.of(ch)
                        codes[index] = codec.fromValue(seed + index + codec.toValue(ch) + shift)
                        index++
                    }
                    String(codes, 0, index)
                }
                // Starts false, so the broadcast below carries false whenever the key is absent.
                var enabled = false
                if (data.containsKey(flagKey)) {
                    // The value has to be a Boolean: the cast throws otherwise, and that throw
                    // happens inside the listener callback, outside the try in uploadDeviceInfo.
                    enabled = data[flagKey] as Boolean
                    Logger3.log(tag, run {
                        val seed = (KeyBias.seed() xor 0xffffbe23.toInt()).toShort()
                        val shift = (KeyBias.seed() xor 0xffff8a68.toInt()).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val codec = CharCodec.of(ch)
                            val table = ShiftTable.VALUES
                            // Here the index is multiplied by shift before being added to twice
                            // the seed, so positions spread further apart than in the other
                            // table-based builders.
                            codes[index] = codec.fromValue((table[index % table.size].toInt() xor (seed + seed + index * shift)) + codec.toValue(ch))
                            index++
                        }
                        String(codes, 0, index)
                    } + enabled)
                    // Stores the value read, so readers of AppPreferences2 see the same flag that
                    // the broadcast carries.
                    AppPreferences2.saveFlagEnabled(context, enabled)
                } else {
                    Logger3.log(tag, run {
                        val seed = (KeyMask.seed() xor 0xfffffa34.toInt()).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val codec = CharCodec.of(ch)
                            codes[index] = codec.fromValue((seed.toInt() xor index) + codec.toValue(ch))
                            index++
                        }
                        String(codes, 0, index)
                    })
                    // An existing document without the key saves false, the same value as the
                    // broadcast that follows.
                    AppPreferences2.saveFlagEnabled(context, false)
                }
                // The broadcast is sent on both paths, key present or absent, so receivers always
                // hear the flag value just saved.
                val intent = Intent(MessageCipher.unmask("", (KeyShift.seed() xor 0xffffd434.toInt()).toShort()))
                // The extra's key is built inline; receivers have to read the boolean under that
                // same key.
                intent.putExtra(run {
                    val seed = (KeySalt.seed() xor 0xffffc733.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.of(ch)
                        codes[index] = codec.fromValue(codec.toValue(ch) - (seed + index))
                        index++
                    }
                    String(codes, 0, index)
                }, enabled)
                // LocalBroadcastManager delivers only to receivers registered with it in this
                // process.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        } else {
            Logger3.log(tag, run {
                val seed = (KeyTweak.seed() xor 0x113f).toShort()
                val shift = (KeyTweak.seed() xor 0x6523).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.of(ch)
                    codes[index] = codec.fromValue(((index * shift) xor seed.toInt()) + codec.toValue(ch))
                    index++
                }
                String(codes, 0, index)
            })
        }
    }

    /**
     * Listens to this device's own document: collection(getCollectionName()), then
     * document(getSiteCode), then a built sub-collection, then document(deviceSerial). Errors
     * thrown while setting it up are logged and swallowed.
     */
    private fun listenDeviceDocument() {
        try {
            // Same model_serial form as in uploadDeviceInfo; here it is the document id, so a
            // change in model or serial text points the listener at a different document.
            val deviceSerial =
                "${Build.MODEL.uppercase(Locale.getDefault())}_${DeviceInfoCollector.getSerialNumber(context)}"

            Logger3.log(tag, run {
                val seed = (KeyTweak.seed() xor 0x6806).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.of(ch)
                    codes[index] = codec.fromValue(codec.toValue(ch) - (seed.toInt() xor index))
                    index++
                }
                String(codes, 0, index)
            } + deviceSerial)

            val db = TrackingService.getFirebaseFirestore()
            val siteCode = DeviceInfoCollector.getCollectionName()
            val siteDocId = DeviceInfoCollector.getSiteCode(context)

            val statusRef = db.collection(siteCode)
                .document(siteDocId)
                .collection(run {
                    val seed = (KeyTweak.seed() xor 0x347a).toShort()
                    val shift = (KeyTweak.seed() xor 0xf3e).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.of(ch)
                        // Each character's value is reduced by (index * shift) XOR seed.
                        codes[index] = codec.fromValue(codec.toValue(ch) - ((index * shift) xor seed.toInt()))
                        index++
                    }
                    String(codes, 0, index)
                })
                .document(deviceSerial)

            Logger3.log(tag, run {
                val seed = (KeyShift.seed() xor 0xffff8aae.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.of(ch)
                    // Each character's value is reduced by twice the seed plus the index.
                    codes[index] = codec.fromValue(codec.toValue(ch) - (seed + seed + index))
                    index++
                }
                String(codes, 0, index)
            } + statusRef)

            // Each update of the device document goes to onDeviceSnapshot, which can then start
            // the site-location listener.
            statusRef.addSnapshotListener { snapshot, error ->
                onDeviceSnapshot(snapshot, error)
            }

        } catch (e: Exception) {
            Logger3.log(tag, LabelCipher.decode("", (KeyTweak.seed() xor 0x7198).toShort()) + e.message)
        }
    }

    /**
     * Turns a device-document update into a Device and, when it names a site, starts listening to
     * that site's locations.
     */
    private fun onDeviceSnapshot(
        snapshot: com.google.firebase.firestore.DocumentSnapshot?,
        error: com.google.firebase.firestore.FirebaseFirestoreException?
    ) {
        // A listen error is logged and ends the handling, so no site query starts.
        if (error != null) {
            Logger3.log(tag, run {
                val seed = (KeyRotor.seed() xor 0xffffffe5.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.of(ch)
                    val table = ShiftTable.VALUES
                    codes[index] = codec.fromValue((table[index % table.size].toInt() xor (seed + seed + index)) + codec.toValue(ch))
                    index++
                }
                String(codes, 0, index)
            } + error.message)
            return
        }

        if (snapshot != null && snapshot.exists()) {
            // toObject can give null; device?.let then skips all of the following work without
            // logging.
            val device = snapshot.toObject(Device::class.java)
            device?.let {
                Logger3.log(tag, TextCipher.unmask("", (KeyRotor.seed() xor 0xfffff326.toInt()).toShort()) + it)
                Logger3.log(
                    tag,
                    NoteCipher.unscramblePair(
                        "",
                        (KeyTweak.seed() xor 0x694).toShort(),
                        (KeyTweak.seed() xor 0x651).toShort()
                    )
                )
                val siteName = it.siteName

                // Each snapshot with a site name calls listenQuery again, so repeated device
                // updates add repeated site listeners.
                if (siteName != null) {
                    listenQuery(siteName)
                } else {
                    Logger3.log(tag, run {
                        val seed = (KeySpin.seed() xor 0xffffcc3a.toInt()).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val codec = CharCodec.of(ch)
                            // Each character's value is raised by seed plus index.
                            codes[index] = codec.fromValue(seed + index + codec.toValue(ch))
                            index++
                        }
                        String(codes, 0, index)
                    })
                }
            }
        } else {
            Logger3.log(
                tag,
                WordCipher.unscramblePair(
                    "",
                    (KeyMask.seed() xor 0xfffff8c3.toInt()).toShort(),
                    (KeyMask.seed() xor 0xffff905e.toInt()).toShort()
                )
            )
        }
    }

    /**
     * Decides which alarm state to record. With the flag active and no active alert it records 1;
     * with an active alert and state 1 it records 1 and calls startIfEnabled; with an active alert
     * and state 2 it ends in the final inner else, recording 3 and calling startAfterDelay. With
     * the flag inactive, state 2 and no active alert it records 2, and in the other inactive cases
     * it records 3. These traces assume hasActiveAlert returns the same answer on each call.
     */
    fun scheduleAlarm(state: Int) {
        // When the context check fails the method logs and returns at once; no coroutine is
        // launched and no state is recorded.
        if (!GuardianContext.instance.checkContext(DeviceGuardianApp.getAppContext())) {
            Logger3.log(tag, run {
                val seed = (KeyMask.seed() xor 0xffffab81.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.of(ch)
                    codes[index] = codec.fromValue(seed + index + codec.toValue(ch))
                    index++
                }
                String(codes, 0, index)
            })
            return
        }
        scope.launch {
            // Waits one second on the main scope before deciding, so a cancelScope within that
            // second stops the whole decision.
            delay(1000)
            // The decision and the handleState and startIfEnabled calls run on the IO dispatcher,
            // not on the main thread.
            withContext(Dispatchers.IO) {
                Logger3.log(tag, run {
                    val seed = (KeySpin.seed() xor 0xffffa213.toInt()).toShort()
                    val shift = (KeySpin.seed() xor 0xffffeb28.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.of(ch)
                        codes[index] = codec.fromValue(seed + index + codec.toValue(ch) + shift)
                        index++
                    }
                    String(codes, 0, index)
                } + state + run {
                    val seed = (KeyBias.seed() xor 0xfffffda8.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.of(ch)
                        codes[index] = codec.fromValue(seed + index + codec.toValue(ch))
                        index++
                    }
                    String(codes, 0, index)
                } + FeatureFlags2.isActive())
                // isActive is read again here, separately from the read in the log line above, so
                // the logged value and the branch can differ if the flag changes in between.
                if (FeatureFlags2.isActive()) {
                    if (!AppConfig.hasActiveAlert(context)) {
                        handleState(1)
                    } else if (state == 1 && AppConfig.hasActiveAlert(context)) {
                        handleState(1)
                        startIfEnabled()
                    } else if (state != 3 && !AppConfig.hasActiveAlert(context)) {
                        Logger3.log(tag, run {
                            val seed = (KeySpin.seed() xor 0xffff92a5.toInt()).toShort()
                            val shift = (KeySpin.seed() xor 0xffffddee.toInt()).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var index = 0
                            while (cursor.hasNext()) {
                                val ch = cursor.next()
                                val codec = CharCodec.of(ch)
                                val table = ShiftTable.VALUES
                                codes[index] = codec.fromValue((table[index % table.size].toInt() xor (seed + seed + index * shift)) + codec.toValue(ch))
                                index++
                            }
                            String(codes, 0, index)
                        } + state)
                    } else {
                        handleState(3)
                        startAfterDelay()
                    }
                } else if (state != 3 && !AppConfig.hasActiveAlert(context)) {
                    if (!AppConfig.hasActiveAlert(context)) {
                        handleState(2)
                    } else {
                        Logger3.log(tag, run {
                            val seed = (KeySpin.seed() xor 0xffff91da.toInt()).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var index = 0
                            while (cursor.hasNext()) {
                                val ch = cursor.next()
                                val codec = CharCodec.of(ch)
                                codes[index] = codec.fromValue((seed.toInt() xor index) + codec.toValue(ch))
                                index++
                            }
                            String(codes, 0, index)
                        } + state)
                    }
                } else {
                    handleState(3)
                }
            }
        }
    }

    /**
     * Waits for AppConfig.getStartDelay and then checks the flag again, so a flag turned off
     * during the wait prevents the start. It launches on a new IO scope, which cancelScope does
     * not reach.
     */
    private fun startAfterDelay() {
        CoroutineScope(Dispatchers.IO).launch {
            delay(AppConfig.getStartDelay())

            if (FeatureFlags2.isActive()) {
                Logger3.log(tag, TextCipher.decode("", (KeyBias.seed() xor 0xffffee3d.toInt()).toShort()))
                startIfEnabled()
            } else {
                Logger3.log(tag, LabelCipher.decode("", (KeyShift.seed() xor 0xffffa562.toInt()).toShort()))
            }
        }
    }

    /**
     * Runs ContentCaller().fetchAndReport only when isServiceEnabled returns true; otherwise only
     * the log line is written.
     */
    private fun startIfEnabled() {
        Logger3.log(tag, MessageCipher.unmask("", (KeyShift.seed() xor 0xffffe06d.toInt()).toShort()))

        if (isServiceEnabled()) {
            ContentCaller().fetchAndReport(context)
        }
    }

    /**
     * Returns DeviceGuardianUtils.isAppEnabled unchanged and logs the value on every call.
     */
    fun isServiceEnabled(): Boolean {
        val enabled = DeviceGuardianUtils.isAppEnabled()
        Logger3.log(
            tag,
            NoteCipher.unscramblePair(
                "",
                (KeyBias.seed() xor 0xffffcb51.toInt()).toShort(),
                (KeyBias.seed() xor 0xffffd76e.toInt()).toShort()
            ) + enabled
        )
        return enabled
    }

    // Uploads the device information again after the tracking service has synced.
    fun refresh(context: Context) {
        // Calls uploadDeviceInfo, which attaches another flag listener each time; the context
        // parameter is not used.
        uploadDeviceInfo()
    }

    /**
     * Empty lifecycle hook; it neither cancels the scope nor removes any listener.
     */
    fun onStop() {
    }

    /**
     * Records a new alarm state and reports it, skipping repeats. It returns early when the active
     * alarm already equals state, except for state 2, where it returns only if getLastAlarm(2)
     * differs from the string built inline. For example, active 1 and state 1 is skipped, active 1
     * and state 3 is sent, and active 2 with state 2 is sent again only when the last alarm
     * matches that string.
     */
    fun handleState(state: Int) {
        if (AlarmState.getActiveAlarm() == state &&
            ( state != 2 ||
                    AppConfig.getLastAlarm(state) != run {
                        val seed = (KeySpin.seed() xor 0xffff80cb.toInt()).toShort()
                        val shift = (KeySpin.seed() xor 0xffffdb8e.toInt()).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val codec = CharCodec.of(ch)
                            // Each character's value is lowered by seed plus index and then raised
                            // by shift.
                            codes[index] = codec.fromValue(codec.toValue(ch) - (seed + index) + shift)
                            index++
                        }
                        String(codes, 0, index)
                    } )
        ) {
            Logger3.log(
                tag,
                WordCipher.decodePair(
                    "",
                    (KeySalt.seed() xor 0xffff8ac0.toInt()).toShort(),
                    (KeySalt.seed() xor 0xffffed99.toInt()).toShort()
                ) + state + run {
                    val seed = (KeyMask.seed() xor 0xffffcd09.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.of(ch)
                        codes[index] = codec.fromValue(codec.toValue(ch) - (seed + seed + index))
                        index++
                    }
                    String(codes, 0, index)
                } + AlarmState.getActiveAlarm() + run {
                    val seed = (KeyMask.seed() xor 0xffffcf05.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.of(ch)
                        codes[index] = codec.fromValue(seed + seed + index + codec.toValue(ch))
                        index++
                    }
                    String(codes, 0, index)
                }
            )
            return
        }

        try {
            // The active alarm is set before the report is sent, so a repeat call while the
            // request is in flight hits the early return above.
            AlarmState.setActiveAlarm(state)

            // The last alarm is read after setActiveAlarm and is passed unchanged into the
            // request.
            val lastAlarm = AppConfig.getLastAlarm(state)

            Logger3.log(
                tag,
                WordCipher.decodePair(
                    "",
                    (KeySalt.seed() xor 0xffff8ac0.toInt()).toShort(),
                    (KeySalt.seed() xor 0xffffed99.toInt()).toShort()
                ) + state + run {
                    val seed = (KeyRotor.seed() xor 0xffff8764.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.of(ch)
                        val table = ShiftTable.VALUES
                        // Each character's value is reduced by a cyclic ShiftTable entry XORed
                        // with seed plus index.
                        codes[index] = codec.fromValue(codec.toValue(ch) - (table[index % table.size].toInt() xor (seed + index)))
                        index++
                    }
                    String(codes, 0, index)
                } + lastAlarm
            )
            // Any exception thrown from here or the lines above is logged and swallowed; the
            // active alarm set above remains in place.
            sendStateUpdate(state, lastAlarm)

        } catch (e: Exception) {
            Logger3.log(tag, PhraseCipher.unmask("", (KeyBias.seed() xor 0xffff8d07.toInt()).toShort()) + e.message)
        }
    }

    /**
     * Sends the state and last alarm to DeviceClient and waits for the reply on a new main-thread
     * scope that cancelScope does not cancel. deviceId joins the upper-cased model with the
     * serial.
     */
    private fun sendStateUpdate(state: Int, lastAlarm: String) {
        val deviceId = "${Build.MODEL.uppercase(Locale.getDefault())}" + "" + "${DeviceInfoCollector.getSerialNumber(context)}"
        Logger3.log(tag, run {
            val seed = (KeyTweak.seed() xor 0x33d8).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.of(ch)
                val table = ShiftTable.VALUES
                codes[index] = codec.fromValue((table[index % table.size].toInt() xor (seed + seed + index)) + codec.toValue(ch))
                index++
            }
            String(codes, 0, index)
        } + deviceId)
        Logger3.log(
            tag,
            run {
                val seed = (KeyBias.seed() xor 0xffffe755.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.of(ch)
                    // Each character's value is raised by three times the seed plus the index.
                    codes[index] = codec.fromValue(seed + seed + seed + index + codec.toValue(ch))
                    index++
                }
                String(codes, 0, index)
            } + AppConfig.getCurrentTimeMillis()
        )
        // Logged at level 0 through logAtLevel, not through plain log.
        Logger3.logAtLevel(tag, run {
            val seed = (KeyShift.seed() xor 0xffffa8f1.toInt()).toShort()
            val shift = (KeyShift.seed() xor 0xffffdf70.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.of(ch)
                codes[index] = codec.fromValue(seed + index + codec.toValue(ch) + shift)
                index++
            }
            String(codes, 0, index)
        }, 0)

        // Waits up to 30 seconds for the status update callback
        CoroutineScope(Dispatchers.Main).launch {
            // The timestamp is taken when the coroutine runs, so it can be later than the time
            // logged just above.
            val request = ZamsStatusRequest(
                deviceId,
                state,
                lastAlarm,
                AppConfig.getCurrentTimeMillis()
            )
            Logger3.logAtPriority(tag, run {
                val seed = (KeyShift.seed() xor 0xffffe5e2.toInt()).toShort()
                val shift = (KeyShift.seed() xor 0xfffff20a.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.of(ch)
                    codes[index] = codec.fromValue(codec.toValue(ch) - (seed + index) - shift)
                    index++
                }
                String(codes, 0, index)
            } + state + TextCipher.decodePair(
                "",
                (KeyShift.seed() xor 0xffffdcf6.toInt()).toShort(),
                (KeyShift.seed() xor 0xffffca97.toInt()).toShort()
            ) + lastAlarm, 0)
            try {
                // withTimeoutOrNull gives null after 30000 ms and cancels the suspended wait; any
                // other result is the String that the callback resumes with.
                val response = withTimeoutOrNull(30000) {
                    // ResultCallback11 receives this DeviceSync and the continuation; the
                    // coroutine stays suspended until that continuation is resumed or the timeout
                    // cancels it.
                    suspendCancellableCoroutine<String> { continuation ->
                        val callback = ResultCallback11(this@DeviceSync, continuation)
                        DeviceClient().updateZamsDeviceStatus2(request, callback, 2)
                    }
                }
                // Handle timeout for this specific call
                if (response == null) {
                    // A timeout is only logged; the request is not retried and AlarmState is not
                    // rolled back.
                    Logger3.log(tag, PhraseCipher.decode("", (KeyShift.seed() xor 0xffff8d36.toInt()).toShort()))
                }
            } catch (e: Exception) {
                // An exception from the wait or the client call is logged with its message and is
                // not rethrown.
                Logger3.log(
                    tag,
                    WordCipher.decodePair(
                        "",
                        (KeyTweak.seed() xor 0x3453).toShort(),
                        (KeyTweak.seed() xor 0x1cd1).toShort()
                    ) + e.message
                )
            }
        }
    }

    /**
     * Cancels only scope: the poll loop and any pending scheduleAlarm work stop, while Firestore
     * listeners and the coroutines started by startAfterDelay and sendStateUpdate keep running.
     */
    fun cancelScope() {
        Logger3.log(tag, run {
            val seed = (KeyBias.seed() xor 0xffffdee6.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.of(ch)
                codes[index] = codec.fromValue(seed + index + codec.toValue(ch))
                index++
            }
            String(codes, 0, index)
        })
        // After this, startPeriodicCheck and scheduleAlarm launch nothing further on this
        // instance, since the scope cannot be restarted.
        scope.cancel()
    }
}
