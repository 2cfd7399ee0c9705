/*
 * Binds a list of Device records to rows of a RecyclerView and turns row actions into device
 * operations. Lists arrive through submitDevices and are diffed off the main thread by an
 * AsyncListDiffer; its current list feeds getItemCount and onBindViewHolder. Binding styles each
 * row from battery level, connection state and the status from DeviceGuardianUtils, and shows the
 * find button only in FIND_MODE. The button and the long-press popup menu lead to findDevice, the
 * details screen, or connectDevice, which either calls requestPermissions or starts a
 * DeviceRegistrar call under a progress dialog that showResultFor later dismisses. currentMode and
 * ownerId are mutable state read at bind time and when actions run, so callers should set them
 * before rows are bound.
 */
package app.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zebra.mdna.dg.DeviceDetailsActivity
import com.zebra.mdna.dg.R
import com.zebra.mdna.dg.model.Device
import com.zebra.mdna.dg.ui.proximity.ProximityActivity

/**
 * Row adapter that holds the hosting Activity, which it uses for colors, strings, dialogs and
 * launching screens. The mode passed in seeds both the fixed initialMode and the changeable
 * currentMode.
 */
class DeviceListAdapter6(
    internal val activity: Activity,
    mode: DeviceMode
) : RecyclerView.Adapter<ItemViewHolder>() {

    companion object {
        /**
         * Computed once when the class loads, from AppUtils.decodeStringPlain with a key made by
         * XOR-ing a seed with a constant and narrowing the result to a Short.
         */
        @JvmField
        val EMPTY: String = AppUtils.decodeStringPlain("", (AppSeedSource.seed() xor 0xffffab9e.toInt()).toShort())
    }

    /**
     * Never reassigned after construction. In the shown code it is only appended to log messages,
     * so it records the mode the adapter was created with.
     */
    private val initialMode: DeviceMode = mode
    /**
     * Drives binding (find button, name visibility) and the routing in findDevice. It changes only
     * through setMode or setCurrentMode.
     */
    private var currentMode: DeviceMode = mode
    /**
     * Starts as an empty string until setOwnerId supplies a value. It is read by isDeviceType
     * checks, put into launch bundles and passed to the proximity connection request.
     */
    private var ownerId: String = ""

    /**
     * Tells the differ which items are the same and whether their contents changed, so only
     * changed rows are rebound.
     */
    private val diffCallback: DiffUtil.ItemCallback<Device> = DeviceDiffCallback()
    /**
     * AsyncListDiffer computes differences on a background thread and posts the insert, remove,
     * move and change events to this adapter. Its currentList is the only list the adapter reads.
     */
    private val listDiffer = AsyncListDiffer(this, diffCallback)

    fun getMode(): DeviceMode = currentMode

    fun getActivity(): Activity = activity

    fun setMode(mode: DeviceMode) {
        this.currentMode = mode
    }

    /**
     * The new list becomes currentList only after the background diff finishes, so getItemCount
     * may still report the old size right after this call. Passing the same list instance again is
     * ignored by AsyncListDiffer, so callers should submit a new list rather than mutate the old
     * one.
     */
    fun submitDevices(list: List<Device>) {
        listDiffer.submitList(list)
    }

    /**
     * Has the same effect as setMode. Neither setter notifies the adapter, so rows already on
     * screen show the new mode only when they are next bound.
     */
    fun setCurrentMode(mode: DeviceMode) {
        this.currentMode = mode
    }

    /**
     * attachToRoot is false because RecyclerView attaches the inflated row itself. The holder
     * keeps a reference to this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.device_list_rcv, parent, false)
        return ItemViewHolder(this, view)
    }

    /**
     * Reads the differ's list, so the count always matches the list that onBindViewHolder indexes
     * into.
     */
    override fun getItemCount(): Int = listDiffer.currentList.size

    /**
     * Recycled holders keep whatever a previous binding set. A property this method does not set
     * for the current item therefore stays as it was for an earlier device. Examples are colors
     * when connectionState is neither 1 nor 2, and the find-button listener outside FIND_MODE.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = listDiffer.currentList[position]
        val itemView = holder.itemView

        // A long press opens the per-device popup menu. Returning true consumes the event so no
        // ordinary click follows.
        itemView.setOnLongClickListener {
            showPopupMenu(it, item)
            true
        }

        val serialNumberText =
            itemView.findViewById<TextView>(ViewIds2.SERIAL_TEXT)
        val rawStr = itemView.resources.getString(R.string.device_serial_string)
        // The resource template receives three arguments in order: model number, a decoded
        // separator, then serial number.
        val formatted = String.format(
            rawStr,
            item.modelNumber,
            TextDecoder.decodeWithTable("", (BuildSeedSource.nextInt() xor 0xffffaf67.toInt()).toShort()),
            item.serialNumber
        )
        serialNumberText.text = formatted
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and adds the underline.
        itemView.findViewById<TextView>(ViewIds2.SERIAL_TEXT).paintFlags = itemView.findViewById<TextView>(ViewIds2.SERIAL_TEXT).paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG

        // Battery header
        val batteryHeader =
            itemView.findViewById<TextView>(ViewIds2.BATTERY_TEXT)
        // The template receives the battery level as text.
        val batteryHeaderStr =
            itemView.resources.getString(R.string.battery_level_percentage)
        val displayBattery =
            String.format(batteryHeaderStr, item.batteryLevel.toString())
        batteryHeader.text = displayBattery



        // Picks the battery icon from three buckets, each split by charging state. For example, a
        // level of 15 uses the drain icon, 16 and 66 use the partial icon, and 67 uses the full
        // icon. A level outside 0..100 matches no branch, so the icon from the previous binding
        // stays. For disconnected devices, the connectionState branch below replaces this icon
        // afterwards, so the order of these two blocks matters.
        when (item.batteryLevel.toInt()) {
            in 0..15 -> {
                if (item.isCharging) {
                    itemView.findViewById<TextView>(ViewIds2.BATTERY_TEXT).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_battery_drain_charging, 0, 0, 0
                    )
                } else {
                    itemView.findViewById<TextView>(ViewIds2.BATTERY_TEXT).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_battery_drain, 0, 0, 0
                    )
                }
            }
            in 16..66 -> {
                if (item.isCharging) {
                    itemView.findViewById<TextView>(ViewIds2.BATTERY_TEXT).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_battery_partially_drain_charging, 0, 0, 0
                    )
                } else {
                    itemView.findViewById<TextView>(ViewIds2.BATTERY_TEXT).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_battery_partially_drain, 0, 0, 0
                    )
                }
            }
            in 67..100 -> {
                if (item.isCharging) {
                    itemView.findViewById<TextView>(ViewIds2.BATTERY_TEXT).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_battery_full_charging, 0, 0, 0
                    )
                } else {
                    itemView.findViewById<TextView>(ViewIds2.BATTERY_TEXT).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_battery_full, 0, 0, 0
                    )
                }
            }
        }

        itemView.findViewById<TextView>(ViewIds2.NAME_TEXT).text = item.apFriendlyName
        // Despite the variable name, this is the resource color kioskColorBlack. It is applied to
        // text and tints in the connected branch.
        val colorGray = ContextCompat.getColor(activity, R.color.kioskColorBlack)
        // Returns a DeviceMode that is used below only to choose the banner icon for the row.
        val deviceDisplayType = DeviceGuardianUtils.getDeviceStatus(item)

        // Connection state: 1 = connected, 2 = disconnected
        when (item.connectionState) {
            // Connected branch. It sets text colors and tints, the "connected" label with a wifi
            // icon, and the banner icon. It leaves the battery icon chosen by the bucket block
            // above.
            1 -> {

                itemView.findViewById<TextView>(ViewIds2.SERIAL_TEXT).setTextColor(colorGray)
                itemView.findViewById<TextView>(ViewIds2.NAME_TEXT).setTextColor(colorGray)

                // Indexing [0] takes the start-side compound drawable. The layout must provide one
                // on USER_TEXT and NAME_TEXT, or setTint is called on null.
                itemView.findViewById<TextView>(ViewIds2.USER_TEXT).compoundDrawablesRelative[0].setTint(colorGray)
                itemView.findViewById<TextView>(ViewIds2.NAME_TEXT).compoundDrawablesRelative[0].setTint(colorGray)

                itemView.findViewById<TextView>(ViewIds2.USER_TEXT).setTextColor(colorGray)

                // Battery text gets the grey color instead of the color used for the other texts
                // in this branch.
                val colorSilver = ContextCompat.getColor(activity, R.color.kioskColorGrey)
                itemView.findViewById<TextView>(ViewIds2.BATTERY_TEXT).setTextColor(colorSilver)

                itemView.findViewById<TextView>(ViewIds2.CONNECTION_TEXT).text =
                    itemView.resources.getString(R.string.connected)

                itemView.findViewById<TextView>(ViewIds2.CONNECTION_TEXT).setTextColor(colorGray)

                // Maps the status to its connected banner. Any status not listed, such as
                // FIND_MODE or MANAGE_MODE, falls back to ic_missing.
                val bannerDrawableRes = when(deviceDisplayType) {
                    DeviceMode.MISSING_MODE -> R.drawable.ic_missing
                    DeviceMode.IN_USE_MODE -> R.drawable.ic_in_use
                    DeviceMode.AVAILABLE_MODE -> R.drawable.ic_available
                    DeviceMode.ALL_MODE -> R.drawable.ic_all
                    DeviceMode.NEAR_ME_MODE -> R.drawable.ic_near_me
                    else -> R.drawable.ic_missing
                }
                itemView.findViewById<ImageView>(ViewIds2.ICON_IMAGE).setImageResource(bannerDrawableRes)

                val drawable: Drawable? = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_adv_serach_wifi_connected
                )

                itemView.findViewById<TextView>(ViewIds2.CONNECTION_TEXT)
                    .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }

            // Disconnected branch. Name, user, serial, battery and connection texts all take the
            // detailButtonBackground color.
            2 -> {

                val colorDisconnected = ContextCompat.getColor(activity, R.color.detailButtonBackground)

                itemView.findViewById<TextView>(ViewIds2.NAME_TEXT).setTextColor(colorDisconnected)
                itemView.findViewById<TextView>(ViewIds2.USER_TEXT).setTextColor(colorDisconnected)
                itemView.findViewById<TextView>(ViewIds2.SERIAL_TEXT).setTextColor(colorDisconnected)
                itemView.findViewById<TextView>(ViewIds2.BATTERY_TEXT).setTextColor(colorDisconnected)

                val drawable: Drawable? = ContextCompat.getDrawable(
                    itemView.context, R.drawable.ic_wifi_disconnected_24
                )
                // Same precondition as the connected branch: both text views need a start compound
                // drawable to tint.
                itemView.findViewById<TextView>(ViewIds2.USER_TEXT).compoundDrawablesRelative[0].setTint(
                    colorDisconnected)

                itemView.findViewById<TextView>(ViewIds2.NAME_TEXT).compoundDrawablesRelative[0].setTint(
                    colorDisconnected)

                itemView.findViewById<TextView>(ViewIds2.CONNECTION_TEXT).text = itemView.resources.getString(R.string.disconnected)

                itemView.findViewById<TextView>(ViewIds2.CONNECTION_TEXT).setTextColor(colorDisconnected)

                // Maps the status to its not-connected banner. Statuses that are not listed fall
                // back to ic_missing.
                val bannerDrawableRes = when(deviceDisplayType) {
                    DeviceMode.MISSING_MODE -> R.drawable.ic_missing_not_connected
                    DeviceMode.IN_USE_MODE -> R.drawable.ic_in_use_not_connected
                    DeviceMode.AVAILABLE_MODE -> R.drawable.ic_available_not_connected
                    DeviceMode.ALL_MODE -> R.drawable.ic_all_not_connected
                    DeviceMode.NEAR_ME_MODE -> R.drawable.ic_near_me_not_connected
                    else -> R.drawable.ic_missing
                }
                itemView.findViewById<ImageView>(ViewIds2.ICON_IMAGE).setImageResource(bannerDrawableRes)

                itemView.findViewById<TextView>(ViewIds2.CONNECTION_TEXT).setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
                // Overrides the bucket-based battery icon with a disconnected variant, chosen only
                // by charging state, so the level bucket does not matter here.
                if (item.isCharging) {
                    itemView.findViewById<TextView>(ViewIds2.BATTERY_TEXT).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.battery_charging_full_vector_disconnected, 0, 0, 0
                    )
                } else {
                    itemView.findViewById<TextView>(ViewIds2.BATTERY_TEXT).setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.battery_not_charging_vector_disconnected, 0, 0, 0
                    )
                }
            }
        }

        // The branch below is chosen by enum position, not by name. Reordering the DeviceMode
        // constants would change which modes hide an empty device name.
        val modeOrdinal = currentMode.ordinal

        // Decode the mode log message and its tag
        val modeMessageKeyA = (XorShiftState.seedValue() xor 0xffffa7ac.toInt()).toShort().toInt()
        val modeMessageKeyB = (XorShiftState.seedValue() xor 0xfffff674.toInt()).toShort().toInt()
        val modeMessageCodes = IntArray("".length)
        val modeMessageReader = CodePointIterator("")
        var modeMessageIndex = 0
        // Each code point is mapped through its CharCodec: its index plus both keys plus its
        // position becomes the output code point. The result is the log message used in the mode
        // branches.
        while (modeMessageReader.hasMore()) {
            val codePoint = modeMessageReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            modeMessageCodes[modeMessageIndex] = codec.fromIndex(modeMessageKeyA + modeMessageIndex + codec.toIndex(codePoint) + modeMessageKeyB)
            modeMessageIndex++
        }
        val modeMessage = String(modeMessageCodes, 0, modeMessageIndex)

        // Builds the log tag the same way, with one key and the position added to each code
        // point's index.
        val modeTagKey = (ClockSeedSource.seedInt() xor 0xffffb98e.toInt()).toShort().toInt()
        val modeTagCodes = IntArray("".length)
        val modeTagReader = CodePointIterator("")
        var modeTagIndex = 0
        while (modeTagReader.hasMore()) {
            val codePoint = modeTagReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            modeTagCodes[modeTagIndex] = codec.fromIndex(modeTagKey + modeTagIndex + codec.toIndex(codePoint))
            modeTagIndex++
        }
        val modeTag = String(modeTagCodes, 0, modeTagIndex)

        // Each listed ordinal logs the message with initialMode and makes the row visible.
        // Ordinals 0, 1, 2 and 4 always show the name. Ordinal 3 hides it with INVISIBLE, which
        // keeps its space, when apFriendlyName is null or empty. Other ordinals leave visibility
        // as the previous binding set it.
        when (modeOrdinal) {
            0 -> {
                Logger3.logLevel(modeTag, modeMessage + initialMode, 0)
                itemView.findViewById<LinearLayout>(ViewIds2.ROW_LAYOUT).setVisibility(View.VISIBLE)
                itemView.findViewById<TextView>(ViewIds2.NAME_TEXT).setVisibility(View.VISIBLE)
            }

            1 -> {
                Logger3.logLevel(modeTag, modeMessage + initialMode, 0)
                itemView.findViewById<LinearLayout>(ViewIds2.ROW_LAYOUT).setVisibility(View.VISIBLE)
                itemView.findViewById<TextView>(ViewIds2.NAME_TEXT).setVisibility(View.VISIBLE)
            }

            2 -> {
                Logger3.logLevel(modeTag, modeMessage + initialMode, 0)
                itemView.findViewById<LinearLayout>(ViewIds2.ROW_LAYOUT).setVisibility(View.VISIBLE)
                itemView.findViewById<TextView>(ViewIds2.NAME_TEXT).setVisibility(View.VISIBLE)
            }

            3 -> {
                Logger3.logLevel(modeTag, modeMessage + initialMode, 0)
                itemView.findViewById<LinearLayout>(ViewIds2.ROW_LAYOUT).setVisibility(View.VISIBLE)

                val deviceName = item.apFriendlyName
                if (deviceName.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(ViewIds2.NAME_TEXT).setVisibility(View.INVISIBLE)
                } else {
                    itemView.findViewById<TextView>(ViewIds2.NAME_TEXT).setVisibility(View.VISIBLE)
                }
            }

            4 -> {
                Logger3.logLevel(modeTag, modeMessage + initialMode, 0)
                itemView.findViewById<LinearLayout>(ViewIds2.ROW_LAYOUT).setVisibility(View.VISIBLE)
                itemView.findViewById<TextView>(ViewIds2.NAME_TEXT).setVisibility(View.VISIBLE)
            }
            else -> {}
        }

        // The user text comes from DeviceGuardianUtils.toUpperOrEmpty, so a missing userId still
        // gives the view a string.
        itemView.findViewById<TextView>(ViewIds2.USER_TEXT).text = DeviceGuardianUtils.toUpperOrEmpty(item.userId)
        // Outside FIND_MODE the button is INVISIBLE, which keeps its layout space, and it is also
        // made non-clickable.
        itemView.findViewById<Button>(ViewIds2.ACTION_BUTTON).setVisibility(if (currentMode == DeviceMode.FIND_MODE) View.VISIBLE else View.INVISIBLE)
        itemView.findViewById<Button>(ViewIds2.ACTION_BUTTON).setClickable(currentMode == DeviceMode.FIND_MODE)

        // The listener is attached only in FIND_MODE. In other modes a recycled holder may keep an
        // earlier listener, but the button is invisible and non-clickable there.
        if (currentMode == DeviceMode.FIND_MODE) {
            itemView.findViewById<Button>(ViewIds2.ACTION_BUTTON).setOnClickListener {
                val prefixKey = (BuildSeedSource.nextInt() xor 0xffff8d66.toInt()).toShort().toInt()
                val prefixCodes = IntArray("".length)
                val prefixReader = CodePointIterator("")
                var prefixIndex = 0
                while (prefixReader.hasMore()) {
                    val codePoint = prefixReader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // Here the key is XOR-ed with the position before being added to the code
                    // point's index, unlike the additive loops above.
                    prefixCodes[prefixIndex] = codec.fromIndex((prefixKey xor prefixIndex) + codec.toIndex(codePoint))
                    prefixIndex++
                }
                // This identifier is only logged. findDevice builds its own identifier from the
                // model and serial numbers.
                val apSerialNumber =
                    StringBuilder().append(String(prefixCodes, 0, prefixIndex)).append(item.modelNumber).append(ApkPathResolver.decodeText("", (BuildSeedSource.nextInt() xor 0xffff87bd.toInt()).toShort())).append(item.serialNumber).toString()

                val tagKey = (DeviceSeedSource.seed() xor 0x19b1).toShort().toInt()
                val tagCodes = IntArray("".length)
                val tagReader = CodePointIterator("")
                var tagIndex = 0
                while (tagReader.hasMore()) {
                    val codePoint = tagReader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // The tag loop subtracts the key plus the position from each index.
                    tagCodes[tagIndex] = codec.fromIndex(codec.toIndex(codePoint) - (tagKey + tagIndex))
                    tagIndex++
                }
                Logger3.log(String(tagCodes, 0, tagIndex), apSerialNumber)
                findDevice(item)
            }
        }

        if (currentMode == DeviceMode.FIND_MODE) {
            // A deviceState of 2 shows the "being found" text and disables the button with the
            // muted color. Any other state shows "find device" with the accent color and enables
            // it. Every branch sets text, enabled state and color, so recycled holders stay
            // consistent.
            if (item.deviceState == 2) {
                itemView.findViewById<Button>(ViewIds2.ACTION_BUTTON).setText(activity.getText(R.string.summary_being_found))
                itemView.findViewById<Button>(ViewIds2.ACTION_BUTTON).setEnabled(false)
                itemView.findViewById<Button>(ViewIds2.ACTION_BUTTON).setTextColor(ContextCompat.getColor(activity, R.color.detailButtonBackground))
            } else {
                itemView.findViewById<Button>(ViewIds2.ACTION_BUTTON).setText(activity.getText(R.string.find_device))
                itemView.findViewById<Button>(ViewIds2.ACTION_BUTTON).setEnabled(true)
                itemView.findViewById<Button>(ViewIds2.ACTION_BUTTON).setTextColor(ContextCompat.getColor(activity, R.color.kioskColorAccent))
            }
        }
    }

    /**
     * Shown by findDevice when currentMode is neither FIND_MODE nor MANAGE_MODE. The user must
     * confirm before requestPermissions runs.
     */
    private fun showFindConfirmDialog(device: Device) {

        val tag =
            LegacyUtils.decodeStringKeyed("", (DeviceSeedSource.seed() xor 0x30d8).toShort(), (DeviceSeedSource.seed() xor 0x3fe8).toShort())
        val msgKey = (SeedProvider.seedValue() xor 0xffffc976.toInt()).toShort().toInt()
        val msgCodes = IntArray("".length)
        val msgReader = CodePointIterator("")
        var msgIndex = 0
        while (msgReader.hasMore()) {
            val codePoint = msgReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The message loop subtracts the key XOR the position from each code point's index.
            msgCodes[msgIndex] = codec.fromIndex(codec.toIndex(codePoint) - (msgKey xor msgIndex))
            msgIndex++
        }
        val msg = String(msgCodes, 0, msgIndex)
        Logger3.log(tag, msg)

        val alertDialogBuilder = AlertDialog.Builder(activity)
        alertDialogBuilder.setTitle(activity.getString(R.string.find_device_title))
        alertDialogBuilder.setMessage(activity.getString(R.string.find_device_message))
        // Cancelable is set to false on both the builder and the created dialog, so the back key
        // and outside taps do not dismiss it. Only the two buttons close it.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton(
            activity.getString(R.string.continue_txt)
        ) { alertDialog, _ ->
            requestPermissions(device)
            alertDialog.dismiss()
        }

    alertDialogBuilder.setNegativeButton(
        activity.getString(R.string.cancel))
        { alertDialog, _ ->
            alertDialog.dismiss()
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Checks the network state asynchronously. If the callback reports true, it requests a
     * proximity connection using command 2, the device and the current ownerId. Otherwise it
     * passes error code 100 to handleWifiError.
     */
    private fun requestPermissions(device: Device) {
        DeviceGuardianUtils.checkNetworkState(activity) { isVisible ->
            if (isVisible) {
                Logger3.log(
                    CryptoUtils.decodeWithOffset("", (DeviceSeedSource.seed() xor 0x561).toShort(), (DeviceSeedSource.seed() xor 0x1b35).toShort()),
                    StringDecoderC.decodeKeyedName("", (ClockSeedSource.seedInt() xor 0xffff841c.toInt()).toShort(), (ClockSeedSource.seedInt() xor 0xffff89c5.toInt()).toShort())
                )
                // The identifier is built from the model and serial numbers and is what
                // ProximityConnector receives.
                val apSerialNumber: String =
                    device.modelNumber + "" + device.serialNumber
                val info = ProximityConnector(activity)
                info.requestConnection(apSerialNumber, 2, device, ownerId)
            } else {
                DeviceGuardianUtils.handleWifiError(activity, 100)
            }
        }
    }

    /**
     * A null id is ignored and the previous value stays. An empty string is stored as given.
     */
    fun setOwnerId(id: String?) {
        id?.let {
            ownerId = it
        }
    }

    /**
     * Anchors the menu at the long-pressed row, aligned to its end edge.
     */
    private fun showPopupMenu(view: View, device: Device) {

        val popupMenu = PopupMenu(
            view.context,
            view,
            Gravity.END
        )

        popupMenu.menuInflater.inflate(R.menu.device_popup_menu, popupMenu.menu)
        // Details and find are always shown and recommission is always hidden. Add-note and
        // decommission appear only when the stored user role is above 0 and ownerId does not pass
        // isDeviceType.
        popupMenu.menu.findItem(R.id.device_details).setVisible(true)
        popupMenu.menu.findItem(R.id.find_device).setVisible(true)
        popupMenu.menu.findItem(R.id.recommission).setVisible(false)
        if (AppPreferences2.getUserRole(activity) > 0 && !DeviceGuardianUtils.isDeviceType(ownerId)) {
            popupMenu.menu.findItem(R.id.add_note).setVisible(true)
            popupMenu.menu.findItem(R.id.decommission).setVisible(true)
        } else {
            popupMenu.menu.findItem(R.id.add_note).setVisible(false)
            popupMenu.menu.findItem(R.id.decommission).setVisible(false)
        }

        // Known ids run their action and return true. Any other id returns false, leaving the
        // click unhandled.
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.device_details -> {
                    val apSerialNumber =
                        device.modelNumber + "" + device.serialNumber
                    val bundle = Bundle()
                    // The bundle carries the identifier and ownerId under keys built by decoder
                    // helpers. The screen launched here must read the same keys.
                    bundle.putString(CryptoUtils.decodeWithPair("", (BuildSeedSource.nextInt() xor 0xffff8f11.toInt()).toShort(), (BuildSeedSource.nextInt() xor 0xffffb264.toInt()).toShort()), apSerialNumber)
                    val currentOwnerId = ownerId
                    bundle.putString(ApkPathResolver.decodeTextShifted("", (ClockSeedSource.seedInt() xor 0xffffb95b.toInt()).toShort()), currentOwnerId)
                    // Launched from the row's context with FLAG_ACTIVITY_NEW_TASK, which starting
                    // an activity from a non-Activity context requires.
                    ActivityLauncher.instance.launchActivity(
                        view.context,
                        DeviceDetailsActivity::class.java,
                        Intent.FLAG_ACTIVITY_NEW_TASK,
                        bundle
                    )
                }


                R.id.find_device -> {
                    findDevice(device)
                }

                R.id.add_note -> {
                    val apSerialNumber =
                        device.modelNumber + "" + device.serialNumber
                    // Opens details with an extra boolean flag set. See openDetailsFor.
                    openDetailsFor(apSerialNumber)
                }


                R.id.decommission -> {
                    startDecommission(device)
                }

                R.id.recommission -> {
                    startRecommission(device)
                }

                else -> return@setOnMenuItemClickListener false
            }
            true
        }
        popupMenu.show()
    }

    /**
     * Decommission passes command 9999. Because the command is not 0, connectDevice always goes to
     * the registration call for it.
     */
    private fun startDecommission(device: Device) {
        connectDevice(device.modelNumber + "" + device.serialNumber, 9999, device.deviceState, device)
    }

    /**
     * Routing rule: command 0 with any deviceState other than 9999 goes to requestPermissions and
     * returns. For example, recommission (0) with state 2 requests permissions, while recommission
     * with state 9999, or any non-zero command, shows progress and calls DeviceRegistrar.
     */
    private fun connectDevice(apSerialNumber: String, commandCode: Int, deviceState: Int, device: Device) {
        if (deviceState != 9999 && commandCode == 0) {
            requestPermissions(device)
            return
        }
        // showResultFor dismisses this progress dialog.
        DeviceGuardianUtils.showProgress(
            activity,
            activity.getResources().getString(R.string.please_wait),
            activity.getString(R.string.connecting)
        )
        val prefixKeyA = (SeedProvider.seedValue() xor 0xffffaab1.toInt()).toShort().toInt()
        val prefixKeyB = (SeedProvider.seedValue() xor 0xffffe8c4.toInt()).toShort().toInt()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointIterator("")
        var prefixIndex = 0
        while (prefixReader.hasMore()) {
            val codePoint = prefixReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The prefix loop adds the first key and the position, and subtracts the second key,
            // for each index. The log message then appends the command code.
            prefixCodes[prefixIndex] = codec.fromIndex(prefixKeyA + prefixIndex + codec.toIndex(codePoint) - prefixKeyB)
            prefixIndex++
        }
        val logMessage = StringBuilder().append(String(prefixCodes, 0, prefixIndex)).append(commandCode).toString()

        val tagKeyA = (AppSeedSource.seed() xor 0xffffd04b.toInt()).toShort().toInt()
        val tagKeyB = (AppSeedSource.seed() xor 0xffffae13.toInt()).toShort().toInt()
        val tagCodes = IntArray("".length)
        val tagReader = CodePointIterator("")
        var tagIndex = 0
        while (tagReader.hasMore()) {
            val codePoint = tagReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The tag loop subtracts the position and both keys from each index.
            tagCodes[tagIndex] = codec.fromIndex(codec.toIndex(codePoint) - (tagKeyA + tagIndex) - tagKeyB)
            tagIndex++
        }
        val tag = String(tagCodes, 0, tagIndex)
        Logger3.log(tag, logMessage)
        val executor = DeviceRegistrar(activity, CloudFunctionCaller())
        // The callback receives this adapter and the identifier, so it can report back to this
        // instance.
        executor.registerDevice(apSerialNumber, commandCode, ToastCallback(this, apSerialNumber))
    }

    /**
     * Logs the status code and description at level 2, then removes the progress dialog that
     * connectDevice shows. Both must happen before the alert appears, so the alert is not left
     * under the spinner.
     */
    internal fun showResultFor(statusCode: Int, title: String, description: String) {
        // The message joins a decoded prefix, the status code, a decoded separator and the
        // description.
        val message = LegacyUtils.decodeStringKeyed("", (ClockSeedSource.seedInt() xor 0xffffe5b0.toInt()).toShort(), (ClockSeedSource.seedInt() xor 0xfffffc5e.toInt()).toShort()) + statusCode + AppUtils.decodeStringOffset("", (ConfigSeedSource.seed() xor 0xffffbf53.toInt()).toShort()) + description
        val tag = CryptoUtils.decodeWithOffset("", (DeviceSeedSource.seed() xor 0x1428).toShort(), (DeviceSeedSource.seed() xor 0x4b5b).toShort())
        Logger3.logWithLevel(tag, message, 2)
        DeviceGuardianUtils.dismissProgress(activity)
        Logger3.log(tag, StringDecoderC.decodeKeyedName("", (XorShiftState.seedValue() xor 0xfffffee6.toInt()).toShort(), (XorShiftState.seedValue() xor 0xffffc95d.toInt()).toShort()))
        DeviceGuardianUtils.showAlertDialog(activity, title, description)
    }

    private fun startRecommission(device: Device) {
        connectDevice(device.modelNumber + "" + device.serialNumber, 0, device.deviceState, device)
    }

    /**
     * Launches the details screen with three extras: the identifier, a boolean set to true, and
     * the current ownerId. It uses the adapter's Activity as context.
     */
    internal fun openDetailsFor(apSerialNumber: String) {
        val tagKey = (XorShiftState.seedValue() xor 0xffffd9eb.toInt()).toShort().toInt()
        val tagCodes = IntArray("".length)
        val tagReader = CodePointIterator("")
        var tagIndex = 0
        while (tagReader.hasMore()) {
            val codePoint = tagReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The tag key is added three times plus the position, and the sum is subtracted from
            // each index.
            tagCodes[tagIndex] = codec.fromIndex(codec.toIndex(codePoint) - (tagKey + tagKey + tagKey + tagIndex))
            tagIndex++
        }
        val tag = String(tagCodes, 0, tagIndex)
        Logger3.log(tag, TextDecoder.decodeWithOffset("", (ClockSeedSource.seedInt() xor 0xffffe66e.toInt()).toShort()))
        val bundle = Bundle()
        bundle.putString(StringDecoderC.decodeNameOffset("", (SeedProvider.seedValue() xor 0xffff9efd.toInt()).toShort(), (SeedProvider.seedValue() xor 0xffff9d5a.toInt()).toShort()), apSerialNumber)
        bundle.putBoolean(CryptoUtils.decodeString("", (XorShiftState.seedValue() xor 0xffffe781.toInt()).toShort(), (XorShiftState.seedValue() xor 0xfffff088.toInt()).toShort()), true)
        val currentOwnerId = ownerId
        bundle.putString(ApkPathResolver.decodeTextWithKey("", (CipherKeySource.seed() xor 0x231f).toShort(), (CipherKeySource.seed() xor 0x37bc).toShort()), currentOwnerId)
        ActivityLauncher.instance.launchActivity(
            activity,
            DeviceDetailsActivity::class.java,
            Intent.FLAG_ACTIVITY_NEW_TASK,
            bundle
        )
    }

    /**
     * Decision order: a device for which isDeviceMatching returns true gets the matching-device
     * error. Otherwise, when ownerId fails isDeviceType, the device is disconnected (state 2) and
     * secondaryBleInfo is not 1, the user gets the not-connected alert. Otherwise the mode picks
     * the next step.
     */
    private fun findDevice(device: Device) {
        val apSerialNumber =
            device.modelNumber + "" + device.serialNumber
        val isMatching: Boolean = DeviceGuardianUtils.isDeviceMatching(device.modelNumber, device.serialNumber, activity)
        val matchPrefix = ApkPathResolver.decodeText("", (AppSeedSource.seed() xor 0xffffe49b.toInt()).toShort())
        val middleKey = (BuildSeedSource.nextInt() xor 0xffff99dd.toInt()).toShort().toInt()
        val middleCodes = IntArray("".length)
        val middleReader = CodePointIterator("")
        var middleIndex = 0
        while (middleReader.hasMore()) {
            val codePoint = middleReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            middleCodes[middleIndex] = codec.fromIndex(codec.toIndex(codePoint) - (middleKey + middleIndex))
            middleIndex++
        }
        // Combines a decoded prefix, the match result, a decoded middle part and initialMode into
        // one log line.
        val logMessage =
            matchPrefix + isMatching + String(middleCodes, 0, middleIndex) + initialMode
        val tag = StringDecoderC.decodeNameOffset("", (XorShiftState.seedValue() xor 0xffffc543.toInt()).toShort(), (XorShiftState.seedValue() xor 0xffffb558.toInt()).toShort())
        Logger3.log(tag, logMessage)

        val infoKeyA = (SeedProvider.seedValue() xor 0xffffb583.toInt()).toShort().toInt()
        val infoKeyB = (SeedProvider.seedValue() xor 0xffff9ab8.toInt()).toShort().toInt()
        val infoCodes = IntArray("".length)
        val infoReader = CodePointIterator("")
        var infoIndex = 0
        while (infoReader.hasMore()) {
            val codePoint = infoReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Built like the other additive loops: first key plus position, minus the second key.
            // The result is logged before either alert is shown.
            infoCodes[infoIndex] = codec.fromIndex(infoKeyA + infoIndex + codec.toIndex(codePoint) - infoKeyB)
            infoIndex++
        }
        val secondaryBleInfo = String(infoCodes, 0, infoIndex)

        if (isMatching) {
            Logger3.log(tag, secondaryBleInfo)
            DeviceGuardianUtils.showAlertDialog(
                activity,
                activity.getString(R.string.matching_device_error),
                activity.getString(R.string.matching_device_desc)
            )
        } else {
            // Only ownerIds that fail isDeviceType are blocked for disconnected devices. For
            // example, a device with connectionState 2 and secondaryBleInfo 1 passes this check.
            if (!DeviceGuardianUtils.isDeviceType(ownerId) && device.connectionState == 2 && device.secondaryBleInfo.toInt() != 1
            ) {
                Logger3.log(tag, secondaryBleInfo)
                DeviceGuardianUtils.showAlertDialog(activity, activity.getString(R.string.not_connected_title), activity.getString(R.string.not_connected_message))
            } else {
                // In FIND_MODE or MANAGE_MODE, an ownerId that passes isDeviceType opens the
                // proximity screen directly, and any other ownerId goes to requestPermissions
                // without a dialog. Other modes ask for confirmation first through
                // showFindConfirmDialog.
                if (currentMode == DeviceMode.FIND_MODE || currentMode == DeviceMode.MANAGE_MODE) {
                    val userAuthorized = DeviceGuardianUtils.isDeviceType(ownerId)
                    if (userAuthorized) {
                        openProximityScreen(apSerialNumber)
                    } else {
                        requestPermissions(device)
                    }
                } else {
                    showFindConfirmDialog(device)
                }
            }
        }
    }

    /**
     * Starts ProximityActivity with the identifier and ownerId under decoded keys, after logging a
     * message built by the loop below.
     */
    private fun openProximityScreen(apSerialNumber: String) {
        val tag = LegacyUtils.decodeStringBasic("", (BuildSeedSource.nextInt() xor 0xffff87ca.toInt()).toShort())
        val messageKey = (ClockSeedSource.seedInt() xor 0xffffe9e0.toInt()).toShort().toInt()
        val messageCodes = IntArray("".length)
        val messageReader = CodePointIterator("")
        var messageIndex = 0
        while (messageReader.hasMore()) {
            val codePoint = messageReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The message key is added twice, plus the position, to each code point's index.
            messageCodes[messageIndex] = codec.fromIndex(messageKey + messageKey + messageIndex + codec.toIndex(codePoint))
            messageIndex++
        }
        val logMessage = String(messageCodes, 0, messageIndex)
        Logger3.log(tag, logMessage)
        val bundle = Bundle()
        bundle.putString(TextDecoder.decodeWithTable("", (DeviceSeedSource.seed() xor 0x1399).toShort()), apSerialNumber)
        val currentOwnerId = ownerId
        bundle.putString(AppUtils.decodeStringWithKey("", (XorShiftState.seedValue() xor 0xffffe0bc.toInt()).toShort()), currentOwnerId)
        ActivityLauncher.instance.launchActivity(
            activity,
            ProximityActivity::class.java,
            Intent.FLAG_ACTIVITY_NEW_TASK,
            bundle
        )
    }
}
