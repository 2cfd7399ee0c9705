/*
 * Keeps up to four Firestore snapshot listeners, one each for the devices, locations, statuses and
 * assets queries, and exposes each query's latest results through its own LiveData. Each observe
 * method first removes its query's previous listener through one of the four removal methods. It
 * then builds a new query from the DeviceQueryModel via DeviceQueries and registers a listener
 * that forwards to a companion handler. Each handler converts the snapshot to Device objects on
 * the IO scope and then sets the matching LiveData on the main thread. Callers get the same
 * LiveData instance on every call, so observing again only swaps the listener that feeds it.
 */
package app.util

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.zebra.mdna.dg.model.Device
import com.zebra.mdna.dg.model.DeviceQueryModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Publishes the results of the Firestore device queries as LiveData, keeping one snapshot listener per query.
 */
class DeviceQueryRepository(context: Context) : DeviceRepository2 {

    /**
     * Holds the constructor's context exactly as given; every DeviceQueries builder receives it.
     */
    private val applicationContext: Context
    /**
     * Registration for the statuses query; non-null only between observeDeviceHistory registering
     * it and stopSync removing it.
     */
    private var statusesListener: ListenerRegistration? = null
    /**
     * Starts as an empty list, so observers get a non-null value before the first snapshot; only
     * onDevicesSnapshot writes to it.
     */
    private val devices: MutableLiveData<List<Device>> = MutableLiveData(ArrayList<Device>())
    /**
     * Every snapshot handler launches its conversion work on this scope, so toObjects runs on an
     * IO thread instead of the thread that delivers the snapshot.
     */
    internal val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Replaced by observeDevicesByQuery and removed and cleared by refreshData.
     */
    private var deviceListener: ListenerRegistration? = null
    /**
     * Replaced by observeActiveDevices and removed and cleared by startSync.
     */
    private var locationsListener: ListenerRegistration? = null
    /**
     * Written only by onStatusSnapshot and returned by observeDeviceHistory.
     */
    private val statuses: MutableLiveData<List<Device>> = MutableLiveData(ArrayList<Device>())
    /**
     * Written only by onLocationsSnapshot and returned by observeActiveDevices.
     */
    private val locations: MutableLiveData<List<Device>> = MutableLiveData(ArrayList<Device>())
    /**
     * Written only by onAssetsSnapshot and returned by observeDevicesByStatus.
     */
    private val assets: MutableLiveData<List<Device>> = MutableLiveData(ArrayList<Device>())
    /**
     * Replaced by observeDevicesByStatus and removed and cleared by clearData.
     */
    private var assetsListener: ListenerRegistration? = null

    /**
     * applicationContext is a val, so this assignment is its only write.
     */
    init {
        applicationContext = context
    }

