package app.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.mdna.dg.R;

public class DeviceViewHolder extends RecyclerView.ViewHolder {
    public TextView apFriendlyNameView;
    public CardView cardView;
    public TextView connectedApView;
    public TextView deviceIdView;
    public TextView findDeviceButton;
    public TextView findStateView;
    public ImageView findStateImage;
    public ImageView batteryLevelImage;
    public TextView beaconIdView;
    public ImageView beaconIdImage;
    public LinearLayout beaconIdLayout;
    public TextView friendlyNameView;
    public TextView macAddressView;
    public TextView batteryPercentView;
    public TextView userIdView;
    public TextView userNameView;
    // The small-screen device list's row (DeviceListAdapter, R.layout.device_list_item)
    public TextView titleView;
    public TextView apNameView;
    public ImageView statusIconView;
    public ImageView backroomIconView;
    // The kiosk list's row (DeviceListAdapter3, R.layout.kiosk_device_list) and the device it shows
    public DeviceListAdapter3 adapter;
    public TextView nameText;
    public TextView missingCount;
    public TextView serialText;
    public ImageView batteryIcon;
    public TextView dateText;
    public TextView userText;
    public TextView accessPointText;
    public ImageView wifiIcon;
    public TextView reasonText;
    public TextView findButton;
    public String note;
    public int deviceState;
    public String deviceLabel;
    public String modelNumber;
    public String serialNumber;
    public long reportedAt;
    public int connectionState;

    public DeviceViewHolder(View view) {
        super(view);
        this.friendlyNameView = (TextView) view.findViewById(R.id.friendlyName);
        this.deviceIdView = (TextView) view.findViewById(R.id.deviceID);
        this.connectedApView = (TextView) view.findViewById(R.id.connectedAp);
        this.findStateView = (TextView) view.findViewById(R.id.findState);
        this.cardView = (CardView) view.findViewById(R.id.card_view);
        this.userIdView = (TextView) view.findViewById(R.id.userId);
        this.findStateImage = (ImageView) view.findViewById(R.id.imageViewFindState);
        this.batteryLevelImage = (ImageView) view.findViewById(R.id.imageViewBatteryLevel);
        this.beaconIdView = (TextView) view.findViewById(R.id.beacon_id);
        this.beaconIdImage = (ImageView) view.findViewById(R.id.imageViewBeaconId);
        this.beaconIdLayout = (LinearLayout) view.findViewById(R.id.layoutBeaconId);
        this.macAddressView = (TextView) view.findViewById(R.id.macAddress);
        this.batteryPercentView = (TextView) view.findViewById(R.id.txt_battery_percent);
        this.apFriendlyNameView = (TextView) view.findViewById(R.id.txt_ap_friendly_name);
        this.userNameView = (TextView) view.findViewById(R.id.txt_user_name);
        this.findDeviceButton = (TextView) view.findViewById(R.id.btn_find_device);
        this.titleView = (TextView) view.findViewById(R.id.deviceTitle);
        this.apNameView = (TextView) view.findViewById(R.id.apFriendlyName);
        this.statusIconView = (ImageView) view.findViewById(R.id.statusIcon);
        this.backroomIconView = (ImageView) view.findViewById(R.id.backroomIcon);
    }

    public DeviceViewHolder(DeviceListAdapter3 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameText = (TextView) view.findViewById(R.id.deviceName);
        this.missingCount = (TextView) view.findViewById(R.id.batteryLevel);
        this.serialText = (TextView) view.findViewById(R.id.serialNumber);
        this.batteryIcon = (ImageView) view.findViewById(R.id.batteryIcon);
        this.dateText = (TextView) view.findViewById(R.id.checkedInAt);
        this.userText = (TextView) view.findViewById(R.id.userId);
        this.accessPointText = (TextView) view.findViewById(R.id.accessPoint);
        this.wifiIcon = (ImageView) view.findViewById(R.id.wifiIcon);
        this.reasonText = (TextView) view.findViewById(R.id.stateChangeReason);
        this.findButton = (TextView) view.findViewById(R.id.findDevice);
    }
}
