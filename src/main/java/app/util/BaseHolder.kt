package app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zebra.mdna.dg.model.Device

/** A row of a device list (the kiosk's and the proximity list's): shows one device in its views. */
abstract class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(device: Device)
}