    /**
     * Rebinds the devices query. refreshData drops the old listener, a query is built from the
     * model's site name, search query, filter query and filter mode, and onDevicesSnapshot is
     * registered. Any exception in these steps is logged with its message and swallowed, so the
     * caller still gets devices with its last value. The tag is built before the try, so the catch
     * can use it.
     */
    override fun observeDevicesByQuery(model: DeviceQueryModel): LiveData<List<Device>> {
        // The xor with a fixed mask is followed by toShort().toInt(), which keeps only the low 16
        // bits and sign-extends them, so the key lies in -32768..32767; for example, an xor result
        // of 0x18000 becomes -32768.
        val key = (KeySeedBeta.value() xor 0xffffa87e.toInt()).toShort().toInt()
        // The array is sized in UTF-16 units. A string has at most that many code points, so the
        // loop never writes past the end even when surrogate pairs are present.
        val codes = IntArray("".length)
        val reader = CodePointIterator("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Each code point's CharCodec index is lowered by three times the key plus its
            // position and mapped back through the same codec, so the shift grows by one at each
            // position.
            codes[length] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + key + length))
            length++
        }
        // Only the filled prefix becomes the tag, because codes can be longer than the number of
        // code points read.
        val tag = String(codes, 0, length)
        try {
            // Must run before the new registration. It removes the previous devices listener, so
            // after this call only one listener feeds devices and an older query cannot overwrite
            // newer results.
            refreshData()
            Logger3.log(
                tag,
                TextRestorer.decode(
                    "",
                    (KeySeedDelta.value() xor 0xffffc77c.toInt()).toShort(),
                    (KeySeedDelta.value() xor 0xfffffd78.toInt()).toShort()
                )
            )
            // The query is built after the removal step. If building it throws, the catch runs
            // with the old listener already removed and no new one registered, and devices stops
            // updating.
            val query: Query = DeviceQueries.devicesQuery(
                applicationContext, model.siteName, model.searchQuery, model.filterQuery, model.filterMode
            )
            // Same 16-bit truncation as above; here each index is shifted by key1 plus the
            // position minus key2.
            val key1 = (KeySeedEpsilon.value() xor 0xffffcad1.toInt()).toShort().toInt()
            val key2 = (KeySeedEpsilon.value() xor 0xffffe4f2.toInt()).toShort().toInt()
            val codes1 = IntArray("".length)
            val reader1 = CodePointIterator("")
            var length1 = 0
            while (reader1.hasNext()) {
                val codePoint = reader1.next()
                val codec = CharCodec.of(codePoint)
                codes1[length1] = codec.fromIndex(key1 + length1 + codec.toIndex(codePoint) - key2)
                length1++
            }
            Logger3.log(tag, String(codes1, 0, length1))
            // The lambda passes this repository to the companion handler, which uses it to reach
            // the scope and the devices LiveData. The registration is kept so refreshData can
            // remove it later.
            deviceListener = query.addSnapshotListener { snapshot, e -> onDevicesSnapshot(this, snapshot, e) }
        } catch (e: Exception) {
            // In the catch branch, each index is lowered by key1 plus its position and then by
            // key2.
            val key1 = (KeySeedGamma.value() xor 0xffffac83.toInt()).toShort().toInt()
            val key2 = (KeySeedGamma.value() xor 0xffffec6d.toInt()).toShort().toInt()
            val codes1 = IntArray("".length)
            val reader1 = CodePointIterator("")
            var length1 = 0
            while (reader1.hasNext()) {
                val codePoint = reader1.next()
                val codec = CharCodec.of(codePoint)
                codes1[length1] = codec.fromIndex(codec.toIndex(codePoint) - (key1 + length1) - key2)
                length1++
            }
            // String plus a null message appends the text null, so a message-less exception still
            // produces a log line.
            Logger3.log(tag, String(codes1, 0, length1) + e.message)
        }
        // The same instance is returned on every call and on failure. Observers attached earlier
        // keep receiving whatever the currently registered listener delivers.
        return devices
    }

    /**
     * Same flow as observeDevicesByQuery, but for the locations query. startSync drops the old
     * locations listener, DeviceQueries.locationsQuery builds the new query from the model, and
     * onLocationsSnapshot writes into locations.
     */
    override fun observeActiveDevices(model: DeviceQueryModel): LiveData<List<Device>> {
        val key = (KeySeedGamma.value() xor 0xffffd2a0.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointIterator("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Here three times the key plus the position is added to each index instead of being
            // subtracted.
            codes[length] = codec.fromIndex(key + key + key + length + codec.toIndex(codePoint))
            length++
        }
        val tag = String(codes, 0, length)
        try {
            // Removal has to precede the new assignment to locationsListener. Otherwise the old
            // registration would be overwritten without being removed and would keep writing to
            // locations alongside the new one.
            startSync()
            Logger3.log(tag, TextUnshuffler.decode("", (KeySeedBeta.value() xor 0xffffec56.toInt()).toShort()))
            val query: Query = DeviceQueries.locationsQuery(
                applicationContext, model.siteName, model.searchQuery, model.filterQuery, model.filterMode
            )
            Logger3.log(
                tag,
                TextRecoverer.decode(
                    "",
                    (KeySeedZeta.value() xor 0x196e).toShort(),
                    (KeySeedZeta.value() xor 0x4feb).toShort()
                )
            )
            // Kept so startSync can remove it.
            locationsListener = query.addSnapshotListener { snapshot, e -> onLocationsSnapshot(this, snapshot, e) }
        } catch (e: Exception) {
            val key1 = (KeySeedGamma.value() xor 0xffffecd0.toInt()).toShort().toInt()
            val codes1 = IntArray("".length)
            val reader1 = CodePointIterator("")
            var length1 = 0
            while (reader1.hasNext()) {
                val codePoint = reader1.next()
                val codec = CharCodec.of(codePoint)
                // The shift is key1 xor the position, added to each index, so it does not grow
                // linearly with the position.
                codes1[length1] = codec.fromIndex((key1 xor length1) + codec.toIndex(codePoint))
                length1++
            }
            Logger3.log(tag, String(codes1, 0, length1) + e.message)
        }
        // The same locations instance is returned whether registration succeeded or the exception
        // was swallowed.
        return locations
    }

    /**
     * Same flow for the statuses query: stopSync drops the old listener, statusesQuery builds the
     * new one, and onStatusSnapshot writes into statuses.
     */
    override fun observeDeviceHistory(model: DeviceQueryModel): LiveData<List<Device>> {
        // The tag is computed outside the try, so an exception thrown here is not caught by this
        // method.
        val tag = TextUnshuffler.decodeShifted("", (KeySeedEta.value() xor 0xfffff935.toInt()).toShort())
        try {
            // Removes the previous statuses listener before a new one is assigned below.
            stopSync()
            val key1 = (KeySeedBeta.value() xor 0xffffc5e8.toInt()).toShort().toInt()
            val key2 = (KeySeedBeta.value() xor 0xffffd847.toInt()).toShort().toInt()
            val codes1 = IntArray("".length)
            val reader1 = CodePointIterator("")
            var length1 = 0
            while (reader1.hasNext()) {
                val codePoint = reader1.next()
                val codec = CharCodec.of(codePoint)
                // Each index is lowered by key1 plus the position and then raised by key2.
                codes1[length1] = codec.fromIndex(codec.toIndex(codePoint) - (key1 + length1) + key2)
                length1++
            }
            Logger3.log(tag, String(codes1, 0, length1))
            val query: Query = DeviceQueries.statusesQuery(
                applicationContext, model.siteName, model.searchQuery, model.filterQuery, model.filterMode
            )
            val key3 = (KeySeedEta.value() xor 0xffff8c91.toInt()).toShort().toInt()
            val codes2 = IntArray("".length)
            val reader2 = CodePointIterator("")
            var length2 = 0
            while (reader2.hasNext()) {
                val codePoint = reader2.next()
                val codec = CharCodec.of(codePoint)
                // Each index is lowered by twice key3 plus the position.
                codes2[length2] = codec.fromIndex(codec.toIndex(codePoint) - (key3 + key3 + length2))
                length2++
            }
            Logger3.log(tag, String(codes2, 0, length2))
            // Kept so stopSync can remove it.
            statusesListener = query.addSnapshotListener { snapshot, e -> onStatusSnapshot(this, snapshot, e) }
        } catch (e: Exception) {
            Logger3.log(
                tag,
                TextDecipherer.decodeShifted("", (KeySeedDelta.value() xor 0xffffb085.toInt()).toShort()) + e.message
            )
        }
        // Returns the statuses instance that onStatusSnapshot writes into.
        return statuses
    }

    /**
     * Same flow for the assets query: clearData drops the old listener, assetsQuery builds the new
     * one, and onAssetsSnapshot writes into assets.
     */
    override fun observeDevicesByStatus(model: DeviceQueryModel): LiveData<List<Device>> {
        val key = (KeySeedEta.value() xor 0xffffbeae.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointIterator("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Each index is lowered by the key plus its position.
            codes[length] = codec.fromIndex(codec.toIndex(codePoint) - (key + length))
            length++
        }
        val tag = String(codes, 0, length)
        try {
            // Removes the previous assets listener before assetsListener is reassigned.
            clearData()
            val key1 = (KeySeedTheta.value() xor 0x1717).toShort().toInt()
            val key2 = (KeySeedTheta.value() xor 0x3273).toShort().toInt()
            val codes1 = IntArray("".length)
            val reader1 = CodePointIterator("")
            var length1 = 0
            while (reader1.hasNext()) {
                val codePoint = reader1.next()
                val codec = CharCodec.of(codePoint)
                // The shift is key1 plus the position minus key2, added to each index.
                codes1[length1] = codec.fromIndex(key1 + length1 + codec.toIndex(codePoint) - key2)
                length1++
            }
            Logger3.log(tag, String(codes1, 0, length1))
            val query: Query = DeviceQueries.assetsQuery(
                applicationContext, model.siteName, model.searchQuery, model.filterQuery, model.filterMode
            )
            Logger3.log(
                tag,
                TextDescrambler.decodeMixed(
                    "",
                    (KeySeedBeta.value() xor 0xffffd3d5.toInt()).toShort(),
                    (KeySeedBeta.value() xor 0xffffb886.toInt()).toShort()
                )
            )
            // Kept so clearData can remove it.
            assetsListener = query.addSnapshotListener { snapshot, e -> onAssetsSnapshot(this, snapshot, e) }
        } catch (e: Exception) {
            Logger3.log(
                tag,
                TextUnmasker.decode(
                    "",
                    (KeySeedAlpha.value() xor 0xffff8e21.toInt()).toShort(),
                    (KeySeedAlpha.value() xor 0xffff902e.toInt()).toShort()
                ) + e.message
            )
        }
        // Returns the assets instance that onAssetsSnapshot writes into.
        return assets
    }

    /**
     * Only logs, then removes and forgets the devices listener. The devices LiveData keeps its
     * last value until a new listener delivers.
     */
    override fun refreshData() {
        Logger3.log(
            TextDecipherer.decodeMixed("", (KeySeedZeta.value() xor 0x71e3).toShort()),
            TextUnshuffler.decodeMixed("", (KeySeedTheta.value() xor 0x4b08).toShort())
        )
        // The ?. skips remove when no listener is registered, so a second call, or a call before
        // any observe, does nothing beyond logging.
        deviceListener?.remove()
        // Nulling the field lets the next call skip remove and lets observeDevicesByQuery assign a
        // fresh registration.
        deviceListener = null
    }

    /**
     * Registers nothing. It logs, then removes and forgets the locations listener, leaving
     * locations at its last value.
     */
    override fun startSync() {
        val key = (KeySeedEta.value() xor 0xffffce10.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointIterator("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Each index is lowered by twice the key plus the position.
            codes[length] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + length))
            length++
        }
        Logger3.log(
            String(codes, 0, length),
            TextDecipherer.decodeShifted("", (KeySeedTheta.value() xor 0x18be).toShort())
        )
        // Does nothing beyond logging when observeActiveDevices has not registered a listener
        // since the last removal.
        locationsListener?.remove()
        locationsListener = null
    }

    /**
     * Logs, then removes and forgets the statuses listener; the statuses LiveData keeps its last
     * list.
     */
    override fun stopSync() {
        val tag = TextRecoverer.decodeMixed(
            "",
            (KeySeedEpsilon.value() xor 0xffffb83a.toInt()).toShort(),
            (KeySeedEpsilon.value() xor 0xffffaf6c.toInt()).toShort()
        )
        val key = (KeySeedDelta.value() xor 0xffffcfce.toInt()).toShort().toInt()
        val key1 = (KeySeedDelta.value() xor 0xffffb545.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointIterator("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Each index is lowered by the key plus the position and then raised by key1.
            codes[length] = codec.fromIndex(codec.toIndex(codePoint) - (key + length) + key1)
            length++
        }
        Logger3.log(tag, String(codes, 0, length))
        // The ?. makes repeated calls do nothing beyond logging.
        statusesListener?.remove()
        statusesListener = null
    }

    /**
     * Logs, then removes and forgets the assets listener. The assets list itself is left as it
     * was, not emptied.
     */
    override fun clearData() {
        val key = (KeySeedDelta.value() xor 0xffffb83b.toInt()).toShort().toInt()
        val key1 = (KeySeedDelta.value() xor 0xfffff8c9.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = CodePointIterator("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // The shift mixes a KeyTable entry, cycled by position modulo the table size, with
            // position times key1 plus key. The modulo keeps the table index in range for any
            // length.
            codes[length] = codec.fromIndex(
                codec.toIndex(codePoint) - (KeyTable.table[length % KeyTable.table.size].toInt() xor (length * key1 + key))
            )
            length++
        }
        Logger3.log(
            String(codes, 0, length),
            TextUnshuffler.decodeShifted("", (KeySeedTheta.value() xor 0x2223).toShort())
        )
        // Nulling the field lets the next call skip remove.
        assetsListener?.remove()
        assetsListener = null
    }

    /**
     * Creates a new DeviceClient for every command and wraps the caller's listener in
     * ResponseCallback. None of the repository's listeners or LiveData are involved.
     */
    override fun sendCommand(command: String, listener: ResponseListener) {
        DeviceClient().fetchDeviceSummary(command, ResponseCallback(listener))
    }

    companion object {

        @JvmField
        val TAG: String = TextUnmasker.decode(
            "",
            (KeySeedAlpha.value() xor 0xffffb743.toInt()).toShort(),
            (KeySeedAlpha.value() xor 0xffff9cf5.toInt()).toShort()
        )

        /**
         * Firestore calls this with either a snapshot or an error. It logs on the calling thread,
         * then moves the rest onto the repository's IO scope. On error it logs e's message;
         * otherwise it converts the documents to Device objects, sets statuses on the main thread,
         * and logs the count, the cache origin and the snapshot size.
         */
        @JvmStatic
        fun onStatusSnapshot(
            repository: DeviceQueryRepository,
            snapshots: QuerySnapshot?,
            e: FirebaseFirestoreException?
        ) {
            val key = (KeySeedZeta.value() xor 0x1f9a).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointIterator("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[length] = codec.fromIndex(
                    codec.toIndex(codePoint) - (KeyTable.table[length % KeyTable.table.size].toInt() xor (key + length))
                )
                length++
            }
            Logger3.log(
                String(codes, 0, length),
                TextUnshuffler.decodeMixed("", (KeySeedAlpha.value() xor 0xffffc35c.toInt()).toShort())
            )
            // launch returns at once, so the listener callback does not wait for conversion; each
            // snapshot starts its own coroutine.
            repository.scope.launch {
                val logTag = TextRecoverer.decodeShifted(
                    "",
                    (KeySeedEta.value() xor 0xffffdbe1.toInt()).toShort(),
                    (KeySeedEta.value() xor 0xffffd867.toInt()).toShort()
                )
                // A null snapshot is treated as the error case, and e!! relies on Firestore
                // passing a non-null exception whenever the snapshot is null.
                if (snapshots == null) {
                    Logger3.log(
                        logTag,
                        TextUnmasker.decodeMixed("", (KeySeedTheta.value() xor 0x7a89).toShort()) + e!!.message
                    )
                } else {
                    // toObjects maps each document to a Device by field name; this runs on the IO
                    // thread.
                    val statuses = snapshots.toObjects(Device::class.java)
                    val key1 = (KeySeedAlpha.value() xor 0xffff9b3f.toInt()).toShort().toInt()
                    val codes1 = IntArray("".length)
                    val reader1 = CodePointIterator("")
                    var length1 = 0
                    while (reader1.hasNext()) {
                        val codePoint = reader1.next()
                        val codec = CharCodec.of(codePoint)
                        codes1[length1] = codec.fromIndex(codec.toIndex(codePoint) - (key1 xor length1))
                        length1++
                    }
                    Logger3.log(logTag, String(codes1, 0, length1) + statuses.size)
                    // LiveData.value may only be set on the main thread, hence the switch. The
                    // coroutine suspends until the assignment is done and only then continues
                    // logging.
                    withContext(Dispatchers.Main) { getStatusesLiveData(repository).value = statuses }
                    // isFromCache is true when the snapshot came from the local cache rather than
                    // the server.
                    Logger3.log(
                        logTag,
                        TextRecoverer.decodeMixed(
                            "",
                            (KeySeedBeta.value() xor 0xffffa88a.toInt()).toShort(),
                            (KeySeedBeta.value() xor 0xffffb06a.toInt()).toShort()
                        ) + snapshots.metadata.isFromCache
                    )
                    val key2 = (KeySeedTheta.value() xor 0x184c).toShort().toInt()
                    val key3 = (KeySeedTheta.value() xor 0x518d).toShort().toInt()
                    val codes2 = IntArray("".length)
                    val reader2 = CodePointIterator("")
                    var length2 = 0
                    while (reader2.hasNext()) {
                        val codePoint = reader2.next()
                        val codec = CharCodec.of(codePoint)
                        // Each index is lowered by key2 plus the position and then raised by key3.
                        codes2[length2] = codec.fromIndex(codec.toIndex(codePoint) - (key2 + length2) + key3)
                        length2++
                    }
                    // snapshots.size() is the document count, which equals the size of the
                    // converted list.
                    Logger3.log(logTag, String(codes2, 0, length2) + snapshots.size())
                }
            }
        }

        /**
         * Same flow as onStatusSnapshot, but the converted list goes into the devices LiveData of
         * the repository passed as queries.
         */
        @JvmStatic
        fun onDevicesSnapshot(
            queries: DeviceQueryRepository,
            snapshots: QuerySnapshot?,
            e: FirebaseFirestoreException?
        ) {
            val tag = TextDescrambler.decode("", (KeySeedZeta.value() xor 0x1b33).toShort())
            val key = (KeySeedGamma.value() xor 0xffffb015.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointIterator("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                // Each index is lowered by three times the key plus the position.
                codes[length] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + key + length))
                length++
            }
            Logger3.log(tag, String(codes, 0, length))
            // Conversion and the LiveData write happen in this coroutine, off the listener's
            // thread.
            queries.scope.launch {
                val logTag = TextDecipherer.decode("", (KeySeedEta.value() xor 0xfffff8b1.toInt()).toShort())
                if (snapshots == null) {
                    Logger3.log(
                        logTag,
                        TextRecoverer.decodeMixed(
                            "",
                            (KeySeedEta.value() xor 0xffffb7dc.toInt()).toShort(),
                            (KeySeedEta.value() xor 0xffffba63.toInt()).toShort()
                        ) + e!!.message
                    )
                } else {
                    // Despite its name, this list holds the devices query's results and is written
                    // to devices.
                    val statuses = snapshots.toObjects(Device::class.java)
                    val key1 = (KeySeedTheta.value() xor 0x5f2d).toShort().toInt()
                    val key2 = (KeySeedTheta.value() xor 0x7001).toShort().toInt()
                    val codes1 = IntArray("".length)
                    val reader1 = CodePointIterator("")
                    var length1 = 0
                    while (reader1.hasNext()) {
                        val codePoint = reader1.next()
                        val codec = CharCodec.of(codePoint)
                        codes1[length1] = codec.fromIndex(codec.toIndex(codePoint) - (key1 + length1) - key2)
                        length1++
                    }
                    Logger3.log(logTag, String(codes1, 0, length1) + statuses.size)
                    // Main-thread write; observers of devices see the new list after this
                    // completes.
                    withContext(Dispatchers.Main) { getDevicesLiveData(queries).value = statuses }
                    val key3 = (KeySeedTheta.value() xor 0xe09).toShort().toInt()
                    val key4 = (KeySeedTheta.value() xor 0x74ef).toShort().toInt()
                    val codes2 = IntArray("".length)
                    val reader2 = CodePointIterator("")
                    var length2 = 0
                    while (reader2.hasNext()) {
                        val codePoint = reader2.next()
                        val codec = CharCodec.of(codePoint)
                        codes2[length2] = codec.fromIndex(
                            codec.toIndex(codePoint) -
                                (KeyTable.table[length2 % KeyTable.table.size].toInt() xor (length2 * key4 + key3))
                        )
                        length2++
                    }
                    Logger3.log(logTag, String(codes2, 0, length2) + snapshots.metadata.isFromCache)
                    val key5 = (KeySeedDelta.value() xor 0xffffa28e.toInt()).toShort().toInt()
                    val codes3 = IntArray("".length)
                    val reader3 = CodePointIterator("")
                    var length3 = 0
                    while (reader3.hasNext()) {
                        val codePoint = reader3.next()
                        val codec = CharCodec.of(codePoint)
                        // Each index is lowered by key5 xor its position.
                        codes3[length3] = codec.fromIndex(codec.toIndex(codePoint) - (key5 xor length3))
                        length3++
                    }
                    Logger3.log(logTag, String(codes3, 0, length3) + snapshots.size())
                }
            }
        }

        /**
         * Same flow, writing into locations. Here the logging tag is built inside the coroutine,
         * so that work also runs on the IO thread.
         */
        @JvmStatic
        fun onLocationsSnapshot(
            repository: DeviceQueryRepository,
            snapshots: QuerySnapshot?,
            e: FirebaseFirestoreException?
        ) {
            val tag = TextRestorer.decodeMixed(
                "",
                (KeySeedDelta.value() xor 0xfffff017.toInt()).toShort(),
                (KeySeedDelta.value() xor 0xffffc96e.toInt()).toShort()
            )
            val key = (KeySeedEpsilon.value() xor 0xffffa0b5.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointIterator("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                // The key plus the position is added to each index.
                codes[length] = codec.fromIndex(key + length + codec.toIndex(codePoint))
                length++
            }
            Logger3.log(tag, String(codes, 0, length))
            repository.scope.launch {
                val key1 = (KeySeedEpsilon.value() xor 0xffffc300.toInt()).toShort().toInt()
                val codes1 = IntArray("".length)
                val reader1 = CodePointIterator("")
                var length1 = 0
                while (reader1.hasNext()) {
                    val codePoint = reader1.next()
                    val codec = CharCodec.of(codePoint)
                    codes1[length1] = codec.fromIndex(
                        codec.toIndex(codePoint) - (KeyTable.table[length1 % KeyTable.table.size].toInt() xor (key1 + length1))
                    )
                    length1++
                }
                val logTag = String(codes1, 0, length1)
                // As in the other handlers, the null-snapshot branch only logs; locations keeps
                // its previous value.
                if (snapshots == null) {
                    Logger3.log(
                        logTag,
                        TextDescrambler.decode("", (KeySeedAlpha.value() xor 0xffffdb48.toInt()).toShort()) + e!!.message
                    )
                } else {
                    // Each document becomes a Device; an empty result set gives an empty list,
                    // which still replaces the previous value.
                    val locations = snapshots.toObjects(Device::class.java)
                    Logger3.log(
                        logTag,
                        TextRestorer.decodeMixed(
                            "",
                            (KeySeedBeta.value() xor 0xffff94c5.toInt()).toShort(),
                            (KeySeedBeta.value() xor 0xffff971c.toInt()).toShort()
                        ) + locations.size
                    )
                    // Main-thread write; the count has already been logged before this.
                    withContext(Dispatchers.Main) { getLocationsLiveData(repository).value = locations }
                    val key2 = (KeySeedAlpha.value() xor 0xfffffa75.toInt()).toShort().toInt()
                    val codes2 = IntArray("".length)
                    val reader2 = CodePointIterator("")
                    var length2 = 0
                    while (reader2.hasNext()) {
                        val codePoint = reader2.next()
                        val codec = CharCodec.of(codePoint)
                        // The key2 plus the position is added to each index.
                        codes2[length2] = codec.fromIndex(key2 + length2 + codec.toIndex(codePoint))
                        length2++
                    }
                    Logger3.log(logTag, String(codes2, 0, length2) + snapshots.metadata.isFromCache)
                    Logger3.log(
                        logTag,
                        TextRecoverer.decode(
                            "",
                            (KeySeedZeta.value() xor 0x1cc5).toShort(),
                            (KeySeedZeta.value() xor 0x1c5a).toShort()
                        ) + snapshots.size()
                    )
                }
            }
        }

        /**
         * Same flow, writing into assets; the tag for the first log line is built before
         * launching.
         */
        @JvmStatic
        fun onAssetsSnapshot(
            repository: DeviceQueryRepository,
            snapshots: QuerySnapshot?,
            e: FirebaseFirestoreException?
        ) {
            val key = (KeySeedDelta.value() xor 0xffff806d.toInt()).toShort().toInt()
            val key1 = (KeySeedDelta.value() xor 0xffffbecf.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointIterator("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                // Each index is lowered by the key plus the position and then raised by key1.
                codes[length] = codec.fromIndex(codec.toIndex(codePoint) - (key + length) + key1)
                length++
            }
            Logger3.log(
                String(codes, 0, length),
                TextUnmasker.decodeMixed("", (KeySeedAlpha.value() xor 0xffffae82.toInt()).toShort())
            )
            // The remaining work, including building logTag, runs on the IO scope.
            repository.scope.launch {
                val key2 = (KeySeedZeta.value() xor 0x34e9).toShort().toInt()
                val codes1 = IntArray("".length)
                val reader1 = CodePointIterator("")
                var length1 = 0
                while (reader1.hasNext()) {
                    val codePoint = reader1.next()
                    val codec = CharCodec.of(codePoint)
                    // Three times key2 plus the position is added to each index.
                    codes1[length1] = codec.fromIndex(key2 + key2 + key2 + length1 + codec.toIndex(codePoint))
                    length1++
                }
                val logTag = String(codes1, 0, length1)
                // On error only the message is logged, and assets is not touched.
                if (snapshots == null) {
                    Logger3.log(
                        logTag,
                        TextDecipherer.decode("", (KeySeedDelta.value() xor 0xffffe87f.toInt()).toShort()) + e!!.message
                    )
                } else {
                    // Converted on the IO thread; the count is logged before the LiveData write.
                    val assets = snapshots.toObjects(Device::class.java)
                    Logger3.log(
                        logTag,
                        TextRecoverer.decode(
                            "",
                            (KeySeedBeta.value() xor 0xffffc7eb.toInt()).toShort(),
                            (KeySeedBeta.value() xor 0xffff8158.toInt()).toShort()
                        ) + assets.size
                    )
                    // The main-thread switch is required for setting LiveData.value.
                    withContext(Dispatchers.Main) { getAssetsLiveData(repository).value = assets }
                    Logger3.log(
                        logTag,
                        TextDescrambler.decode("", (KeySeedEpsilon.value() xor 0xffffb4bf.toInt()).toShort()) +
                            snapshots.metadata.isFromCache
                    )
                    val key3 = (KeySeedEpsilon.value() xor 0xffff9587.toInt()).toShort().toInt()
                    val codes2 = IntArray("".length)
                    val reader2 = CodePointIterator("")
                    var length2 = 0
                    while (reader2.hasNext()) {
                        val codePoint = reader2.next()
                        val codec = CharCodec.of(codePoint)
                        // Each index is lowered by three times key3 plus the position.
                        codes2[length2] = codec.fromIndex(codec.toIndex(codePoint) - (key3 + key3 + key3 + length2))
                        length2++
                    }
                    Logger3.log(logTag, String(codes2, 0, length2) + snapshots.size())
                }
            }
        }

        /**
         * Returns the repository's own MutableLiveData, so a handler writing through it updates
         * the same instance that the matching observe method returned.
         */
        @JvmStatic
        fun getDevicesLiveData(repository: DeviceQueryRepository): MutableLiveData<List<Device>> {
            return repository.devices
        }

        /**
         * Backs observeActiveDevices and is written by onLocationsSnapshot.
         */
        @JvmStatic
        fun getLocationsLiveData(repository: DeviceQueryRepository): MutableLiveData<List<Device>> {
            return repository.locations
        }

        /**
         * Backs observeDevicesByStatus and is written by onAssetsSnapshot.
         */
        @JvmStatic
        fun getAssetsLiveData(repository: DeviceQueryRepository): MutableLiveData<List<Device>> {
            return repository.assets
        }

        /**
         * Backs observeDeviceHistory and is written by onStatusSnapshot.
         */
        @JvmStatic
        fun getStatusesLiveData(repository: DeviceQueryRepository): MutableLiveData<List<Device>> {
            return repository.statuses
        }
    }
}
