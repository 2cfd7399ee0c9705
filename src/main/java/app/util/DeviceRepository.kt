/*
 * Keeps a single shared set of device maps, one per DeviceMode, fed by Firestore query snapshots
 * and read back as sorted lists. A snapshot arrives through handleSnapshot or onQuerySnapshot and
 * is turned into Device objects. updateDevices then replaces the map for that mode and rebuilds
 * mergedDevices from the cradle, mobile and unknown maps. It then posts updateDeviceInfo to the
 * listener on the main thread. queryDevices picks one map or the merged list from its flags and
 * returns a freshly sorted copy. queryDevicesByData and filterDevices narrow such a list by a data
 * substring or by a filter label.
 */
package app.util

import android.os.Handler
import android.os.Looper
import app.util.ALE
import app.util.Ax
import app.util.HTr
import app.util.LLE
import app.util.OLE
import app.util.QMr
import app.util.QO
import app.util.TLE
import app.util.Vx
import app.util.fQr
import app.util.hv
import app.util.mLE
import app.util.qv
import app.util.rZr
import app.util.wPr
import app.util.xr
import com.google.firebase.firestore.QuerySnapshot
import com.zebra.mdna.dg.model.Device

/**
 * The constructor is private, so the one instance comes from getInstance in the companion.
 */
class DeviceRepository private constructor() {

    /**
     * Per-mode maps are keyed by model number plus serial number. They are public vars, but
     * updateDevices clears and refills the same HashMap object rather than creating a new one, so
     * a caller holding a reference sees its contents change.
     */
    var cradleDevices = HashMap<String, Device>()
    var mobileDevices = HashMap<String, Device>()
    var unknownDevices = HashMap<String, Device>() // 未知类型的设备映射
    /**
     * Filled only by ALL snapshots and left out of the merge; queryDevices reads it only when
     * shouldFilterOffline is true.
     */
    var allDevices = HashMap<String, Device>() // 所有设备映射
    
    /**
     * Union of the cradle, mobile and unknown maps, rebuilt on every update; its order follows
     * HashMap iteration, so queries always sort a copy.
     */
    private val mergedDevices = ArrayList<Device>()

    /**
     * Only one listener is held; a later setListener replaces the earlier one.
     */
    private var listener: DeviceInfoUpdatable? = null  

    fun setListener(listener: DeviceInfoUpdatable) {  
        this.listener = listener  
    }

    @Synchronized
    fun onQuerySnapshot(snapshot: QuerySnapshot, deviceMode: DeviceMode) {
        // toObjects maps every document in the snapshot to a Device, so the list reflects the
        // whole query result, not only the changes.
        val devices = snapshot.toObjects(Device::class.java)
        
        updateDevices(devices, deviceMode)
    }

    /** A kiosk list's snapshot (SnapshotRepository) fills the list of its kind. */
    fun handleSnapshot(snapshot: QuerySnapshot, kind: SnapshotKind) = onQuerySnapshot(snapshot, kind.mode)
    
