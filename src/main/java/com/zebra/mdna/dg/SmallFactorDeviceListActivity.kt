/*
 * Shows a titled device list whose mode is chosen from the launching intent. onCreate logs,
 * inflates the layout and finds the title and list views, then reads the title extra under a key
 * decoded at runtime. A title equal to the missing_devices string loads missing devices for the
 * stored user role from DeviceRepository into a DeviceListAdapter, and any other title takes the
 * other branch. All log text is built from encoded strings with keys made by XORing seed values
 * with constants.
 */
package com.zebra.mdna.dg

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.AppLogger
import app.util.AppPreferences2
import app.util.CharCursor
import app.util.DeviceListAdapter
import app.util.DeviceMode
import app.util.DeviceRepository
import app.util.FormatUtils
import app.util.KeyProviderE
import app.util.RandomBits
import app.util.SeedProvider
import app.util.ShortTable
import app.util.StringDecoderA
import app.util.StringDecoderB
import app.util.TextDecoder
import app.util.Utf8Category
import app.util.XorShiftState

class SmallFactorDeviceListActivity : AppCompatActivity() {

    private lateinit var titleView: TextView
    private lateinit var deviceList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        // This logging runs before super.onCreate() and relies on TAG having been set by its
        // property initializer during construction.
        AppLogger.log(
            TAG,
            FormatUtils.decodeWithKeys(
                "",
                (RandomBits.getSeed() xor 0x271b).toShort(),
                (RandomBits.getSeed() xor 0x7f46).toShort()
            ),
            0
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_small_factor_device_list)
        // supportActionBar is null when the theme provides no action bar, and the ?. then skips
        // hide().
        supportActionBar?.hide()

        initViews()
        bindIntentData()
    }

    private fun initViews() {
        // Decode the log message
        val key1 = (XorShiftState.value() xor 0xffffb1eb.toInt()).toShort()
        val key2 = (XorShiftState.value() xor 0xffff9687.toInt()).toShort()
        val codePoints = IntArray("".length)
        val cursor = CharCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val category = Utf8Category.of(codePoint)
            val value = category.toValue(codePoint)
            val table = ShortTable.values
            // For each code point, the value is added to table[i mod size] XOR (2·key1 + i·key2),
            // then mapped back into its Utf8Category.
            codePoints[i] = category.fromValue(
                (table[i % table.size].toInt() xor (key1 + key1 + i * key2)) + value
            )
            i++
        }
        AppLogger.log(TAG, String(codePoints, 0, i), 0)
        titleView = findViewById(R.id.tvTxtTitle)
        deviceList = findViewById(R.id.recyclerView)
    }

    private fun bindIntentData() {
        AppLogger.log(
            TAG,
            TextDecoder.decode("", (XorShiftState.value() xor 0xffff9b19.toInt()).toShort()),
            0
        )
        // A missing extra gives null, so the page_not_found string becomes both the shown title
        // and the value the branch below tests.
        val title = intent.getStringExtra(
            StringDecoderB.decodeWithKey(
                "",
                (SeedProvider.seedValue() xor 0xffff8d73.toInt()).toShort(),
                (SeedProvider.seedValue() xor 0xffff8511.toInt()).toShort()
            )
        ) ?: resources.getString(R.string.page_not_found)

        titleView.text = title

        // The mode is chosen by comparing the shown text with a localized resource, so the sender
        // must pass exactly that resource's string to get the missing-device view.
        if (title == resources.getString(R.string.missing_devices)) {
            showMissingDevices()
        } else {
            showDeviceList()
        }
    }

    private fun showDeviceList() {

    }

    private fun showMissingDevices() {
        // Decode the log message
        val key1 = (XorShiftState.value() xor 0xffffa19b.toInt()).toShort()
        val key2 = (XorShiftState.value() xor 0xffffba37.toInt()).toShort()
        val codePoints = IntArray("".length)
        val cursor = CharCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val category = Utf8Category.of(codePoint)
            // Unlike initViews, this offset uses no table: key1 + i + key2 is added to each value.
            codePoints[i] = category.fromValue(key1 + i + category.toValue(codePoint) + key2)
            i++
        }
        AppLogger.log(TAG, String(codePoints, 0, i), 0)
        // Filtering uses the role stored in AppPreferences2 and DeviceMode.MISSING, so the list
        // reflects what DeviceRepository holds at this call.
        val devices = DeviceRepository.getInstance()
            .filterDevices(AppPreferences2.getUserRole(applicationContext), "", DeviceMode.MISSING)
        AppLogger.log(
            TAG,
            StringDecoderA.convertToRange("", (RandomBits.getSeed() xor 0x46a5).toShort()) + devices.size,
            0
        )
        // The empty lambda means item clicks in this list do nothing.
        deviceList.adapter = DeviceListAdapter(this, devices, DeviceMode.MISSING) {}
    }

    /**
     * This instance property is initialized during construction, before onCreate runs, so the
     * first log call already sees it even though it is declared last.
     */
    var TAG: String = FormatUtils.formatIpPort(
        "", (KeyProviderE.seed() xor 0x4c71).toShort()
    )
}
