/*
 * Holds the views of one device row for a RecyclerView, so each child view is looked up once when
 * the holder is built and not again on every bind. The constructor finds each child by its id
 * within the item view and casts it to the widget type its field declares. Callers then fill these
 * fields directly: the text views for name, ids, access point, find state, user and battery, and
 * the icon views beside them.
 */
package app.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.mdna.dg.R;

public class DeviceViewHolder5 extends RecyclerView.ViewHolder {
    public CardView cardView;
    public TextView friendlyName;
    public TextView deviceId;
    public TextView connectedAp;
    public TextView findState;
    public TextView userId;
    public ImageView findStateIcon;
    public ImageView connectedApIcon;
    public ImageView batteryIcon;

    public TextView beaconId;
    public ImageView beaconIdIcon;
    public LinearLayout beaconIdLayout;

    public TextView batteryPercent;
    public TextView apFriendlyName;
    public TextView userName;
    public TextView findDeviceButton;

    public DeviceViewHolder5(View itemView) {
        super(itemView);
        // Each lookup is cast straight to the field's type, so an id bound to a different view
        // class fails here with ClassCastException. An id absent from the layout leaves its field
        // null.
        friendlyName = (TextView) itemView.findViewById(R.id.friendlyName);
        deviceId = (TextView) itemView.findViewById(R.id.deviceID);
        connectedAp = (TextView) itemView.findViewById(R.id.connectedAp);
        findState = (TextView) itemView.findViewById(R.id.findState);
        cardView = (CardView) itemView.findViewById(R.id.card_view);
        userId = (TextView) itemView.findViewById(R.id.userId);
        findStateIcon = (ImageView) itemView.findViewById(R.id.imageViewFindState);
        connectedApIcon = (ImageView) itemView.findViewById(R.id.imageViewConnectedAp);
        batteryIcon = (ImageView) itemView.findViewById(R.id.imageViewBatteryLevel);

        // The beacon id text, its icon and the LinearLayout that contains them are looked up
        // together.
        beaconId = (TextView) itemView.findViewById(R.id.beacon_id);
        beaconIdIcon = (ImageView) itemView.findViewById(R.id.imageViewBeaconId);
        beaconIdLayout = (LinearLayout) itemView.findViewById(R.id.layoutBeaconId);

        batteryPercent = (TextView) itemView.findViewById(R.id.txt_battery_percent);
        apFriendlyName = (TextView) itemView.findViewById(R.id.txt_ap_friendly_name);
        userName = (TextView) itemView.findViewById(R.id.txt_user_name);
        // This field is typed as TextView, so any TextView subclass with this id, including a
        // Button, satisfies the cast.
        findDeviceButton = (TextView) itemView.findViewById(R.id.btn_find_device);

        }

}
