/*
 * Shows the devices returned by a Firestore query as RecyclerView rows, using one of three row
 * layouts chosen by the list type. startListening attaches a snapshot listener. Each snapshot is
 * turned into Device objects on a background thread, sorted with the KioskActivity sort settings
 * for this list type, and then published on the UI thread as the shown list plus an unsorted
 * reference list. applyFilter and setFilter narrow the shown list by text matches. onSortChanged
 * reorders it in place. The reference list lets setFilter start again from every device in the
 * last snapshot.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.zebra.mdna.dg.DeviceGuardianApp
import com.zebra.mdna.dg.R
import com.zebra.mdna.dg.kiosk.KioskActivity
import com.zebra.mdna.dg.model.Device
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The query is only read by startListening. tileUpdater receives a device count after every
 * successful snapshot. noDataListener is told when a filter leaves no rows. The adapter also
 * implements IdleDeviceReporter, so callers can ask it to refresh idle rows.
 */
class DeviceListAdapter5(
    query: Query,
    liveDataObserver: LiveDataObserver<Device>,
    var activity: Activity,
    private val tileUpdater: OnAuthListener,
    private val noDataListener: NoDataCallback
) : RecyclerView.Adapter<DeviceViewHolder3>(), IdleDeviceReporter {
    /**
     * The query the snapshot listener is attached to. It is set once from the constructor argument
     * and is not changed by any method shown.
     */
    private var deviceQuery: Query = query

    /**
     * Kept so that stopListening can detach the listener. It stays null until startListening runs.
     */
    private var snapshotRegistration: ListenerRegistration? = null

    /**
     * The snapshot's device list, taken before sortDevices runs, so it starts in query order.
     * setFilter resets the shown list from it and sorts it in place, so after that it is no longer
     * in query order.
     */
    private var fullDeviceList: MutableList<Device>? = null
    /**
     * The rows the adapter counts and binds. When it is null, getItemCount reports 0 and
     * onBindViewHolder binds nothing. Sorting, filtering and snapshots all replace or reorder this
     * list.
     */
    private var filteredDevices: MutableList<Device>? = null

    /**
     * The application context, used for strings and drawables, so binding does not depend on the
     * activity that owns the list.
     */
    var context: Context = DeviceGuardianApp.appContext()
    var listener: ActionButtonListener? = null
    /**
     * A reference to this adapter, used inside the runnable posted by notifyItemChangedLater.
     */
    private val adapter: DeviceListAdapter5 = this

    /**
     * Chooses the row layout, which timestamp is shown, which KioskActivity sort settings and
     * filter map apply, and how the timestamp sort field is compared. When it is null, rows use
     * the missing layout, no timestamp is bound and snapshots are not sorted.
     */
    private var listType: ListType? = null

    fun setListType(listType: ListType?) {
        this.listType = listType
    }

    /**
     * viewType is ignored, so every row in one adapter uses the same layout. MISSING and a null
     * listType both fall through to the missing layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder3 {
        val view: View = when (listType) {
            ListType.AVAILABLE -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.details_available_layout, parent, false)
            }

            ListType.IN_USE -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.details_inuse_layout, parent, false)
            }

            else -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.details_missing_layout, parent, false)
            }
        }
        // The holder gets this adapter so it can read the list type through listTypeOf.
        return DeviceViewHolder3(this, view)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder3, position: Int) {
        // Returns early only when the list is null. A position past the end of a non-null list
        // still throws from get.
        val device = filteredDevices?.get(position) ?: return

        holder.deviceName.text = device.displayDeviceFriendlyName
        holder.batteryPercentage.text = context.getString(
            R.string.battery_level_percentage,
            device.batteryLevel.toString()
        )

        holder.serialNo.text = device.serialNumber
        holder.alias.text = device.friendlyName
        holder.assetType.text = device.assetType
        // The last-user and username fields receive the same value, and so do the two access-point
        // fields. Each layout presumably shows only one field of each pair.
        holder.lastUser.text = DeviceGuardianUtils.toUpperOrEmpty(device.displayUserId)
        holder.lastAccessPoint.text = device.apFriendlyName

        holder.userName.text = DeviceGuardianUtils.toUpperOrEmpty(device.displayUserId)
        holder.accessPoint.text = device.apFriendlyName

        // The battery icon and the timestamp depend on the list type and the level, so they are
        // set in helpers rather than inline.
        bindBattery(holder, device.batteryLevel)
        bindTimestamp(device, holder)
        // The holder receives the raw connection state. Here, the value 2 selects the
        // not-connected icon and every other value selects the connected icon.
        holder.setPosition( device.connectionState)
        if(device.connectionState == 2) {
            holder.connectionStatus.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.status_not_connected)
            )
        } else {
            holder.connectionStatus.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.status_connected)
            )
        }


    }

    /**
     * Picks the timestamp that fits the list type. For MISSING, missingTimestamp goes into
     * lastUpdated. For AVAILABLE, checkedInAt goes into returnedOn. For IN_USE, checkedOutAt goes
     * into lastUpdated. A null listType leaves both views unchanged.
     */
    private fun bindTimestamp(device: Device, holder: DeviceViewHolder3) {
        when (listType) {
            ListType.MISSING -> holder.lastUpdated.text =
                formatTimestamp(device.missingTimestamp)

            ListType.AVAILABLE -> holder.returnedOn.text =
                formatTimestamp(device.checkedInAt)

            ListType.IN_USE -> holder.lastUpdated.text =
                formatTimestamp(device.checkedOutAt)

            else -> {}
        }
    }

    /**
     * The date pattern is rebuilt from its encoded form on every call, and a new SimpleDateFormat
     * is created each time, so no formatter instance is shared between calls or threads.
     * Date(timestamp) reads the value as milliseconds since the epoch. Locale.US keeps month and
     * day names the same whatever the device locale is.
     */
    private fun formatTimestamp(timestamp: Long): String {
        val pattern = run {
            // The salt is XORed with constants and cut to 16 bits with toShort, which is then
            // sign-extended back to Int. For example, a raw value of 0x18000 becomes 0x8000, which
            // is read back as -32768.
            val key = (ShiftSalt.value() xor 0x28e1).toShort().toInt()
            val shift = (ShiftSalt.value() xor 0x2483).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            // Each code point is mapped to its codec index, offset by (index * shift) xor key, and
            // mapped back. The array is sized by the source length in chars. A surrogate pair
            // counts as two chars but yields one code point, so String(codes, 0, index) takes only
            // the filled entries.
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codes[index] = codec.fromIndex(((index * shift) xor key) + codec.toIndex(codePoint))
                index++
            }
            String(codes, 0, index)
        }
        return SimpleDateFormat(pattern, Locale.US).format(Date(timestamp))
    }

    /**
     * Returns 0 while no snapshot has arrived, after stopListening, or whenever the list is null.
     */
    override fun getItemCount(): Int {
        return if (filteredDevices != null) {
            filteredDevices!!.size
        } else {
            0
        }
    }

    /**
     * Takes a Long so the stored battery level can be passed without conversion.
     */
    private fun bindBattery(holder: DeviceViewHolder3, level: Long) {
        holder.batteryImage.setImageDrawable(batteryDrawable(level))
    }

    /**
     * The thresholds are inclusive upper bounds. For example, 15 gives red, 16 through 66 give
     * yellow and 67 gives green. Zero and negative values also give red.
     */
    private fun batteryDrawable(level: Long): Drawable? {
        val drawableRes = when {
            level <= 15L -> R.drawable.battery_red
            level <= 66L -> R.drawable.battery_yellow
            else -> R.drawable.battery_green
        }
        return ContextCompat.getDrawable(context, drawableRes)
    }

    /**
     * Each callback either logs an error and keeps the current rows, or rebuilds them from the new
     * snapshot. Heavy work runs on a new background thread. Every change to adapter state and
     * every notify is posted back with runOnUiThread, so the adapter is only mutated on the UI
     * thread.
     */
    fun startListening() {
        snapshotRegistration = deviceQuery.addSnapshotListener { snapshots, e ->
            val tag = LabelCipher.decodeTabled(
                "",
                (MixSalt.value() xor 0xfffffdde.toInt()).toShort(),
                (MixSalt.value() xor 0xfffff79e.toInt()).toShort()
            )

            // On a listener error, the level-4 log is the only effect. filteredDevices and the
            // tiles keep their previous values.
            if (e != null) {
                val errorPrefix = run {
                    val key = (CipherSalt.value() xor 0xffffac41.toInt()).toShort().toInt()
                    val shift = (CipherSalt.value() xor 0xffffeb83.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + index) - shift)
                        index++
                    }
                    String(codes, 0, index)
                }
                AppLogger.log(tag, "$errorPrefix${e.message}", 4)
                return@addSnapshotListener
            }

            // When there is no error, snapshots is asserted to be non-null. The log records
            // whether the data came from the local cache or from the server.
            AppLogger.d(
                tag,
                TextCipher.decodePaired(
                    "",
                    (CipherSalt.value() xor 0xfffff04b.toInt()).toShort(),
                    (CipherSalt.value() xor 0xffffbbd2.toInt()).toShort()
                ) + snapshots!!.metadata.isFromCache
            )

            // Called from a non-UI thread, runOnUiThread queues its blocks on the main thread in
            // order. So the assignment of the new lists runs before the filter and notify blocks
            // that this thread queues later.
            Thread {
                val list: MutableList<Device>? = snapshots.toObjects(Device::class.java)
                // fullList is taken before sortDevices reorders list, which is why the reference
                // list keeps query order while the shown list is sorted.
                val fullList = list?.let { ListUtils.copyList(it) }
                sortDevices(list)
                activity.runOnUiThread {
                    filteredDevices = list
                    fullDeviceList = fullList
                }
                val logTag = run {
                    val key = (TextSalt.value() xor 0xffffcbdd.toInt()).toShort().toInt()
                    val shift = (TextSalt.value() xor 0xffffc4b6.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        codes[index] = codec.fromIndex(codec.toIndex(codePoint) - ((index * shift) xor key))
                        index++
                    }
                    String(codes, 0, index)
                }
                // A null list sets the tile count to 0 and skips the filter step, but the
                // UI-thread assignment above has already set both lists to null.
                if (list != null) {
                    val sizePrefix = run {
                        val key = (ShiftSalt.value() xor 0x3f31).toShort().toInt()
                        val shift = (ShiftSalt.value() xor 0x575a).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val codePoint = reader.nextCodePoint()
                            val codec = GlyphCodec.forCodePoint(codePoint)
                            codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + index) + shift)
                            index++
                        }
                        String(codes, 0, index)
                    }
                    AppLogger.d(logTag, "$sizePrefix${list.size}")
                    // Reapplies the saved filter for this list type so a new snapshot does not
                    // undo what the user chose. applyFilter runs on the UI thread after the lists
                    // have been replaced, so it narrows the new data. An empty map leaves the full
                    // sorted list.
                    when (listType) {
                        ListType.MISSING -> {
                            if (KioskActivity.filterMapMissing.isNotEmpty()) {
                                activity.runOnUiThread {
                                    applyFilter(KioskActivity.filterMapMissing)
                                    notifyDataSetChanged()
                                }
                            }
                        }

                        ListType.AVAILABLE -> {
                            if (KioskActivity.filterMapAvailable.isNotEmpty()) {
                                activity.runOnUiThread {
                                    applyFilter(KioskActivity.filterMapAvailable)
                                    notifyDataSetChanged()
                                }
                            }
                        }

                        ListType.IN_USE -> {
                            if (KioskActivity.filterMapInuse.isNotEmpty()) {
                                activity.runOnUiThread {
                                    applyFilter(KioskActivity.filterMapInuse)
                                    notifyDataSetChanged()
                                }
                            }

                        }

                        else -> {}
                    }
                    // The tile receives the size of the unfiltered snapshot, counted on this
                    // background thread, not the number of rows left after filtering.
                    tileUpdater.updateCurrentTile(listType, list.size)
                } else {
                    AppLogger.d(
                        logTag,
                        MessageCipher.decodeOffset("", (CipherSalt.value() xor 0xffff941c.toInt()).toShort())
                    )
                    tileUpdater.updateCurrentTile(listType, 0)
                }
                // Always queued, even when a filter block above already notified, so the view
                // refreshes whether or not a filter applies.
                activity.runOnUiThread {
                    notifyDataSetChanged()
                }
            }.start()
        }
    }

    /**
     * Detaches the listener and then empties the shown list, so getItemCount becomes 0.
     * fullDeviceList is kept. If filteredDevices is the same object as fullDeviceList, as after
     * setFilter with an empty map, clear also empties the reference list. No notify is sent here.
     */
    fun stopListening() {

        snapshotRegistration?.remove()

        // Clear the list
        filteredDevices?.clear()

        // Null out the list to release memory
        filteredDevices = null

    }

    /**
     * Checks each device in the list for idleness.
     * If a device is idle, it notifies the UI to update safely.
     */
    override fun reportIdleDevices() {
        // Builds the log tag for this method from its encoded form, using key + key + index as the
        // per-character offset.
        val tag = run {
            val key = (MaskSalt.value() xor 0xffffea6f.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + index))
                index++
            }
            String(codes, 0, index)
        }
        AppLogger.d(tag, TokenCipher.decodeIndexed("", (ShiftSalt.value() xor 0x2e48).toShort()))

        // Without a list, this method only logs. Otherwise it walks every row and schedules a
        // redraw for each device whose isIdle flag is set.
        if (filteredDevices != null) {
            AppLogger.d(
                tag,
                TokenCipher.decodeChained("", (StringSalt.value() xor 0xffffc2f0.toInt()).toShort()) +
                        filteredDevices!!.size
            )
            // Positions are captured now, but the refresh runs later on the main thread. If a
            // snapshot replaces the list in between, the index points at whatever row then sits at
            // that position.
            for (i in 0 until filteredDevices!!.size) {
                if (filteredDevices!![i].isIdle) {
                    val idlePrefix = run {
                        val key = (OffsetSalt.value() xor 0xffffaec3.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var index = 0
                        while (reader.hasNext()) {
                            val codePoint = reader.nextCodePoint()
                            val codec = GlyphCodec.forCodePoint(codePoint)
                            val decoded = codec.toIndex(codePoint)
                            val table = KeyTable.keys
                            // The offset combines a KeyTable entry chosen cyclically by index
                            // modulo the table size with key + key + index. For example, with a
                            // table of 4 entries, index 5 uses entry 1.
                            codes[index] = codec.fromIndex((table[index % table.size].toInt() xor (key + key + index)) + decoded)
                            index++
                        }
                        String(codes, 0, index)
                    }
                    // Logs the model number and only the last three characters of the serial
                    // number, rather than the whole serial.
                    AppLogger.d(
                        tag,
                        "$idlePrefix${filteredDevices!![i].modelNumber}-${
                            DeviceGuardianUtils.lastThreeChars(
                                filteredDevices!![i].serialNumber
                            )
                        }"
                    )
                    notifyItemChangedLater(i)
                }
            }
        } else {
            AppLogger.d(tag, TextCipher.decodeShifted("", (StringSalt.value() xor 0xffff9b86.toInt()).toShort()))
        }
    }

    /**
     * Ensures UI updates happen safely on the main thread.
     */
    private fun notifyItemChangedLater(index: Int) {
        // A new main-looper Handler means this can be called from any thread. The item change is
        // always delivered on the UI thread.
        Handler(Looper.getMainLooper()).post {
            val tag = NameCipher.decodeWoven(
                "",
                (TextSalt.value() xor 0xfffffc33.toInt()).toShort(),
                (TextSalt.value() xor 0xfffff7d9.toInt()).toShort()
            )
            val indexPrefix = run {
                val key = (TextSalt.value() xor 0xfffffbb5.toInt()).toShort().toInt()
                val shift = (TextSalt.value() xor 0xffffe228.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var position = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    codes[position] = codec.fromIndex(codec.toIndex(codePoint) - (key + position) - shift)
                    position++
                }
                String(codes, 0, position)
            }
            // Any exception from notifyItemChanged, such as one raised while the RecyclerView is
            // computing layout, is caught and logged, so a failed refresh does not crash the app.
            try {
                AppLogger.d(tag, "$indexPrefix$index")
                adapter.notifyItemChanged(index)
            } catch (e: Exception) {
                AppLogger.d(
                    tag,
                    TextCipher.decodePaired(
                        "",
                        (OffsetSalt.value() xor 0xffffbc00.toInt()).toShort(),
                        (OffsetSalt.value() xor 0xffffebdc.toInt()).toShort()
                    ) + e.message
                )
            }
        }
    }

    /**
     * Logs the request and then casts sortBy and sortOrder to the enum types that match the
     * category. A mismatched pair throws ClassCastException. Any other category sorts nothing but
     * still notifies. The KioskActivity sort settings are not written here, so the next snapshot
     * sorts by whatever those fields hold.
     */
    fun onSortChanged(sortBy: Enum<*>, sortOrder: Enum<*>, category: SortCategory) {
        val sortByPrefix = run {
            val key = (TextSalt.value() xor 0xffff99fd.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Per-character offset is key + key + key + index added to the codec index.
                codes[index] = codec.fromIndex(key + key + key + index + codec.toIndex(codePoint))
                index++
            }
            String(codes, 0, index)
        }
        val sortOrderPrefix = run {
            val key = (StringSalt.value() xor 0xffffa341.toInt()).toShort().toInt()
            val shift = (StringSalt.value() xor 0xffffc87a.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codes[index] = codec.fromIndex(key + index + codec.toIndex(codePoint) + shift)
                index++
            }
            String(codes, 0, index)
        }
        // The log line joins the two decoded prefixes, the enum values, another decoded part and
        // the category.
        val message = "$sortByPrefix$sortBy$sortOrderPrefix$sortOrder" +
                MessageCipher.decodeFlipped("", (MaskSalt.value() xor 0xfffff493.toInt()).toShort()) + category
        AppLogger.d(
            LabelCipher.decodeCrossed(
                "",
                (GlyphSalt.value() xor 0x1626).toShort(),
                (GlyphSalt.value() xor 0x3e38).toShort()
            ),
            message
        )
        when (category) {
            SortCategory.AVAILABLE -> applyAvailableSort(
                sortBy as AvailableSortBy,
                sortOrder as AvailableSortOrder
            )
            SortCategory.IN_USE -> applyInUseSort(sortBy as InUseSortBy, sortOrder as InUseSortOrder)
            SortCategory.MISSING -> applyMissingSort(sortBy as MissingSortBy, sortOrder as MissingSortOrder)
            else -> {}
        }

        notifyDataSetChanged()
    }

    /**
     * Sorts the shown list in place and only when it has at least one row. Assigning d back to
     * filteredDevices assigns the same object and does not create a new list.
     */
    private fun applyAvailableSort(sortBy: AvailableSortBy, sortOrder: AvailableSortOrder) {
        val message = TokenCipher.decodeChained("", (MixSalt.value() xor 0xffffbb88.toInt()).toShort()) + sortBy +
                MessageCipher.decodeOffset("", (MixSalt.value() xor 0xffffdd6f.toInt()).toShort()) + sortOrder
        AppLogger.d(TextCipher.decodeShifted("", (StringSalt.value() xor 0xffffe4f7.toInt()).toShort()), message)
        filteredDevices?.takeIf { it.isNotEmpty() }?.let { d ->
            DeviceSorter.sortWith(d) { a, b -> compareAvailable(sortBy, sortOrder, a, b) }
            filteredDevices = d
        }
    }

    /**
     * Exists so each category keeps its own enum types at the call site, while every comparison
     * goes through compareByField.
     */
    private fun compareAvailable(
        sortBy: AvailableSortBy,
        sortOrder: AvailableSortOrder,
        device1: Device,
        device2: Device
    ): Int {
        return compareByField(device1, device2, sortBy, sortOrder)
    }

    /**
     * Works the same way as applyAvailableSort for the missing list: it logs, then sorts the
     * non-empty shown list in place.
     */
    private fun applyMissingSort(
        sortBy: MissingSortBy,
        sortOrder: MissingSortOrder
    ) {
        val sortOrderPrefix = run {
            val key = (StringSalt.value() xor 0xffffcbcf.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codes[index] = codec.fromIndex(key + key + key + index + codec.toIndex(codePoint))
                index++
            }
            String(codes, 0, index)
        }
        val message = MessageCipher.decodeOffset("", (StringSalt.value() xor 0xffffc3af.toInt()).toShort()) +
                sortBy + sortOrderPrefix + sortOrder
        AppLogger.d(
            NameCipher.decodeLayered(
                "",
                (TextSalt.value() xor 0xffffbf58.toInt()).toShort(),
                (TextSalt.value() xor 0xffffbd36.toInt()).toShort()
            ),
            message
        )
        // A null or empty list is left untouched, so sorting before the first snapshot has no
        // effect.
        filteredDevices?.takeIf { it.isNotEmpty() }?.let { d ->
            DeviceSorter.sortWith(d) { a, b -> compareMissing(sortBy, sortOrder, a, b) }
            filteredDevices = d
        }
    }

    private fun compareMissing(
        sortBy: MissingSortBy,
        sortOrder: MissingSortOrder,
        device1: Device,
        device2: Device
    ): Int {
        return compareByField(device1, device2, sortBy, sortOrder)
    }

    /**
     * Works the same way as applyAvailableSort for the in-use list.
     */
    private fun applyInUseSort(
        sortBy: InUseSortBy,
        sortOrder: InUseSortOrder
    ) {
        val sortByPrefix = run {
            val key = (GlyphSalt.value() xor 0x3ecb).toShort().toInt()
            val shift = (GlyphSalt.value() xor 0x49ac).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + index) - shift)
                index++
            }
            String(codes, 0, index)
        }
        val sortOrderPrefix = run {
            val key = (CipherSalt.value() xor 0xfffff574.toInt()).toShort().toInt()
            val shift = (CipherSalt.value() xor 0xffffec94.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val decoded = codec.toIndex(codePoint)
                val table = KeyTable.keys
                // The offset subtracts the cyclic KeyTable entry XORed with index * shift + key.
                codes[index] = codec.fromIndex(decoded - (table[index % table.size].toInt() xor (index * shift + key)))
                index++
            }
            String(codes, 0, index)
        }
        val message = "$sortByPrefix$sortBy$sortOrderPrefix$sortOrder"
        AppLogger.d(MessageCipher.decodeRotated("", (OffsetSalt.value() xor 0xffffd647.toInt()).toShort()), message)
        filteredDevices?.takeIf { it.isNotEmpty() }?.let { d ->
            DeviceSorter.sortWith(d) { a, b -> compareInUse(sortBy, sortOrder, a, b) }
            filteredDevices = d
        }
    }

    private fun compareInUse(
        sortBy: InUseSortBy,
        sortOrder: InUseSortOrder,
        device1: Device,
        device2: Device
    ): Int {
        return compareByField(device1, device2, sortBy, sortOrder)
    }

    /**
     * Used on every snapshot and by setFilter. It reads the sort field and order that
     * KioskActivity holds for the current list type. If listType, either setting or the list is
     * null, the list keeps its incoming order.
     */
    private fun sortDevices(devices: MutableList<Device>?) {
        val sortBy: Enum<*>? = when (listType) {
            ListType.MISSING -> KioskActivity.missingSortBy
            ListType.AVAILABLE -> KioskActivity.availableSortBy
            ListType.IN_USE -> KioskActivity.inUseSortBy
            else -> null
        }

        val sortOrder: Enum<*>? = when (listType) {
            ListType.MISSING -> KioskActivity.missingSortOrder
            ListType.AVAILABLE -> KioskActivity.availableSortOrder
            ListType.IN_USE -> KioskActivity.inUseSortOrder
            else -> null
        }
        if (sortBy != null && sortOrder != null && devices != null) {
            DeviceSorter.sortWith(devices) { d1, d2 -> compareDevices(sortBy, sortOrder, d1, d2) }
        }
    }

    private fun compareDevices(sortBy: Enum<*>, sortOrder: Enum<*>, d1: Device, d2: Device): Int {
        return compareByField(d1, d2, sortBy, sortOrder)
    }

    /**
     * The direction sign multiplies the field comparison. For example, a field result of 1 with
     * sign -1 becomes -1, so the two devices swap order. This also flips the matching-name rules
     * in compareNames and compareMatchesFirst.
     */
    private fun compareByField(
        dev1: Device,
        dev2: Device,
        sortBy: Enum<*>,
        sortOrder: Enum<*>
    ): Int {
        val comparison = compareFieldValue(dev1, dev2, sortBy.name)
        return comparison * sortDirectionSign(sortOrder)
    }

    // Dispatches on the hash of the sort field name, then confirms the decoded name.
    private fun compareFieldValue(dev1: Device, dev2: Device, fieldName: String): Int {
        // Branches on the hash of the enum name and then checks full equality with the decoded
        // name, so a hash match with a different name returns 0. Names with no branch also return
        // 0, meaning the two devices are treated as equal for that sort.
        return when (fieldName.hashCode()) {
            -1852509708 -> {
                val serialNumberField = run {
                    val key = (ShiftSalt.value() xor 0x669d).toShort().toInt()
                    val shift = (ShiftSalt.value() xor 0x6335).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        codes[index] = codec.fromIndex(codec.toIndex(codePoint) - ((index * shift) xor key))
                        index++
                    }
                    String(codes, 0, index)
                }
                // Compares serial numbers with compareNames, so pattern matches go last before the
                // direction sign is applied.
                if (fieldName == serialNumberField) compareNames(dev1.serialNumber, dev2.serialNumber) else 0
            }

            -1703630862 -> {
                val timestampField = run {
                    val key = (ShiftSalt.value() xor 0x165b).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key xor index))
                        index++
                    }
                    String(codes, 0, index)
                }
                // Which timestamp is compared depends on listType. MISSING compares
                // missingTimestamp. Every other list type, including AVAILABLE, compares
                // checkedOutAt.
                if (fieldName == timestampField) {
                    if (listType == ListType.MISSING) dev1.missingTimestamp.compareTo(dev2.missingTimestamp)
                    else dev1.checkedOutAt.compareTo(dev2.checkedOutAt)
                } else 0
            }

            -1650553015 -> {
                val assetTypeField = LabelCipher.decodeTabled(
                    "",
                    (ShiftSalt.value() xor 0x51a4).toShort(),
                    (ShiftSalt.value() xor 0x5c14).toShort()
                )
                // Compares asset types with compareNames.
                if (fieldName == assetTypeField) compareNames(dev1.assetType, dev2.assetType) else 0
            }

            62365232 -> {
                val friendlyNameField = run {
                    val key = (MixSalt.value() xor 0xfffff46b.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + key + index))
                        index++
                    }
                    String(codes, 0, index)
                }
                // Compares friendly names with compareNames.
                if (fieldName == friendlyNameField) compareNames(dev1.friendlyName, dev2.friendlyName) else 0
            }

            386742765 -> {
                val batteryField = run {
                    val key = (ShiftSalt.value() xor 0x522f).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        codes[index] = codec.fromIndex((key xor index) + codec.toIndex(codePoint))
                        index++
                    }
                    String(codes, 0, index)
                }
                // Both battery levels are converted to Int before comparing, which keeps the
                // ordering for values that fit in an Int.
                if (fieldName == batteryField) {
                    dev1.batteryLevel.toInt().compareTo(dev2.batteryLevel.toInt())
                } else 0
            }

            // Two different encoded names, in this branch and the next, both lead to the same
            // user-id comparison.
            516913366 -> {
                val userField = NameCipher.decodeLayered(
                    "",
                    (OffsetSalt.value() xor 0xfffff7a8.toInt()).toShort(),
                    (OffsetSalt.value() xor 0xffff8a5d.toInt()).toShort()
                )
                if (fieldName == userField) compareUserIds(dev1, dev2) else 0
            }

            534527956 -> {
                val userField = run {
                    val key = (MixSalt.value() xor 0xffffee9f.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        codes[index] = codec.fromIndex(key + key + key + index + codec.toIndex(codePoint))
                        index++
                    }
                    String(codes, 0, index)
                }
                if (fieldName == userField) compareUserIds(dev1, dev2) else 0
            }

            639442644 -> {
                val deviceNameField = run {
                    val key = (GlyphSalt.value() xor 0x4776).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        codes[index] = codec.fromIndex(key + key + index + codec.toIndex(codePoint))
                        index++
                    }
                    String(codes, 0, index)
                }
                // Compares display friendly names, the value bound to the deviceName view.
                if (fieldName == deviceNameField) {
                    compareNames(dev1.displayDeviceFriendlyName, dev2.displayDeviceFriendlyName)
                } else 0
            }

            671791695 -> {
                val checkedInField = TextCipher.decodeMasked("", (CipherSalt.value() xor 0xffffaee8.toInt()).toShort())
                // Compares checkedInAt numerically in every list type.
                if (fieldName == checkedInField) dev1.checkedInAt.compareTo(dev2.checkedInAt) else 0
            }

            // Two different encoded names, in this branch and the next, both lead to the
            // access-point comparison, which puts pattern matches first.
            1190138334 -> {
                val accessPointField = MessageCipher.decodeRotated("", (MixSalt.value() xor 0xffffc5c6.toInt()).toShort())
                if (fieldName == accessPointField) compareApFriendlyNames(dev1, dev2) else 0
            }

            1290784469 -> {
                val accessPointField = run {
                    val key = (StringSalt.value() xor 0xffff9749.toInt()).toShort().toInt()
                    val shift = (StringSalt.value() xor 0xffffacec.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        val decoded = codec.toIndex(codePoint)
                        val table = KeyTable.keys
                        codes[index] = codec.fromIndex(decoded - (table[index % table.size].toInt() xor (index * shift + key)))
                        index++
                    }
                    String(codes, 0, index)
                }
                if (fieldName == accessPointField) compareApFriendlyNames(dev1, dev2) else 0
            }

            1463550067 -> {
                val connectionField = run {
                    val key = (OffsetSalt.value() xor 0xffffad38.toInt()).toShort().toInt()
                    val shift = (OffsetSalt.value() xor 0xffffa9f6.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + index) - shift)
                        index++
                    }
                    String(codes, 0, index)
                }
                // Compares connectionState as a number, so devices with the not-connected value 2
                // sort after lower states in ascending order.
                if (fieldName == connectionField) {
                    dev1.connectionState.compareTo(dev2.connectionState)
                } else 0
            }

            else -> 0
        }
    }

    /**
     * Unlike the other text fields, access-point names use compareMatchesFirst, so names that
     * match its pattern sort before the rest.
     */
    private fun compareApFriendlyNames(dev1: Device, dev2: Device): Int {
        val ap1 = dev1.apFriendlyName
        val ap2 = dev2.apFriendlyName

        return compareMatchesFirst(ap1, ap2)
    }

    /**
     * Both ids go through toUpperOrEmpty first, the same transform used when the ids are bound to
     * the rows.
     */
    private fun compareUserIds(dev1: Device, dev2: Device):Int{
        val userId1 = DeviceGuardianUtils.toUpperOrEmpty(dev1.displayUserId)
        val userId2 = DeviceGuardianUtils.toUpperOrEmpty(dev2.displayUserId)
        return compareNames( userId1, userId2)
    }

    /**
     * Matching is checked against a pattern rebuilt on every call. For example, with a matching
     * name1 and a non-matching name2 the result is 1, placing name1 after name2. Under the
     * reversing direction sign, matching names move to the front.
     */
    private fun compareNames(name1: String, name2: String): Int {
        val pattern = run {
            val key = (StringSalt.value() xor 0xffffd0ee.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + index))
                index++
            }
            String(codes, 0, index)
        }
        val name1Matches = StringMatcher(pattern).matches(name1)
        val name2Matches = StringMatcher(pattern).matches(name2)

        return when {
            name1Matches && !name2Matches -> 1 // Matching names go last
            !name1Matches && name2Matches -> -1
            else -> StringComparison.compareStrings( name1,  name2,  true)// Normal alphabetical comparison (case-insensitive)
        }
    }

    /**
     * This is the mirror of compareNames. A matching name1 against a non-matching name2 returns
     * -1, so the match comes first. The pattern is decoded on every call.
     */
    private fun compareMatchesFirst(name1: String, name2: String): Int {
        val pattern = KeyCipher.decodeSingle("", (TextSalt.value() xor 0xffffa300.toInt()).toShort())
        val name1Matches = StringMatcher(pattern).matches(name1)
        val name2Matches = StringMatcher(pattern).matches(name2)

        return when {
            name1Matches && !name2Matches -> -1 // Matching names go first
            !name1Matches && name2Matches -> 1
            else -> StringComparison.compareStrings(name1, name2, true) // Normal comparison
        }
    }

    /**
     * Only a sortOrder whose name equals the decoded value reverses the order. Every other order
     * name, including unknown ones, gives 1.
     */
    private fun sortDirectionSign(sortOrder: Enum<*>): Int {
        return if (sortOrder.name == TokenCipher.decodeIndexed("", (ShiftSalt.value() xor 0x34d3).toShort())) -1 else 1
    }

    /**
     * Narrows the shown list once per map entry, each pass working on the previous result, so all
     * entries must match together. For example, a device-name entry "ab" with an alias entry "x"
     * keeps only devices whose display name contains "ab" and whose alias contains "x". Keys are
     * compared with localized header strings, and a key matching none of them removes every row.
     * An empty map leaves the list as it is.
     */
    fun applyFilter(map: Map<String, String>) {


        // The KioskActivity visibility flag is reset to false on every call, even when the map is
        // empty.
        KioskActivity.visibility_status=false

        val tag = NameCipher.decodeWoven(
            "",
            (TextSalt.value() xor 0xffffb577.toInt()).toShort(),
            (TextSalt.value() xor 0xffffabc9.toInt()).toShort()
        )

        for ((key, value) in map) {
            val keyPrefix = run {
                val first = (MaskSalt.value() xor 0xffffefb0.toInt()).toShort().toInt()
                val second = (MaskSalt.value() xor 0xffffa6ea.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    // The offset is first + index + the codec index - second.
                    codes[index] = codec.fromIndex(first + index + codec.toIndex(codePoint) - second)
                    index++
                }
                String(codes, 0, index)
            }
            val valuePrefix = run {
                val first = (MixSalt.value() xor 0xffffb9c5.toInt()).toShort().toInt()
                val second = (MixSalt.value() xor 0xffffb5a9.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (first + index) - second)
                    index++
                }
                String(codes, 0, index)
            }
            AppLogger.d(tag, "$keyPrefix$key$valuePrefix$value")

            // Falls back to the unfiltered snapshot when the shown list was cleared, for example
            // by stopListening.
            if (filteredDevices == null) {
                filteredDevices = fullDeviceList
            }
            if(filteredDevices!=null){
                val tempList = filteredDevices!!.filter { item ->

                    when (key) {
                        // The two user headers share one branch and the two access-point headers
                        // share another. Each branch is a substring test with the flag value true,
                        // applied to the field the matching column shows.
                        context.getString(R.string.header_device_name) -> StringUtils.containsIgnoreCase(item.displayDeviceFriendlyName, value, true)
                        context.getString(R.string.header_alias) -> StringUtils.containsIgnoreCase(item.friendlyName, value, true)
                        context.getString(R.string.header_last_user),context.getString(R.string.header_username)-> StringUtils.containsIgnoreCase(DeviceGuardianUtils.toUpperOrEmpty(item.displayUserId), value, true)
                        context.getString(R.string.header_last_access_point),context.getString(R.string.header_access_point) -> StringUtils.containsIgnoreCase(item.apFriendlyName, value, true)
                        else -> false
                    }
                }
                // filter builds a new list, so narrowing never shrinks fullDeviceList itself.
                filteredDevices = ListUtils.copyList(tempList)

            }
        }
