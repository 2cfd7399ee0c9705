/*
 * Holds the views of one device row and shows the fields that suit the adapter's list type. The
 * constructor looks up each child view once, sends clicks on the action icon to the adapter's
 * listener, and then applies the layout for the type returned by DeviceListAdapter5.listTypeOf.
 * Visibility is set only during construction. No text or image content is set here.
 */
package app.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zebra.mdna.dg.R

class DeviceViewHolder3(adapter: DeviceListAdapter5, view: View) : RecyclerView.ViewHolder(
    view
) {
    private val adapter: DeviceListAdapter5

    /**
     * Starts at 0 and changes only through setPosition; nothing in this class reads it.
     */
    var itemPosition = 0

    fun setPosition(position: Int) {
        itemPosition = position
    }
    var alias: TextView
    var assetType: TextView
    var batteryImage: ImageView
    var batteryPercentage: TextView
    var deviceName: TextView
    var serialNo: TextView
    var action: ImageView
    var accessPoint: TextView

    var returnedOn: TextView
    var connectionStatus: ImageView
    var lastUser : TextView
    var lastAccessPoint : TextView

    var userName: TextView

    var lastUpdated: TextView

    // Shows only the rows that belong to the adapter's list type; nothing changes when it has none.
    private fun updateVisibility() {
        when (DeviceListAdapter5.listTypeOf(adapter)) {
            ListType.CHECKOUT -> {
                renderMyCheckedOutDevicesLayout()
            }
            ListType.HISTORY -> {
                renderBorrowedHistoryLayout()
            }
            ListType.CHECKOUTBY -> {
                renderCheckedOutByLayout()
            }
            else -> {}
        }
    }
    /**
     * For HISTORY rows, shows where and when the device was returned and hides the action icon, so
     * the row offers no click.
     */
    private fun renderBorrowedHistoryLayout() {
        accessPoint.visibility = View.VISIBLE
        returnedOn.visibility = View.VISIBLE

        lastUser.visibility = View.GONE
        lastAccessPoint.visibility = View.GONE
        lastUpdated.visibility = View.GONE
        action.visibility = View.GONE
        userName.visibility = View.GONE
    }
    /**
     * For CHECKOUTBY rows, shows who holds the device with the action icon and hides the last-user
     * and return fields.
     */
    private fun renderCheckedOutByLayout() {
        userName.visibility = View.VISIBLE
        accessPoint.visibility = View.VISIBLE
        lastUpdated.visibility = View.VISIBLE
        action.visibility = View.VISIBLE

        lastUser.visibility = View.GONE
        lastAccessPoint.visibility = View.GONE
        returnedOn.visibility = View.GONE

    }
    /**
     * For CHECKOUT rows, shows the last user and access point with the action icon and hides the
     * holder's name and return date.
     */
    private fun renderMyCheckedOutDevicesLayout() {
        lastUser.visibility = View.VISIBLE
        lastAccessPoint.visibility = View.VISIBLE
        lastUpdated.visibility = View.VISIBLE
        action.visibility = View.VISIBLE

        accessPoint.visibility = View.GONE
        returnedOn.visibility = View.GONE
        userName.visibility = View.GONE
    }


    /**
     * All lookups must finish before updateVisibility writes to these fields. Views that no render
     * method touches, such as deviceName, serialNo and connectionStatus, keep their visibility
     * from the row layout.
     */
    init {
        this.adapter = adapter
        this.deviceName = view.findViewById(R.id.deviceName)
        this.batteryImage = view.findViewById(R.id.batteryImage)
        this.batteryPercentage = view.findViewById(R.id.batteryPercentage)
        this.serialNo = view.findViewById(R.id.serialNo)
        this.alias = view.findViewById(R.id.alias)
        this.assetType = view.findViewById(R.id.assetType)
        this.accessPoint = view.findViewById(R.id.accessPoint)
        this.returnedOn = view.findViewById(R.id.returnedOn)
        this.connectionStatus = view.findViewById(R.id.connectionStatus)
        this.lastUser = view.findViewById(R.id.lastUser)
        this.lastAccessPoint = view.findViewById(R.id.lastAccessPoint)
        this.userName = view.findViewById(R.id.userName)
        this.lastUpdated = view.findViewById(R.id.lastUpdated)
        this.action = view.findViewById(R.id.action)
        // The listener is read from the adapter at click time, so one set after the holder is
        // built still gets the click; with no listener, nothing happens.
        this.action.setOnClickListener(View.OnClickListener { view ->
            run {
                fun handleActionClick(adapter: DeviceListAdapter5, view: View) {
                    adapter.listener?.onActionBtnClick(adapter.context, view)
                }
                handleActionClick(adapter, view)
            }
        })
        updateVisibility()
    }
}
