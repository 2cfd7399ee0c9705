package app.util;

import android.app.Activity;
import android.view.View;

import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.model.Device;

import java.util.HashMap;

/**
 * The "find device" button of a {@link DeviceListAdapter4} row: asks the backend to start finding the row's
 * device (model and serial as the adapter binds them), unless the row is this device itself.
 */
public class WifiClickHandler implements View.OnClickListener {
    public final DeviceListAdapter4 owner;
    public final int position;

    public WifiClickHandler(DeviceListAdapter4 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> row = DeviceListAdapter4.getBeaconList(owner).get(position);
        String model = row.get(PayloadUtils.obfuscateString("", (short) (BuildSeedSource.nextInt() ^ 0xffff861c), (short) (BuildSeedSource.nextInt() ^ 0xffff8bb7)));
        String serial = row.get(SecureStrings.decryptSecureString("", (short) (SeedProvider.seedValue() ^ 0xfffff08f), (short) (SeedProvider.seedValue() ^ 0xffff8abf)));
        Activity activity = (Activity) DeviceListAdapter4.getContext(owner);
        if (DeviceUtils.isDeviceMatching(model, serial, activity))
            DeviceUtils.showAlertDialog(activity, activity.getString(R.string.matching_device_error), activity.getString(R.string.matching_device_desc));
        else
            DeviceListAdapter4.requestDeviceInfo(owner, model, serial, new Device());
    }
}
