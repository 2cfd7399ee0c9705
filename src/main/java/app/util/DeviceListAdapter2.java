package app.util;

import android.content.Context;

/** The kiosk's tooltip helper: the screen it shows tips on. */
public class DeviceListAdapter2 {
    public final Context context;

    public DeviceListAdapter2(Context context) {
        this.context = context;
    }
}
