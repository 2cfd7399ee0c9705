/*
 * Binds a list of Device records to RecyclerView rows, inflating one row layout per holder and
 * filling the title, access-point name and two icons according to each device's connection state.
 * Each bind also writes a log entry under a tag the adapter computes once, when it is constructed.
 * Clicking a row hands the bound device to the onItemClick callback supplied by the caller. Rows
 * are read from devices by position and its size is the item count, so the list must not change
 * without the adapter being notified.
 */
package app.util

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zebra.mdna.dg.R
import com.zebra.mdna.dg.model.Device

//Adapter class for RecyclerView to display the list of devices
class DeviceListAdapter(
    private val context: Context,
    private val devices: List<Device>,
    mode: DeviceMode,
    private val onItemClick: (Device) -> Unit
    ) : RecyclerView.Adapter<DeviceViewHolder>() {

        /**
         * Computed once per adapter: each code point from the reader is shifted back by a table
         * entry XOR-ed with the key plus the index, and the shifted values form the log tag.
         */
        private val tag: String = run {
            val key = (Ax.lr() xor 0xffff9cd8.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = Vx("")
            var index = 0
            while (reader.FKw()) {
                val code = reader.lKw()
                val glyph = xr.lr(code)
                val table = qv.lr
                codes[index] = glyph.kfF(glyph.dfF(code) - (table[index % table.size].toInt() xor (key + index)))
                index++
            }
            String(codes, 0, index)
        }

        /**
         * The row is inflated without attaching it to parent because RecyclerView attaches rows
         * itself; passing true would add the view twice and throw.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.device_list_item, parent, false)
            return DeviceViewHolder(view)
        }


        /**
         * Fills one row; the log prefix and middle text below are rebuilt on every bind with the
         * same per-character loop used for the tag.
         */
        override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
            val device = devices[position]
            val messageStart = run {
                val key = (hv.lr() xor 0xffff915d.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = Vx("")
                var index = 0
                while (reader.FKw()) {
                    val code = reader.lKw()
                    val glyph = xr.lr(code)
                    codes[index] = glyph.kfF(key + index + glyph.dfF(code))
                    index++
                }
                String(codes, 0, index)
            }
            val messageMiddle = run {
                val key = (QO.lr() xor 0xffff8031.toInt()).toShort().toInt()
                // A second value from the same source acts as a per-index multiplier, so each
                // character gets a different shift.
                val factor = (QO.lr() xor 0xffffc094.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val reader = Vx("")
                var index = 0
                while (reader.FKw()) {
                    val code = reader.lKw()
                    val glyph = xr.lr(code)
                    val table = qv.lr
                    codes[index] = glyph.kfF((table[index % table.size].toInt() xor (key + key + index * factor)) + glyph.dfF(code))
                    index++
                }
                String(codes, 0, index)
            }
            // Log line is prefix, model number, middle text, then the serial number passed through
            // formatForLog rather than written raw.
            Logger.log(tag, messageStart + devices[position].modelNumber + messageMiddle + DeviceGuardianUtils.formatForLog(devices[position].serialNumber))

            // Bind data to views
            holder.titleView.text = device.modelNumber + "" + device.serialNumber
            // Underline the title
            holder.titleView.paintFlags = holder.titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            holder.apNameView.text = device.apFriendlyName
            // Style the item by connection state
            if (devices[position].connectionState == 0) {
                // States 0 and 2 render identically, with grey text on both labels and the
                // disabled status and backroom icons; any other value, such as 1, takes the normal
                // style below.
                val greyColor = ContextCompat.getColor(
                    context,
                    R.color.detailButtonBackground
                )
                holder.titleView.setTextColor(greyColor)
                holder.apNameView.setTextColor(greyColor)
                holder.statusIconView.setImageResource(R.drawable.ic_missing_not_connected)
                holder.backroomIconView.setImageResource(R.drawable.ic_backroom_disable)
            } else if (devices[position].connectionState == 2) {
                val greyColor = ContextCompat.getColor(
                    context,
                    R.color.detailButtonBackground
                )
                holder.titleView.setTextColor(greyColor)
                holder.apNameView.setTextColor(greyColor)
                holder.statusIconView.setImageResource(R.drawable.ic_missing_not_connected)
                holder.backroomIconView.setImageResource(R.drawable.ic_backroom_disable)
            } else {
                // The normal style gives the title and the access-point name different colours,
                // unlike the single grey used for states 0 and 2.
                val textColor = ContextCompat.getColor(context, R.color.zebraLightMode)
                holder.titleView.setTextColor(textColor)
                val textColor2 = ContextCompat.getColor(context, R.color.kioskColorGrey)
                holder.apNameView.setTextColor(textColor2)
                holder.statusIconView.setImageResource(R.drawable.ic_missing)
                holder.backroomIconView.setImageResource(R.drawable.ic_backroom)
            }
            // The listener is set again on every bind so a recycled holder reports the device at
            // its current position, not one bound to it earlier.
            holder.itemView.setOnClickListener {
                onItemClick(device)
            }
        }

        override fun getItemCount(): Int = devices.size
    }