    /**
     * 根据设备模式更新设备集合，合并后在主线程通知监听器
     */
    @Synchronized
    fun updateDevices(deviceList: List<Device>, deviceMode: DeviceMode) {
        // The log tag is built code point by code point from tagReader, each shifted by an amount
        // from tagShort and the position; only the first tagIndex entries become the string.
        val tagShort = (Ax.lr() xor 0xffffc66c.toInt()).toShort()
        val tagCodes = IntArray("".length)
        val tagReader = Vx("")
        var tagIndex = 0
        while (tagReader.FKw()) {
            val point = tagReader.lKw()
            val decoder = xr.lr(point)
            tagCodes[tagIndex] = decoder.kfF(decoder.dfF(point) - (tagShort + tagShort + tagIndex))
            tagIndex++
        }
        val tag = String(tagCodes, 0, tagIndex)
        val builder = StringBuilder()
            .append(OLE.Zr("", (wPr.lr() xor 0xffffe0d0.toInt()).toShort()))
            .append(deviceList.size)
        val sizeShort = (hv.lr() xor 0xffffa71e.toInt()).toShort()
        val sizeCodes = IntArray("".length)
        val sizeReader = Vx("")
        var sizeIndex = 0
        while (sizeReader.FKw()) {
            val point = sizeReader.lKw()
            val decoder = xr.lr(point)
            val value = decoder.dfF(point)
            val key = qv.lr
            sizeCodes[sizeIndex] = decoder.kfF(value - (key[sizeIndex % key.size].toInt() xor (sizeShort + sizeIndex)))
            sizeIndex++
        }
        // Logs the incoming list size and mode before any map is touched.
        Logger.log(tag, builder.append(String(sizeCodes, 0, sizeIndex)).append(deviceMode.name).toString())
        
        // 更新指定模式的设备集合
        when (deviceMode) {
            // Only the map for the given mode is replaced; the others keep their last contents, so
            // the merge combines the newest snapshot of each mode. Any other mode changes no map
            // but still re-merges and notifies.
            DeviceMode.MOBILE -> {
                mobileDevices = indexByModelAndSerial(deviceList, mobileDevices)
            }
            DeviceMode.CRADLE -> {
                cradleDevices = indexByModelAndSerial(deviceList, cradleDevices)
            }
            DeviceMode.UNKNOWN -> {
                unknownDevices = indexByModelAndSerial(deviceList, unknownDevices)
            }
            DeviceMode.ALL -> {
                allDevices = indexByModelAndSerial(deviceList, allDevices)
            }
            else -> {}
        }
        
        // 合并不同类型的设备数据以重建完整设备集合
        val tempMap = hashMapOf<String, Device>()
        // Order matters when one model and serial pair sits in several maps: later putAll calls
        // overwrite, so an unknown entry beats a mobile one, which beats a cradle one.
        tempMap.putAll(cradleDevices)
        tempMap.putAll(mobileDevices)
        tempMap.putAll(unknownDevices)
        
        // Cleared before refilling so devices that dropped out of every map vanish from the merged
        // list.
        mergedDevices.clear()
        tempMap.values.forEach { mergedDevices.add(it) }
        
        val mergedShort = (QO.lr() xor 0xffff9cab.toInt()).toShort()
        val mergedCodes = IntArray("".length)
        val mergedReader = Vx("")
        var mergedIndex = 0
        while (mergedReader.FKw()) {
            val point = mergedReader.lKw()
            val decoder = xr.lr(point)
            val value = decoder.dfF(point)
            val key = qv.lr
            mergedCodes[mergedIndex] = decoder.kfF((key[mergedIndex % key.size].toInt() xor (mergedShort + mergedShort + mergedIndex)) + value)
            mergedIndex++
        }
        // Logs the merged count after the rebuild.
        Logger.log(String(mergedCodes, 0, mergedIndex), LLE.Vr("", (fQr.lr() xor 0x45c5).toShort()) + mergedDevices.size)
        
        // The callback runs later on the main looper, after this method has returned and released
        // the lock; with no listener set, nothing happens.
        Handler(Looper.getMainLooper()).post {
            this.listener?.updateDeviceInfo()
        }
    }
    
    /**
     * 将设备列表按模型和序列号组合作为键建立索引
     */
    private fun indexByModelAndSerial(deviceList: List<Device>, existingMap: HashMap<String, Device>): HashMap<String, Device> {
        // Clearing first makes the map an exact image of deviceList. A device missing from the new
        // list is dropped. Two devices with the same model and serial collapse into one entry, and
        // the later one in the list wins.
        existingMap.clear()
        deviceList.forEach { device ->
            existingMap[device.modelNumber + "" + device.serialNumber] = device
        }
        // Returns the same map it was given, so the caller's assignment keeps the identical
        // object.
        return existingMap
    }

