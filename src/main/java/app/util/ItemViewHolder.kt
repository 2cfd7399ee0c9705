/*
 * RecyclerView view holder that also keeps a reference to a DeviceListAdapter6 item.
 */
package app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(@JvmField val item: DeviceListAdapter6, view: View) : RecyclerView.ViewHolder(view)
