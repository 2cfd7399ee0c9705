/*
 * Declares device-document and backend operations, each under two names; an implementer writes
 * only the abstract members. Document reads and backend results arrive through callbacks rather
 * than return values, so callers continue inside those callbacks.
 */
package app.util

import com.google.firebase.firestore.DocumentSnapshot

/**
 * Where the proximity screen's view model (SyncViewModel) gets the device it finds and reports to: the device's
 * document and the backend calls. FirestoreRepository implements it; the view model calls the members under the
 * second names below.
 */
interface CloudDataSource {
    fun initUserDocRef()
    fun storeUserRecord(deviceId: String, recordId: String)
    fun observeDocument(callback: (DocumentSnapshot) -> Unit)
    fun removeSnapshotListener()
    fun fetchDocument(callback: (Map<String, Any>) -> Unit)
    fun queryByField(fieldValue: String?, deviceId: String?, onResult: (String) -> Unit, onFailure: () -> Unit)
    fun playSound(record: PendingRequest, callback: Callback4<String>)
    fun getTimestamp(): Long
    fun getStringResource(i: Int): String
    fun hasConnectivity(): Boolean
    fun getDeviceId(): String
    fun notifyWithLevel(record: DeviceStateInfo, callback: Callback4<String>)
    fun fetchSnapshotValue(): Any?

    fun register(callback: (DocumentSnapshot) -> Unit) = observeDocument(callback)
    fun dismiss() = removeSnapshotListener()
    fun getTenantId(): String = getDeviceId()
    fun getCachedStats(record: DeviceStateInfo, callback: Callback4<String>) = notifyWithLevel(record, callback)
    fun execute(record: PendingRequest, callback: Callback4<String>) = playSound(record, callback)
    fun formatTimePart(): Long = getTimestamp()
    fun shouldRetry(): Boolean = hasConnectivity()
    fun remove(deviceId: String, recordId: String) = storeUserRecord(deviceId, recordId)
    fun storeInputCode(callback: (Map<String, Any>) -> Unit) = fetchDocument(callback)
    /**
     * begin takes non-null strings and passes them on unchanged to queryByField, whose parameters
     * also accept null.
     */
    fun begin(fieldValue: String, deviceId: String, onResult: (String) -> Unit, onFailure: () -> Unit) =
        queryByField(fieldValue, deviceId, onResult, onFailure)
    fun registerCallback() = initUserDocRef()
    fun getTimerValue(): Any? = fetchSnapshotValue()
    fun getString(i: Int): String = getStringResource(i)
}