    /**
     * 查询设备
     * @param offlineTimeout 离线超时时间
     * @param nickname 设备昵称
     * @param deviceMode 设备模式
     * @return 查询结果
     */
    fun queryDevices(offlineTimeout: Int, nickname: String, deviceMode: DeviceMode, shouldFilterOffline: Boolean = false): ArrayList<Device> {
        // Builds the log line from offlineTimeout, nickname and deviceMode before choosing a list.
        val builder = StringBuilder()
        val timeoutShort = (fQr.lr() xor 0x1278).toShort()
        val timeoutCodes = IntArray("".length)
        val timeoutReader = Vx("")
        var timeoutIndex = 0
        while (timeoutReader.FKw()) {
            val point = timeoutReader.lKw()
            val decoder = xr.lr(point)
            timeoutCodes[timeoutIndex] = decoder.kfF(timeoutShort + timeoutShort + timeoutIndex + decoder.dfF(point))
            timeoutIndex++
        }
        val timeoutBuilder = builder.append(String(timeoutCodes, 0, timeoutIndex)).append(offlineTimeout)
        val nicknameShort = (Ax.lr() xor 0xffffca13.toInt()).toShort()
        val nicknameCodes = IntArray("".length)
        val nicknameReader = Vx("")
        var nicknameIndex = 0
        while (nicknameReader.FKw()) {
            val point = nicknameReader.lKw()
            val decoder = xr.lr(point)
            val value = decoder.dfF(point)
            val key = qv.lr
            nicknameCodes[nicknameIndex] = decoder.kfF(value - (key[nicknameIndex % key.size].toInt() xor (nicknameShort + nicknameIndex)))
            nicknameIndex++
        }
        val message = timeoutBuilder.append(String(nicknameCodes, 0, nicknameIndex)).append(nickname)
            .append(mLE.zr("", (wPr.lr() xor 0xffffe78d.toInt()).toShort())).append(deviceMode)
            .toString()
        val tagShort = (QO.lr() xor 0xfffffb69.toInt()).toShort()
        val tagCodes = IntArray("".length)
        val tagReader = Vx("")
        var tagIndex = 0
        while (tagReader.FKw()) {
            val point = tagReader.lKw()
            val decoder = xr.lr(point)
            tagCodes[tagIndex] = decoder.kfF(tagShort + tagShort + tagShort + tagIndex + decoder.dfF(point))
            tagIndex++
        }
        // The tag here is assembled the same way, with tagShort added three times plus the
        // position to each code point.
        Logger.log(String(tagCodes, 0, tagIndex), message)
 
        // 如果shouldFilterOffline为true，则返回allDevices中的设备
        if (shouldFilterOffline) {
            // Checked before anything else, so with shouldFilterOffline true the timeout, nickname
            // and mode are all ignored.
            val allDeviceList = allDevices.values.sortedWith(AllDevicesComparator()).toCollection(ArrayList())
            return allDeviceList
        }
        
        if (offlineTimeout > 0) {
            // With a positive timeout and an empty nickname, the merged list is returned
            // regardless of deviceMode.
            if (nickname.isEmpty()) {
                val mergedList = mergedDevices.sortedWith(MergedDevicesComparator()).toCollection(ArrayList())
                return mergedList
            }
            // Each mode's map is sorted with its own comparator, so MOBILE and UNKNOWN lists, for
            // example, order differently even for similar devices.
            when (deviceMode) {
                DeviceMode.MOBILE -> {
                    val deviceList = mobileDevices.values.sortedWith(BatteryLevelComparator2<Device>()).toCollection(ArrayList())
                    return deviceList
                }
                DeviceMode.CRADLE -> {
                    val deviceList = cradleDevices.values.sortedWith(CradleDevicesComparator()).toCollection(ArrayList())
                    return deviceList
                }
                DeviceMode.UNKNOWN -> {
                    val deviceList = unknownDevices.values.sortedWith(BatteryLevelComparator()).toCollection(ArrayList())
                    return deviceList
                }
                else -> {
                    // ALL or any other mode returns a new empty list here; allDevices is only
                    // reachable through shouldFilterOffline.
                    return ArrayList()
                }
            }
        }
        
        // 未设置离线超时时间时返回cradleDevices中的设备
        val deviceList = cradleDevices.values.sortedWith(DefaultDevicesComparator()).toCollection(ArrayList())
        // Reached when offlineTimeout is zero or negative and shouldFilterOffline is false. For
        // example, queryDevices(0, "a", MOBILE) returns the sorted cradle devices, ignoring
        // nickname and mode.
        return deviceList
    }

    /**
     * 清空所有设备数据
     */
    fun clearAll() {
        // Empties every collection without posting to the listener, so any UI refresh must be
        // triggered by the caller.
        cradleDevices.clear()
        mobileDevices.clear()
        unknownDevices.clear()
        allDevices.clear()
        mergedDevices.clear()
    }
    
    /**
     * 根据数据值查询设备
     * @param offlineTimeout 离线超时时间
     * @param nickname 设备昵称
     * @param deviceMode 设备模式
     * @param dataValue 要匹配的数据值
     * @param shouldFilterOffline 筛选标志位，传递给queryDevices
     * @return 匹配dataValue的设备列表
     */
    fun queryDevicesByData(offlineTimeout: Int, nickname: String, deviceMode: DeviceMode, dataValue: String, shouldFilterOffline: Boolean = true): ArrayList<Device> {
        // 获取初步过滤后的设备列表
        val preFilteredDevices = queryDevices(offlineTimeout, nickname, deviceMode, shouldFilterOffline)
        
        // 根据dataValue进行过滤
        val filteredDevices = preFilteredDevices.filter { device ->
            device.data.contains(dataValue, ignoreCase = true)
        }
        
        // 排序并返回更新后的列表
        val sortedDevices = ArrayList(filteredDevices).sortedWith(DataMatchComparator())
        // Because shouldFilterOffline defaults to true, a call that leaves it out searches
        // allDevices. Matching is a case-insensitive substring test on device.data, and the result
        // is re-sorted by DataMatchComparator.
        return sortedDevices.toCollection(ArrayList<Device>())
    }