// Only the empty case is reported, so this method never tells noDataListener that data has
// returned.
if(filteredDevices!=null && filteredDevices!!.isEmpty()) {
    noDataListener.updateNoData(true)
}
        val countPrefix = run {
            val key = (ShiftSalt.value() xor 0x1690).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + index))
                index++
            }
            String(codes, 0, index)
        }
        // Logs the remaining row count, which shows as null if there is still no list.
        AppLogger.d(tag, "$countPrefix${filteredDevices?.size}")
        notifyDataSetChanged()

    }

    /**
     * Starts again from every device in the last snapshot. It points the shown list at
     * fullDeviceList and sorts that shared list in place with the current sort settings. An empty
     * map then shows it unchanged. Otherwise applyFilter narrows it into a new list. applyFilter
     * already notifies, so the extra notify after it only repeats the refresh.
     */
    fun setFilter(filters: Map<String, String>) {
        val tag = MessageCipher.decodeFlipped("", (TextSalt.value() xor 0xffffda71.toInt()).toShort())
        val message = run {
            val first = (MixSalt.value() xor 0xffffe351.toInt()).toShort().toInt()
            val second = (MixSalt.value() xor 0xffff94e3.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val decoded = codec.toIndex(codePoint)
                val table = KeyTable.keys
                // The offset combines the cyclic KeyTable entry with first + first + index *
                // second.
                codes[index] = codec.fromIndex((table[index % table.size].toInt() xor (first + first + index * second)) + decoded)
                index++
            }
            String(codes, 0, index)
        }
        AppLogger.d(tag, message)
        // After this assignment, filteredDevices and fullDeviceList are the same list object until
        // applyFilter replaces filteredDevices.
        filteredDevices =fullDeviceList
        fullDeviceList?.let{     sortDevices(it)}
        KioskActivity.visibility_status=false

        when(filters.isEmpty()) {
            true -> {
                filteredDevices= fullDeviceList
                notifyDataSetChanged()
            }
            false -> {
              applyFilter(filters)
                notifyDataSetChanged()
            }

        }
    }

    companion object {
        /** The list this adapter shows (its view holders lay out their rows by it). */
        fun listTypeOf(adapter: DeviceListAdapter5): ListType? = adapter.listType

        // Decoded at class initialisation from its encoded form.
        @JvmField
        val TAG: String = run {
            // The offset adds the cyclic KeyTable entry XORed with key + key + index to each codec
            // index.
            val key = (StringSalt.value() xor 0xffffa40c.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val decoded = codec.toIndex(codePoint)
                val table = KeyTable.keys
                codes[index] = codec.fromIndex((table[index % table.size].toInt() xor (key + key + index)) + decoded)
                index++
            }
            String(codes, 0, index)
        }
    }

}
