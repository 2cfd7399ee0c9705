/*
 * Holds the state for one device screen: it reports a device's status to a backend and reacts to
 * the device document the backend sends back. The state sits in many LiveData fields that the
 * screen observes. Methods write them directly, or through postValue from the callback classes at
 * the end of the class. In a typical run, inputCode and userId are set, then synchronizeStatus
 * sends a DeviceStateInfo through repository.getCachedStats, and ResultHandler routes the answer
 * to handleReportResult or handleReportError. clearBusy reads the document, which
 * ClearBusyCallback hands to applySettings; the flags applySettings fills are later read by
 * filterSettings to prune a settings map, while advanceStatus and statusFlag classify successive
 * integer readings through the shared lastStatus field.
 */
package app.util

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zebra.mdna.dg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Backend work goes through repository; its answers come back through the nested handler classes,
 * which call this class's private methods. Device access goes through
 * DeviceManager.getInstance().getCurrentDevice(), which may return null, so each use checks for
 * that.
 */
class SyncViewModel(
    val repository: CloudDataSource,
) : ViewModel() {
    /**
     * Every AppLog call in this class passes this tag, directly or through getLogTag(). It is
     * computed once in init and can be replaced later with setLogTag.
     */
    @JvmField
    var logTag: String

    init {
        // The XOR result is narrowed to a Short before it is widened back to Int, so the seed
        // always falls in -32768..32767 and is sign-extended when negative.
        val seed = (NonceSource.value() xor 0x64a0).toShort().toInt()
        // The array is sized to the source text, but index counts the code points actually
        // written, and only that many are turned into the String below.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val point = reader.next()
            val codec = CharCodec.of(point)
            // Each output code point is the input code shifted by the seed plus its position, then
            // mapped back through the same codec that read it.
            codes[index] = codec.fromCode(seed + index + codec.toCode(point))
            index++
        }
        logTag = String(codes, 0, index)
    }

    fun getLogTag(): String {
        return logTag
    }
    fun setLogTag(tag: String) {
        logTag = tag
    }
    /**
     * One plain flag behind setLoading, setBusy, setUserResponded (writers) and isBusy, busy,
     * busyFlag (readers). No other logic in this class reads it.
     */
    @JvmField
    var isLoading: Boolean = false

    /**
     * Written by setActive and setSyncActive and read by isSyncActive and isTaskPending, so those
     * four methods see one shared value.
     */
    @JvmField
    var stateFlag: Boolean = false

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }
    fun isBusy(): Boolean {
        return isLoading
    }
    val busy: Boolean get() = isLoading

    fun setBusy(busy: Boolean) {
        isLoading = busy
    }
    /**
     * setStatusText uses value, so it must be called on the main thread; applySettings fills the
     * same field with postValue, which may be called from any thread.
     */
    @JvmField
    var statusText = MutableLiveData<String>()

    fun getStatusText(): LiveData<String> {
        return statusText
    }
    fun setStatusText(text: String?) {
        statusText.value = text
    }

    @JvmField
    var messageText = MutableLiveData<String>()
    fun getMessageText(): LiveData<String> {
        return messageText
    }
    fun setMessageText(text: String?) {
        messageText.value = text
    }
    @JvmField
    var detailText = MutableLiveData<String>()
    fun getDetailText(): LiveData<String> {
        return detailText
    }
    fun setDetailText(text: String?) {
        detailText.value = text
    }

    /**
     * Nothing in this class writes this field. Other code can set it through the MutableLiveData
     * that the companion's getSyncTime returns.
     */
    @JvmField
    var syncTime = MutableLiveData<Long?>()
    fun getSyncTimeValue(): LiveData<Long?> {
        return syncTime
    }
    /**
     * setWaitTime sets it on the calling thread; applySettings posts a Long taken from the device
     * document.
     */
    @JvmField
    var waitTime = MutableLiveData<Long?>()
    fun setWaitTime(time: Long) {
        waitTime.value = time
    }

    /**
     * Filled only by applySettings and read by filterSettings, and null until a document supplies
     * it. filterSettings treats null as "not connected", but it does not count a null isLocked as
     * unlocked.
     */
    @JvmField
    var isConnected = MutableLiveData<Boolean?>()
    @JvmField
    var isLocked = MutableLiveData<Boolean?>()

    /**
     * Set by applySettings once the heartbeat deadline has passed. When false, filterSettings
     * drops the auto-sync entry.
     */
    @JvmField
    var isAutoSync: Boolean = false

    fun setAutoSync(autoSync: Boolean) {
        isAutoSync = autoSync
    }

    /**
     * When true, filterSettings removes the largest group of entries.
     */
    @JvmField
    var isEnabled = MutableLiveData<Boolean>()
    fun getEnabledState(): LiveData<Boolean> {
        return isEnabled
    }

    /**
     * isVisible and isDone come from the device document. isDone is true only when the document
     * holds the Long 2.
     */
    @JvmField
    var isVisible = MutableLiveData<Boolean>()
    @JvmField
    var isDone = MutableLiveData<Boolean>()
    /**
     * Starts non-null. synchronizeStatus and clearBusy do nothing without it, and
     * EmdkVersionGate.matchesExactName(userId) picks between the matched-device path and the
     * request path.
     */
    @JvmField
    var userId: String? = ""

    fun getUserId(): String? {
        return userId
    }

    fun setUserId(id: String?) {
        userId = id
    }
    /**
     * Its getValue() becomes the last field of every DeviceStateInfo that synchronizeStatus
     * builds.
     */
    @JvmField
    var syncMode: ClockSource = ClockSource.DEFAULT

    fun getSyncMode(): ClockSource {
        return syncMode
    }

    fun setSyncMode(mode: ClockSource) {
        syncMode = mode
    }
    @JvmField
    var isForced: Boolean = false

    fun setForced(forced: Boolean) {
        isForced = forced
    }
    @JvmField
    val loadingState = MutableLiveData<Boolean>()

    fun getLoadingStateValue(): LiveData<Boolean> {
        return loadingState
    }

    /**
     * applySettings posts the whole document here after it has posted every field taken from it.
     */
    @JvmField
    val responseData = MutableLiveData<Map<String, Any>>()
    fun getResponseData(): LiveData<Map<String, Any>> {
        return responseData
    }

    @JvmField
    val settingsData = MutableLiveData<Map<String, Any>>()
    fun getSettingsDataValue(): LiveData<Map<String, Any>> {
        return settingsData
    }

    /**
     * Central identifier. synchronizeStatus, requestSync and clearBusy return early while it is
     * null, and isDeviceMatched compares it with the current device's model and serial number.
     */
    @JvmField
    val inputCode = MutableLiveData<String>()
    fun getInputCodeValue(): LiveData<String> {
        return inputCode
    }
    fun setInputCode(code: String?) {
        inputCode.value = code
    }

    /**
     * Set by requestSync from the repository's minute value, with 7000 ms in place of a zero
     * result.
     */
    @JvmField
    val countdownMillis = MutableLiveData<Long?>()

    fun getCountdownMillis(): LiveData<Long?> {
        return countdownMillis
    }
    /**
     * Posted true once a request goes out. PendingHandler posts false on both success and failure.
     */
    @JvmField
    val isSending = MutableLiveData<Boolean>()

    fun getSendingState(): LiveData<Boolean> {
        return isSending
    }

    @JvmField
    val isCancelled = MutableLiveData<Boolean>()

    fun getCancelledFlag(): MutableLiveData<Boolean> {
        return isCancelled
    }
    @JvmField
    val lastTimestamp = MutableLiveData<Long?>()

    fun getLastTimestamp(): MutableLiveData<Long?> {
        return lastTimestamp
    }
    @JvmField
    val isSaved = MutableLiveData<Boolean>()

    fun getSavedFlag(): MutableLiveData<Boolean> {
        return isSaved
    }

    /**
     * Posted true by handleReportResult for any reported state other than 2.
     */
    @JvmField
    val isResultPending = MutableLiveData<Boolean>()

    fun getResultPending(): MutableLiveData<Boolean> {
        return isResultPending
    }
    /**
     * Carries the title and message that buildErrorTexts produces after a failed state report.
     */
    @JvmField
    val statusPair = MutableLiveData<StatusPair<String, String>>()

    fun getStatusPair(): MutableLiveData<StatusPair<String, String>> {
        return statusPair
    }

    @JvmField
    val isProgressShown = MutableLiveData<Boolean>()
    fun getProgressShown(): MutableLiveData<Boolean> {
        return isProgressShown
    }

    /**
     * Posted by RegisterErrorCallback when the device lookup finds nothing.
     */
    @JvmField
    val titleText = MutableLiveData<String>()

    fun getTitleText(): MutableLiveData<String> {
        return titleText
    }

    /**
     * Every writer assigns value rather than posting, so requestSync, clearBusyState,
     * handleRequestError, handleReportError and RegisterErrorCallback must run on the main thread.
     */
    @JvmField
    val isWaiting = MutableLiveData<Boolean>()

    fun getWaitingFlag(): MutableLiveData<Boolean> {
        return isWaiting
    }
    /**
     * Carries the title and message of a failed play-sound request.
     */
    @JvmField
    val dialogPair = MutableLiveData<StatusPair<String, String>>()

    fun getDialogPair(): MutableLiveData<StatusPair<String, String>> {
        return dialogPair
    }

    /**
     * -1 means no reading yet. advanceStatus and statusFlag both read and overwrite it, so a call
     * to one changes what the next call to the other compares against.
     */
    @JvmField
    var lastStatus = -1
    /**
     * Direction that advanceStatus repeats while readings stay unchanged.
     */
    @JvmField
    var lastFlag = DistanceFlag.INITIAL
    /**
     * Counts unchanged readings since the last direction change. It is reset only when
     * advanceStatus records a new direction.
     */
    @JvmField
    var sameStatusCount = 0
    /**
     * resetTimestampFlag() repeats lastFlag while the count is 0..5, which covers six unchanged
     * readings. After that it returns NORMAL.
     */
    @JvmField
    val maxRepeat = 5
    /**
     * advanceStatus reports LIMIT for any reading above 47. statusFlag reports LIMIT only for an
     * unchanged reading of exactly 50.
     */
    @JvmField
    val statusLimit = 50

    /**
     * Classifies a reading against the previous one. Branch order matters: the first reading is
     * INITIAL, the limit test comes before the equality test, and only a real rise or fall resets
     * the repeat counter. Example: after 10, a reading of 12 gives INCREASING with the count
     * reset, a second 12 repeats INCREASING, and 48 gives LIMIT and leaves lastFlag and the count
     * unchanged.
     */
    fun advanceStatus(newStatus: Int): DistanceFlag {
        val flag: DistanceFlag
        val previous = lastStatus
        flag = when {
            previous == -1 -> DistanceFlag.INITIAL
            // Because this test comes first, a reading of 49 repeated many times stays LIMIT and
            // never reaches the repeat counter.
            newStatus > statusLimit - 3 -> DistanceFlag.LIMIT
            newStatus == previous -> resetTimestampFlag()
            newStatus > previous -> resetTimestampFlag(DistanceFlag.INCREASING)
            else -> resetTimestampFlag(DistanceFlag.DECREASING)
        }
        // Stored on every branch, INITIAL and LIMIT included, so the next call always compares
        // against this reading.
        lastStatus = newStatus
        return flag
    }

    /**
     * Starts a new run: the counter goes back to zero and the given direction becomes the one to
     * repeat.
     */
    private fun resetTimestampFlag(state: DistanceFlag): DistanceFlag {
        sameStatusCount = 0
        lastFlag = state
        return state
    }

    // Repeats the last direction for a limited number of unchanged readings.
    private fun resetTimestampFlag(): DistanceFlag {
        val count = sameStatusCount
        // Trace after a rise: counts 0 through 5 each return INCREASING and step the count up to
        // 6. At count 6 NORMAL is returned and the count stays 6, so NORMAL persists until a new
        // rise or fall.
        val flag = if (count <= maxRepeat) {
            sameStatusCount = count + 1
            lastFlag
        } else {
            DistanceFlag.NORMAL
        }
        return flag
    }

    /**
     * Simpler classifier with no counters, comparing only with the previous reading. Example:
     * after 49, a reading of 50 gives INCREASING; after 50, another 50 gives LIMIT; after 30,
     * another 30 gives NORMAL.
     */
    fun statusFlag(newStatus: Int): DistanceFlag {
        val previous = lastStatus
        val flag: DistanceFlag
        // The first reading is only stored; there is nothing yet to compare it with.
        if (previous == -1) {
            lastStatus = newStatus
            flag = DistanceFlag.INITIAL
        } else {
            flag = when {
                newStatus > previous -> DistanceFlag.INCREASING
                newStatus < previous -> DistanceFlag.DECREASING
                // Reached only when the reading equals the previous one, since both inequality
                // branches come first.
                newStatus == statusLimit -> DistanceFlag.LIMIT
                else -> DistanceFlag.NORMAL
            }
            lastStatus = newStatus
        }
        return flag
    }

    /**
     * Dismisses the current registration through cancelSync before it registers a new
     * DocumentSnapshotHandler bound to this model.
     */
    fun startSync() {
        cancelSync()
        repository.register(DocumentSnapshotHandler(this))
    }

    fun cancelSync() {
        repository.dismiss()
    }
    /**
     * Sends newStatus for the device named by inputCode, tagged with the current tenant, attempt
     * number, current time, userId and syncMode. Without inputCode or userId nothing is sent and
     * only a level-0 log line is written.
     */
    fun synchronizeStatus(newStatus: Int, attempt: Int, showProgress: Boolean) {
        val code = inputCode.value
        val id = getUserId()
        if (code != null && id != null) {
            val status = DeviceStateInfo(
                code,
                repository.getTenantId(),
                newStatus,
                attempt,
                System.currentTimeMillis(),
                id,
                "",
                syncMode.getValue()
            )
            // Runs before the backend answers, so a matched local device takes newStatus even if
            // the report later fails.
            updateDeviceState(newStatus)
            // ResultHandler keeps the status, the built record, the progress choice and the code
            // so that either outcome can be handled without reading the fields again.
            repository.getCachedStats(status, ResultHandler(this, newStatus, status, showProgress, code))
            return
        }
        AppLog.log(logTag,
                CharDecoder.decode("", (ShiftSource.value() xor 0xffffc69e.toInt()).toShort()), 0)
    }

    /**
     * Mirrors newStatus onto the current device, as a Long, only when isDeviceMatched() holds. A
     * null current device is skipped.
     */
    private fun updateDeviceState(newStatus: Int) {
        AppLog.debug(logTag,
                TextDecoder.unpack("", (SaltSource.value() xor 0xffffbba4.toInt()).toShort()) + newStatus)
        val matched = isDeviceMatched()
        val seed = (SaltSource.value() xor 0xffffa74e.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val point = reader.next()
            val codec = CharCodec.of(point)
            val base = codec.toCode(point)
            val table = KeyTable.table
            codes[index] = codec.fromCode(base - (table[index % table.size].toInt() xor (seed + index)))
            index++
        }
        AppLog.debug(logTag, String(codes, 0, index) + matched)
        if (matched) {
            val currentDevice = DeviceManager.getInstance().getCurrentDevice()
            currentDevice?.setDeviceState(newStatus.toLong())
        }
    }

    /**
     * State 2 posts nothing to isResultPending, and state 3 also schedules one retry. The progress
     * flag is posted whenever the caller asked for it, whatever the state.
     */
    private fun handleReportResult(status: DeviceStateInfo, showProgress: Boolean) {
        val state = status.deviceState
        val done = true
        if (state != 2) {
            isResultPending.postValue(done)
            if (status.deviceState == 3) {
                // The retry reads inputCode again and reports status 0, not the state that was
                // just reported.
                scheduleRetry(getInputCodeValue().value, 0)
            }
        }

        if (showProgress) {
            isProgressShown.postValue(done)
        }
    }

    /**
     * Writes a level-2 log line built from newStatus, the code formatted for logging, the error
     * code and the message. It then turns the error code into two texts, falling back to the
     * device_status_not_updated string, and posts them as title and message.
     */
    private fun handleReportError(code: String, newStatus: Int, errorCode: Int, message: String) {
        val seed = (SaltSource.value() xor 0xffffe6b5.toInt()).toShort().toInt()
        val shift = (SaltSource.value() xor 0xffffd4e0.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val point = reader.next()
            val codec = CharCodec.of(point)
            codes[index] = codec.fromCode(codec.toCode(point) - (seed + index) - shift)
            index++
        }
        AppLog.debug(logTag, String(codes, 0, index))
        val text = String.format(
            TextDecoder.decode("",
                (OffsetSource.value() xor 0xffffa602.toInt()).toShort(),
                (OffsetSource.value() xor 0xffffae6c.toInt()).toShort()),
            newStatus, DeviceGuardianUtils.formatForLog(code), errorCode, message
        )
        AppLog.write(logTag, text, 2)
        // buildErrorTexts is expected to return at least two entries: index 0 becomes the title
        // and index 1 the message.
        val texts = ErrorMessageBuilder().buildErrorTexts(errorCode,
                repository.getString(R.string.device_status_not_updated))
        isWaiting.value = false
        statusPair.postValue(StatusPair(texts[0], texts[1]))
    }

    /**
     * Does nothing unless repository.shouldRetry() is true. Otherwise a new thread waits one
     * second and calls synchronizeStatus as attempt 1 with no progress shown, so that call runs
     * off the main thread.
     */
    private fun scheduleRetry(code: String?, newStatus: Int) {
        AppLog.debug(logTag,
                KeyDecoder.decode("", (ShiftSource.value() xor 0xffffa436.toInt()).toShort(),
                (ShiftSource.value() xor 0xffffe08d.toInt()).toShort()))
        if (repository.shouldRetry()) {
            val seed = (ShiftSource.value() xor 0xffff900e.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val codec = CharCodec.of(point)
                codes[index] = codec.fromCode((seed xor index) + codec.toCode(point))
                index++
            }
            AppLog.debug(logTag, String(codes, 0, index) + repository.shouldRetry())
            Thread {
                try {
                    Thread.sleep(1_000L)
                    synchronizeStatus(newStatus, 1, false)
                } catch (interruptedException: InterruptedException) {
                    // Restores the interrupt flag that sleep cleared, then logs at level 4; no
                    // retry is sent in that case.
                    Thread.currentThread().interrupt()
                    AppLog.log(logTag,
                            TextDecoder.unmask("", (NonceSource.value() xor 0x3c84).toShort()) +
                            interruptedException.message, 4)
                }
            }.start()
        }
    }

    /**
     * With a null inputCode only a log line is written and isWaiting stays unchanged. Otherwise
     * isWaiting takes the wait argument even when no request is sent, which happens when send is
     * false or userId matches the exact-name check.
     */
    fun requestSync(message: String, send: Boolean, wait: Boolean) {
        val code = inputCode.value
        if (code == null) {
            AppLog.log(logTag,
                    TextDecoder.unpack("", (NonceSource.value() xor 0x72b6).toShort()), 0)
            return
        }
        isWaiting.value = wait
        if (!EmdkVersionGate.matchesExactName(userId) && send) {
            val request = PendingRequest(
                code,
                message,
                System.currentTimeMillis()
            )
            // PendingHandler receives the outcome. isSending is posted true before that outcome
            // arrives.
            repository.execute(request, PendingHandler(this))
            isSending.postValue(true)
            val minutes = repository.formatTimePart()
            // Example: a repository value of 2 gives 120000 ms. A value of 0 gives 0, which the
            // next check replaces with 7000 ms.
            countdownMillis.value = TimeUnit.MINUTES.toMillis(minutes)
            val countdown = countdownMillis.value
            if (countdown != null && countdown == 0L) {
                countdownMillis.value = TimeUnit.SECONDS.toMillis(7L)
            }
        }
    }

    /**
     * Success path of a play-sound request: waiting and sending are both cleared.
     */
    private fun clearBusyState() {
        AppLog.debug(logTag,
                KeyDecoder.unpack("", (ShiftSource.value() xor 0xffff8c15.toInt()).toShort(),
                (ShiftSource.value() xor 0xffff80f2.toInt()).toShort()))
        isWaiting.value = false
        isSending.postValue(false)
    }

    private fun handleRequestError(errorCode: Int, title: String, message: String) {
        AppLog.debug(logTag,
                SymbolDecoder.decode("", (SaltSource.value() xor 0xffff9996.toInt()).toShort(),
                (SaltSource.value() xor 0xffffb67a.toInt()).toShort()))
        isSending.postValue(false)
        isWaiting.value = false
        // Posted for the screen to show as an alert.
        dialogPair.postValue(StatusPair(title, message))
    }

    /**
     * Removes the entry for userId and inputCode, then has the repository fetch the document,
     * which ClearBusyCallback passes to applySettings. If either value is null, only a level-0 log
     * line is written.
     */
    fun clearBusy() {
        val code = inputCode.value
        val id = getUserId()
        if (code != null && id != null) {
            repository.remove(id, code)
            AppLog.debug(logTag,
                    StringDecoder.decode("", (ShiftSource.value() xor 0xffffc0fd.toInt()).toShort()))
            repository.storeInputCode(ClearBusyCallback(this))
            return
        }
        val seed = (ShiftSource.value() xor 0xffffa442.toInt()).toShort().toInt()
        val step = (ShiftSource.value() xor 0xffffa2c2.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val point = reader.next()
            val codec = CharCodec.of(point)
            val base = codec.toCode(point)
            val table = KeyTable.table
            codes[index] = codec.fromCode(
                    (table[index % table.size].toInt() xor (seed + seed + index * step)) + base)
            index++
        }
        AppLog.log(logTag, String(codes, 0, index), 0)
    }

    /**
     * Copies known keys from the device document into the LiveData fields. A key that is missing
     * leaves its field at the previous value. Every write uses postValue, so any thread may call
     * this. The casts to Long and Boolean throw ClassCastException if the document holds another
     * type under those keys.
     */
    private fun applySettings(response: Map<String, Any>) {
        val seed = (NonceSource.value() xor 0x2e3e).toShort().toInt()
        val step = (NonceSource.value() xor 0x5a4a).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val point = reader.next()
            val codec = CharCodec.of(point)
            codes[index] = codec.fromCode(codec.toCode(point) - ((index * step) xor seed))
            index++
        }
        AppLog.debug(logTag, String(codes, 0, index))

        val statusSeed = (MaskSource.value() xor 0xffffb94d.toInt()).toShort().toInt()
        val statusShift = (MaskSource.value() xor 0xffffd6e7.toInt()).toShort().toInt()
        val statusCodes = IntArray("".length)
        val statusReader = CodePointReader("")
        var statusIndex = 0
        while (statusReader.hasNext()) {
            val point = statusReader.next()
            val codec = CharCodec.of(point)
            statusCodes[statusIndex] =
                    codec.fromCode(codec.toCode(point) - (statusSeed + statusIndex) + statusShift)
            statusIndex++
        }

        // Any value type is accepted here because it is stored through toString().
        response[String(statusCodes, 0, statusIndex)]?.let {
            statusText.postValue(it.toString())
            val logSeed = (OffsetSource.value() xor 0xffff97b5.toInt()).toShort().toInt()
            val logCodes = IntArray("".length)
            val logReader = CodePointReader("")
            var logIndex = 0
            while (logReader.hasNext()) {
                val point = logReader.next()
                val codec = CharCodec.of(point)
                logCodes[logIndex] = codec.fromCode(codec.toCode(point) - (logSeed + logSeed + logIndex))
                logIndex++
            }
            AppLog.debug(logTag, String(logCodes, 0, logIndex))
        }

        val messageSeed = (NonceSource.value() xor 0x3804).toShort().toInt()
        val messageCodes = IntArray("".length)
        val messageReader = CodePointReader("")
        var messageIndex = 0
        while (messageReader.hasNext()) {
            val point = messageReader.next()
            val codec = CharCodec.of(point)
            messageCodes[messageIndex] =
                    codec.fromCode(messageSeed + messageSeed + messageIndex + codec.toCode(point))
            messageIndex++
        }

        response[String(messageCodes, 0, messageIndex)]?.let {
            messageText.postValue(it.toString())
        }

        response[TextDecoder.decode("", (TwistSource.value() xor 0xfffff98a.toInt()).toShort())]
            ?.let {
                detailText.postValue(it.toString())
            }

        response[StringDecoder.unpack("", (ShiftSource.value() xor 0xffffc82a.toInt()).toShort())]?.let {
            // The value must be a Long; an Integer would fail this cast.
            waitTime.postValue(it as Long)
            AppLog.debug(logTag,
                    TextDecoder.unmask("", (ShiftSource.value() xor 0xfffffbf1.toInt()).toShort()) + waitTime)
        }

        response[SymbolDecoder.unpack("", (OffsetSource.value() xor 0xffffaf0b.toInt()).toShort(),
                (OffsetSource.value() xor 0xffffa514.toInt()).toShort())]
            ?.let {
                // The heartbeat and deadline work below runs only when this key is present, so a
                // document without it leaves isAutoSync unchanged.
                isConnected.postValue(it as Boolean)
                val connectedSeed = (BiasSource.value() xor 0xb3a).toShort().toInt()
                val connectedCodes = IntArray("".length)
                val connectedReader = CodePointReader("")
                var connectedIndex = 0
                while (connectedReader.hasNext()) {
                    val point = connectedReader.next()
                    val codec = CharCodec.of(point)
                    connectedCodes[connectedIndex] =
                            codec.fromCode(connectedSeed + connectedIndex + codec.toCode(point))
                    connectedIndex++
                }
                AppLog.log(logTag, String(connectedCodes, 0, connectedIndex) + isConnected, 1)
                val heartbeat = response[KeyDecoder.decode("",
                        (SaltSource.value() xor 0xffffcff2.toInt()).toShort(),
                        (SaltSource.value() xor 0xffff88d8.toInt()).toShort())]
                if (heartbeat != null) {
                    // Runs whenever a heartbeat is present, even when the timer value turns out to
                    // be null.
                    repository.registerCallback()
                    val timer = repository.getTimerValue()
                    if (timer != null) {
                        AppLog.log(logTag,
                                CharDecoder.decode("", (SaltSource.value() xor 0xffffe98f.toInt()).toShort()) + timer, 1)
                        val start = heartbeat as Long
                        val hours = timer as Long
                        val sixty = 60L
                        // Deadline is the heartbeat time plus the timer value in hours.
                        val deadline = start + hours * sixty * sixty * 1_000
                        // Example: a heartbeat of 1000000 ms and a timer of 2 give a deadline of
                        // 1000000 + 2 × 3600000 = 8200000 ms. isAutoSync becomes true once the
                        // clock passes that value and false before it.
                        setAutoSync(System.currentTimeMillis() > deadline)
                        AppLog.log(logTag,
                                CharDecoder.unpack("", (TwistSource.value() xor 0xffffb45d.toInt()).toShort()) + deadline, 1)
                        val autoSeed = (TwistSource.value() xor 0xffffe295.toInt()).toShort().toInt()
                        val autoCodes = IntArray("".length)
                        val autoReader = CodePointReader("")
                        var autoIndex = 0
                        while (autoReader.hasNext()) {
                            val point = autoReader.next()
                            val codec = CharCodec.of(point)
                            autoCodes[autoIndex] = codec.fromCode(codec.toCode(point) - (autoSeed + autoIndex))
                            autoIndex++
                        }
                        AppLog.log(logTag, String(autoCodes, 0, autoIndex) + isAutoSync, 1)
                    }
                }
            }

        val lockedSeed = (SaltSource.value() xor 0xffffd550.toInt()).toShort().toInt()
        val lockedStep = (SaltSource.value() xor 0xffffafdf.toInt()).toShort().toInt()
        val lockedCodes = IntArray("".length)
        val lockedReader = CodePointReader("")
        var lockedIndex = 0
        while (lockedReader.hasNext()) {
            val point = lockedReader.next()
            val codec = CharCodec.of(point)
            lockedCodes[lockedIndex] =
                    codec.fromCode(((lockedIndex * lockedStep) xor lockedSeed) + codec.toCode(point))
            lockedIndex++
        }

        response[String(lockedCodes, 0, lockedIndex)]
            ?.let {
                // Read by filterSettings, where only an exact false counts as unlocked.
                isLocked.postValue(it as Boolean)
                AppLog.log(logTag,
                        KeyDecoder.unpack("", (OffsetSource.value() xor 0xffffb999.toInt()).toShort(),
                        (OffsetSource.value() xor 0xffffd0af.toInt()).toShort()) + isLocked, 1)
            }

        val enabledSeed = (PepperSource.value() xor 0xffffb7c2.toInt()).toShort().toInt()
        val enabledShift = (PepperSource.value() xor 0xfffff600.toInt()).toShort().toInt()
        val enabledCodes = IntArray("".length)
        val enabledReader = CodePointReader("")
        var enabledIndex = 0
        while (enabledReader.hasNext()) {
            val point = enabledReader.next()
            val codec = CharCodec.of(point)
            enabledCodes[enabledIndex] =
                    codec.fromCode(codec.toCode(point) - (enabledSeed + enabledIndex) - enabledShift)
            enabledIndex++
        }

        response[String(enabledCodes, 0, enabledIndex)]
            ?.let {
                // A true value here makes filterSettings remove its widest set of entries.
                isEnabled.postValue(it as Boolean)
                AppLog.log(logTag,
                        TextDecoder.decode("", (OffsetSource.value() xor 0xfffff85a.toInt()).toShort(),
                        (OffsetSource.value() xor 0xfffffe67.toInt()).toShort()) + isEnabled, 1)
            }

        val visibleSeed = (MaskSource.value() xor 0xffffdd78.toInt()).toShort().toInt()
        val visibleCodes = IntArray("".length)
        val visibleReader = CodePointReader("")
        var visibleIndex = 0
        while (visibleReader.hasNext()) {
            val point = visibleReader.next()
            val codec = CharCodec.of(point)
            visibleCodes[visibleIndex] = codec.fromCode(codec.toCode(point) - (visibleSeed xor visibleIndex))
            visibleIndex++
        }

        response[String(visibleCodes, 0, visibleIndex)]
            ?.let {
                // When false, filterSettings drops both visibility-related entries.
                isVisible.postValue(it as Boolean)
                val logSeed = (NonceSource.value() xor 0x174).toShort().toInt()
                val logStep = (NonceSource.value() xor 0x3f9f).toShort().toInt()
                val logCodes = IntArray("".length)
                val logReader = CodePointReader("")
                var logIndex = 0
                while (logReader.hasNext()) {
                    val point = logReader.next()
                    val codec = CharCodec.of(point)
                    logCodes[logIndex] = codec.fromCode(codec.toCode(point) - ((logIndex * logStep) xor logSeed))
                    logIndex++
                }
                AppLog.log(logTag, String(logCodes, 0, logIndex) + isVisible, 1)
            }

        response[SymbolDecoder.unmask("", (MaskSource.value() xor 0xfffff530.toInt()).toShort(),
                (MaskSource.value() xor 0xffffa94b.toInt()).toShort())]
            ?.let {
                // Example: 2L gives true, 1L gives false, and a non-Long value throws.
                isDone.postValue(it as Long == 2L)
                val logSeed = (BiasSource.value() xor 0x4eb9).toShort().toInt()
                val logCodes = IntArray("".length)
                val logReader = CodePointReader("")
                var logIndex = 0
                while (logReader.hasNext()) {
                    val point = logReader.next()
                    val codec = CharCodec.of(point)
                    logCodes[logIndex] = codec.fromCode(codec.toCode(point) - (logSeed + logSeed + logIndex))
                    logIndex++
                }
                AppLog.log(logTag, String(logCodes, 0, logIndex) + isDone, 1)
            }

        // Posted last, after every field taken from the document.
        responseData.postValue(response)
    }

    /**
     * LogPoster receives a found document; RegisterErrorCallback runs when none matches.
     */
    fun beginRequest(name: String, code: String) {
        repository.begin(name, code, LogPoster(this),
                RegisterErrorCallback(this))
    }

    /**
     * True only when the device matches, the current device reports itself connected, and at least
     * one of two stored preference flags is true. Both flags default to true, so a preference that
     * was never written counts as true.
     */
    fun shouldShowPrompt(context: Context): Boolean {
        val matched = isDeviceMatched()
        if (matched && DeviceManager.getInstance().getCurrentDevice()?.isConnected() == true) {
            val seed = (TwistSource.value() xor 0xfffffad1.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val codec = CharCodec.of(point)
                codes[index] = codec.fromCode(seed + seed + seed + index + codec.toCode(point))
                index++
            }
            if (AppPreferences2.getFlagOrDefault(context, String(codes, 0, index), true) ||
                    AppPreferences2.getFlagOrDefault(context,
                    SymbolDecoder.unpack("", (PepperSource.value() xor 0xffffe355.toInt()).toShort(),
                    (PepperSource.value() xor 0xffff9c07.toInt()).toShort()), true)) {
                return true
            }
        }
        return false
    }

    /**
     * The coroutine runs on the main dispatcher in a fresh scope, not viewModelScope, so clearing
     * the ViewModel does not cancel it. It acts only on a current device whose status is
     * CONNECTED: enable calls isScanning() and otherwise isPaired() is called.
     */
    fun confirmSync(enable: Boolean) {
        AppLog.debug(logTag,
                KeyDecoder.decode("", (TwistSource.value() xor 0xfffff0b4.toInt()).toShort(),
                (TwistSource.value() xor 0xffffda34.toInt()).toShort()))
        CoroutineScope(CoroutineDispatchers.getMainDispatcher())
                .launch {
                    val seed = (MaskSource.value() xor 0xffffca21.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val point = reader.next()
                        val codec = CharCodec.of(point)
                        codes[index] = codec.fromCode(seed + index + codec.toCode(point))
                        index++
                    }
                    AppLog.debug(getLogTag(), String(codes, 0, index) + enable)
                    val device = DeviceManager.getInstance()
                            .getCurrentDevice()
                    // A null device and a device that is not CONNECTED both fall through to the
                    // log-only branch, whose line records whether the device was null.
                    if (device != null && device.getConnectionStatus() ==
                            ConnectionState3.CONNECTED) {
                        if (enable) {
                            AppLog.debug(getLogTag(),
                                    KeyDecoder.decode("", (PepperSource.value() xor 0xffffb75c.toInt()).toShort(),
                                    (PepperSource.value() xor 0xffff8008.toInt()).toShort()))
                            device.isScanning()
                        } else {
                            val pairSeed = (ShiftSource.value() xor 0xffffba2f.toInt()).toShort().toInt()
                            val pairCodes = IntArray("".length)
                            val pairReader = CodePointReader("")
                            var pairIndex = 0
                            while (pairReader.hasNext()) {
                                val point = pairReader.next()
                                val codec = CharCodec.of(point)
                                pairCodes[pairIndex] = codec.fromCode((pairSeed xor pairIndex) + codec.toCode(point))
                                pairIndex++
                            }
                            AppLog.debug(getLogTag(), String(pairCodes, 0, pairIndex))
                            device.isPaired()
                        }
                    } else {
                        val missingSeed = (NonceSource.value() xor 0xdfb).toShort().toInt()
                        val missingCodes = IntArray("".length)
                        val missingReader = CodePointReader("")
                        var missingIndex = 0
                        while (missingReader.hasNext()) {
                            val point = missingReader.next()
                            val codec = CharCodec.of(point)
                            missingCodes[missingIndex] = codec.fromCode(
                                    codec.toCode(point) - (missingSeed + missingSeed + missingSeed + missingIndex))
                            missingIndex++
                        }
                        AppLog.debug(getLogTag(),
                                String(missingCodes, 0, missingIndex) + (device == null) +
                                TextDecoder.unmask("", (TwistSource.value() xor 0xffffb563.toInt()).toShort()))
                    }
                }
    }

    /**
     * False without any device lookup when userId fails matchesExactName. Otherwise the current
     * device must exist and the string built from its model and serial number must equal
     * inputCode.value exactly.
     */
    fun isDeviceMatched(): Boolean {
        var matched = false
        if (EmdkVersionGate.matchesExactName(userId)) {
            val device = DeviceManager.getInstance()
                    .getCurrentDevice()
            matched = device != null
                    && device.getModel() + "" +
                    device.getSerialNumber() == inputCode.value
        }
        return matched
    }

    /**
     * Skipped for users that pass the exact-name check. Otherwise it commits under a computed
     * preference key: clear overwrites the stored value instead of removing the key, and the other
     * case stores inputCode.value, which may be null.
     */
    fun setAutoSyncFlag(clear: Boolean, context: Context) {
        AppLog.log(logTag,
                TextDecoder.unmask("", (PepperSource.value() xor 0xffff936e.toInt()).toShort()) + clear, 0)
        if (!EmdkVersionGate.matchesExactName(userId)) {
            val seed = (SaltSource.value() xor 0xfffffa0c.toInt()).toShort().toInt()
            val shift = (SaltSource.value() xor 0xffffb250.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val point = reader.next()
                val codec = CharCodec.of(point)
                codes[index] = codec.fromCode(seed + index + codec.toCode(point) + shift)
                index++
            }
            val key = String(codes, 0, index)
            if (clear) {
                AppPreferences2.commitString(context, key, "")
            } else {
                AppPreferences2.commitString(context, key, inputCode.value)
            }
        }
    }

    /**
     * putAll copies only the top-level entries; the inner maps are shared with the input. Each
     * stage below only removes keys and removing is idempotent, so the order of stages does not
     * change the result. Example: with every flag null, isAutoSync false and isDone null, only the
     * online, online-extra and auto-sync keys are removed.
     */
    fun filterSettings(response: HashMap<String, HashMap<String, Any>>): HashMap<String, HashMap<String,
            Any>> {
        val result = HashMap<String, HashMap<String, Any>>()
        result.putAll(response)
        // A null isLocked does not count as unlocked, so before any document arrives the
        // locked-only entries stay.
        val unlocked = isLocked.value == false

        val lockedSeed = (SaltSource.value() xor 0xffffd3ad.toInt()).toShort().toInt()
        val lockedCodes = IntArray("".length)
        val lockedReader = CodePointReader("")
        var lockedIndex = 0
        while (lockedReader.hasNext()) {
            val point = lockedReader.next()
            val codec = CharCodec.of(point)
            lockedCodes[lockedIndex] =
                    codec.fromCode(codec.toCode(point) - (lockedSeed + lockedSeed + lockedSeed + lockedIndex))
            lockedIndex++
        }
        val lockedKey = String(lockedCodes, 0, lockedIndex)

        val visibleSeed = (SaltSource.value() xor 0xffffbdc9.toInt()).toShort().toInt()
        val visibleCodes = IntArray("".length)
        val visibleReader = CodePointReader("")
        var visibleIndex = 0
        while (visibleReader.hasNext()) {
            val point = visibleReader.next()
            val codec = CharCodec.of(point)
            visibleCodes[visibleIndex] = codec.fromCode(codec.toCode(point) - (visibleSeed + visibleIndex))
            visibleIndex++
        }
        val visibleKey = String(visibleCodes, 0, visibleIndex)

        val offlineKey = SymbolDecoder.decode("", (OffsetSource.value() xor 0xffffa117.toInt()).toShort(),
                (OffsetSource.value() xor 0xffffdb44.toInt()).toShort())

        val extraSeed = (OffsetSource.value() xor 0xffffdbe7.toInt()).toShort().toInt()
        val extraShift = (OffsetSource.value() xor 0xffffbc9b.toInt()).toShort().toInt()
        val extraCodes = IntArray("".length)
        val extraReader = CodePointReader("")
        var extraIndex = 0
        while (extraReader.hasNext()) {
            val point = extraReader.next()
            val codec = CharCodec.of(point)
            extraCodes[extraIndex] = codec.fromCode(extraSeed + extraIndex + codec.toCode(point) - extraShift)
            extraIndex++
        }
        val onlineExtraKey = String(extraCodes, 0, extraIndex)

        val onlineKey = CharDecoder.unmask("", (ShiftSource.value() xor 0xffff835b.toInt()).toShort(),
                (ShiftSource.value() xor 0xffff88de.toInt()).toShort())
        if (unlocked) {
            result.remove(onlineKey)
            result.remove(onlineExtraKey)
            result.remove(offlineKey)
            result.remove(lockedKey)
            result.remove(visibleKey)
        }
        // A null value counts as disconnected, so the online entries are dropped until a document
        // reports a connection.
        val connected = isConnected.value == true

        val autoSeed = (SaltSource.value() xor 0xffff9468.toInt()).toShort().toInt()
        val autoStep = (SaltSource.value() xor 0xffff9e4e.toInt()).toShort().toInt()
        val autoCodes = IntArray("".length)
        val autoReader = CodePointReader("")
        var autoIndex = 0
        while (autoReader.hasNext()) {
            val point = autoReader.next()
            val codec = CharCodec.of(point)
            val base = codec.toCode(point)
            val table = KeyTable.table
            autoCodes[autoIndex] =
                    codec.fromCode(base - (table[autoIndex % table.size].toInt() xor (autoIndex * autoStep + autoSeed)))
            autoIndex++
        }
        val autoSyncKey = String(autoCodes, 0, autoIndex)

        if (connected) {
            result.remove(offlineKey)
        } else {
            result.remove(onlineKey)
            result.remove(onlineExtraKey)
            result.remove(autoSyncKey)
        }
        // Null counts as not enabled, and nothing is removed in that case.
        val enabled = isEnabled.value == true

        val hiddenSeed = (PepperSource.value() xor 0xffffbf44.toInt()).toShort().toInt()
        val hiddenCodes = IntArray("".length)
        val hiddenReader = CodePointReader("")
        var hiddenIndex = 0
        while (hiddenReader.hasNext()) {
            val point = hiddenReader.next()
            val codec = CharCodec.of(point)
            hiddenCodes[hiddenIndex] = codec.fromCode(codec.toCode(point) - (hiddenSeed xor hiddenIndex))
            hiddenIndex++
        }
        val visibleExtraKey = String(hiddenCodes, 0, hiddenIndex)

        if (enabled) {
            result.remove(onlineKey)
            result.remove(onlineExtraKey)
            result.remove(offlineKey)
            result.remove(lockedKey)
            result.remove(visibleKey)
            result.remove(visibleExtraKey)
        }
        // Only an exact false hides these; null keeps them.
        if (isVisible.value == false) {
            result.remove(visibleKey)
            result.remove(visibleExtraKey)
        }
        if (!isAutoSync) {
            result.remove(autoSyncKey)
        }
        // Only an exact false removes this entry; null keeps it.
        if (isDone.value == false) {
            val doneSeed = (PepperSource.value() xor 0xffffd0a9.toInt()).toShort().toInt()
            val doneStep = (PepperSource.value() xor 0xffff988c.toInt()).toShort().toInt()
            val doneCodes = IntArray("".length)
            val doneReader = CodePointReader("")
            var doneIndex = 0
            while (doneReader.hasNext()) {
                val point = doneReader.next()
                val codec = CharCodec.of(point)
                doneCodes[doneIndex] = codec.fromCode(codec.toCode(point) - ((doneIndex * doneStep) xor doneSeed))
                doneIndex++
            }
            result.remove(String(doneCodes, 0, doneIndex))
        }

        val logSeed = (PepperSource.value() xor 0xffff8c76.toInt()).toShort().toInt()
        val logShift = (PepperSource.value() xor 0xffff933d.toInt()).toShort().toInt()
        val logCodes = IntArray("".length)
        val logReader = CodePointReader("")
        var logIndex = 0
        while (logReader.hasNext()) {
            val point = logReader.next()
            val codec = CharCodec.of(point)
            logCodes[logIndex] = codec.fromCode(codec.toCode(point) - (logSeed + logIndex) + logShift)
            logIndex++
        }
        // Logs the whole filtered map at level 0 before returning it.
        AppLog.log(logTag, String(logCodes, 0, logIndex) + result, 0)
        return result
    }

    // The proximity screen's names for the members above.
    val busyFlag: Boolean get() = isLoading
    /**
     * reconnectDelay, linkType, previousState and soundPlaying read countdownMillis, userId,
     * syncTime and isSending directly.
     */
    val reconnectDelay: LiveData<Long?> get() = countdownMillis
    val linkType: String? get() = userId
    val previousState: LiveData<Long?> get() = syncTime
    val soundPlaying: LiveData<Boolean> get() = isSending
    /**
     * shareData and bindService are both setAutoSyncFlag under other names.
     */
    fun shareData(clear: Boolean, context: Context) = setAutoSyncFlag(clear, context)
    fun bindService(clear: Boolean, context: Context) = setAutoSyncFlag(clear, context)
    fun setUserResponded(responded: Boolean) = setBusy(responded)
    /**
     * performSync and connect both forward all three arguments to synchronizeStatus unchanged.
     */
    fun performSync(newStatus: Int, attempt: Int, showProgress: Boolean) = synchronizeStatus(newStatus, attempt, showProgress)
    fun connect(newStatus: Int, attempt: Int, showProgress: Boolean) = synchronizeStatus(newStatus, attempt, showProgress)
    fun clearState() = cancelSync()
    fun submitCode() = clearBusy()
    /**
     * Three of these getters return the same inputCode LiveData; getSelectedDeviceId returns
     * statusText.
     */
    fun getSelection(): LiveData<String> = inputCode
    fun getSelectedAddress(): LiveData<String> = inputCode
    fun getConnectedDeviceId(): LiveData<String> = inputCode
    fun getSelectedDeviceId(): LiveData<String> = statusText
    /**
     * Only a snapshot of settingsData, which is null until that field is set.
     */
    fun getConnectedDevices(): Map<String, Any>? = settingsData.value
    /**
     * isSoundEnabled, isSoundAllowed and hasRequiredPermissions all give the result of
     * shouldShowPrompt.
     */
    fun isSoundEnabled(context: Context) = shouldShowPrompt(context)
    fun isSoundAllowed(context: Context) = shouldShowPrompt(context)
    fun hasRequiredPermissions(context: Context) = shouldShowPrompt(context)
    /**
     * Null arguments are replaced before beginRequest, so the repository never receives null here.
     */
    fun registerDevice(fieldValue: String?, deviceId: String?) = beginRequest(fieldValue ?: "", deviceId ?: "")
    fun setAutoReconnect(autoSync: Boolean) = setAutoSync(autoSync)
    fun getSyncState(): ClockSource = syncMode
    /**
     * These four methods share the single stateFlag field.
     */
    fun setActive(active: Boolean) { stateFlag = active }
    fun isSyncActive(): Boolean = stateFlag
    fun setSyncActive(active: Boolean) { stateFlag = active }
    fun isTaskPending(): Boolean = stateFlag

    /** The backend's answer to a state report: the report result, or its error for an alert. */
    class ResultHandler(
        private val viewModel: SyncViewModel, private val newStatus: Int, private val status: DeviceStateInfo,
        private val showProgress: Boolean, private val code: String
    ) : Callback4<String> {
        /**
         * The result string is ignored; only the record and the progress choice matter.
         */
        override fun onSuccess(result: String?) = viewModel.handleReportResult(status, showProgress)
        /**
         * A null message is replaced so that String.format in handleReportError always gets a
         * value.
         */
        override fun onFailure(errorCode: Int, errorMsg: String?) =
            viewModel.handleReportError(code, newStatus, errorCode, errorMsg ?: "")
    }

    /** The backend's answer to a play-sound request: done, or an alert with the error. */
    class PendingHandler(private val viewModel: SyncViewModel) : Callback4<String> {
        /**
         * Clears waiting and sending after a successful request.
         */
        override fun onSuccess(result: String?) = viewModel.clearBusyState()
        override fun onFailure(errorCode: Int, errorMsg: String?) {
            // Falls back to the play_sound_failed string when the error code yields no specific
            // text.
            val texts = ErrorMessageBuilder().buildErrorTexts(errorCode,
                    viewModel.repository.getString(R.string.play_sound_failed))
            viewModel.handleRequestError(errorCode, texts[0], texts[1])
        }
    }

    /** The device's document, read once: its settings apply. */
    class ClearBusyCallback(private val viewModel: SyncViewModel) : (Map<String, Any>) -> Unit {
        /**
         * The whole document goes to applySettings, which also posts it to responseData.
         */
        override fun invoke(response: Map<String, Any>) = viewModel.applySettings(response)
    }

    /** No device document answers the lookup: the screen says so. */
    class RegisterErrorCallback(private val viewModel: SyncViewModel) : () -> Unit {
        override fun invoke() {
            // Assigned with value rather than posted, so the repository must invoke this on the
            // main thread.
            viewModel.isWaiting.value = false
            viewModel.titleText.postValue(viewModel.repository.getString(R.string.device_cannot_find))
        }
    }

    /**
     * Static accessors for Java callers. Most return the MutableLiveData itself, so callers can
     * write fields that the instance getters expose read-only.
     */
    companion object {
        @JvmStatic
        fun getWaitTime(viewModel: SyncViewModel): MutableLiveData<Long?> = viewModel.waitTime
        @JvmStatic
        fun getSyncTime(viewModel: SyncViewModel): MutableLiveData<Long?> = viewModel.syncTime
        @JvmStatic
        fun getUserId(viewModel: SyncViewModel): String? = viewModel.userId
        @JvmStatic
        fun getSettingsData(viewModel: SyncViewModel): MutableLiveData<Map<String, Any>> = viewModel.settingsData
        @JvmStatic
        fun getInputCode(viewModel: SyncViewModel): MutableLiveData<String> = viewModel.inputCode
    }
}