    /**
     * 过滤设备
     * @param deviceList 设备列表
     * @param nickname 设备昵称
     * @return 过滤后的设备列表
     */
    fun filterDevices(deviceList: List<Device>, nickname: String): ArrayList<Device> {
        // 按筛选条件过滤设备，未识别的条件保留全部设备
        val filteredList = deviceList.filter { device ->
            when (nickname) {
                // The when tests nickname against each computed label in order, and the first
                // match chooses the predicate. This label keeps devices that are not charging.
                ALE.vU("", (HTr.lr() xor 0x5dd2).toShort(), (HTr.lr() xor 0x28e8).toShort()) -> !device.isCharging
                // This label keeps devices whose checkOutState is true.
                mLE.Xr("", (fQr.lr() xor 0x71f).toShort()) -> device.checkOutState
                // The label is computed while the branch is tested; a match keeps devices whose
                // connectionState equals 2.
                run {
                    val first = (QMr.lr() xor 0xffffcc79.toInt()).toShort()
                    val second = (QMr.lr() xor 0xffff8d8b.toInt()).toShort()
                    val codes = IntArray("".length)
                    val reader = Vx("")
                    var index = 0
                    while (reader.FKw()) {
                        val point = reader.lKw()
                        val decoder = xr.lr(point)
                        val value = decoder.dfF(point)
                        val key = qv.lr
                        codes[index] = decoder.kfF(value - (key[index % key.size].toInt() xor (index * second + first)))
                        index++
                    }
                    String(codes, 0, index)
                } -> device.connectionState == 2
                // This label keeps idle devices.
                TLE.UU("", (rZr.lr() xor 0xffff8809.toInt()).toShort(), (rZr.lr() xor 0xffffba3b.toInt()).toShort()) -> device.isIdle
                // The label is built from first, second and the position; a match keeps devices
                // flagged low battery.
                run {
                    val first = (rZr.lr() xor 0xffff8c57.toInt()).toShort()
                    val second = (rZr.lr() xor 0xffffa6f7.toInt()).toShort()
                    val codes = IntArray("".length)
                    val reader = Vx("")
                    var index = 0
                    while (reader.FKw()) {
                        val point = reader.lKw()
                        val decoder = xr.lr(point)
                        codes[index] = decoder.kfF(first + index + decoder.dfF(point) - second)
                        index++
                    }
                    String(codes, 0, index)
                } -> device.isLowBattery
                // The label is built from position times second, XORed with first; a match keeps
                // charging devices. Note that this is the opposite of the first branch.
                run {
                    val first = (Ax.lr() xor 0xffffca42.toInt()).toShort()
                    val second = (Ax.lr() xor 0xffff984e.toInt()).toShort()
                    val codes = IntArray("".length)
                    val reader = Vx("")
                    var index = 0
                    while (reader.FKw()) {
                        val point = reader.lKw()
                        val decoder = xr.lr(point)
                        codes[index] = decoder.kfF(((index * second) xor first.toInt()) + decoder.dfF(point))
                        index++
                    }
                    String(codes, 0, index)
                } -> device.isCharging
                else -> true
            }
        }.toCollection(ArrayList<Device>())
        
        // A new list is returned; when no label matches, it holds every input device in the
        // original order.
        return filteredList
    }

    /** The devices of one list (queryDevices) under the name the small-screen list uses. */
    fun filterDevices(offlineTimeout: Int, nickname: String, deviceMode: DeviceMode): ArrayList<Device> =
        queryDevices(offlineTimeout, nickname, deviceMode)

    companion object {
        // The tag string is computed once, when the companion is first used.
        private val TAG: String = ALE.pU("", (QMr.lr() xor 0xffff8b66.toInt()).toShort(), (QMr.lr() xor 0xffffb97c.toInt()).toShort())

        // Volatile so a write to instance in one thread is visible to readers in others.
        @Volatile
        private var instance: DeviceRepository? = null  

        // Synchronized, so two threads calling this at once cannot each create an instance; the
        // first call creates it lazily.
        @Synchronized
        fun getInstance(): DeviceRepository {

            if (instance == null) {
                instance = DeviceRepository()
            }
            // Cannot be null here, because the branch above assigns it whenever it was null.
            return instance!!
        }
    }

}
