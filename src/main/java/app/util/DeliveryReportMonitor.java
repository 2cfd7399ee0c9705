/*
 * Refreshes the model, serial number, IPv4 address and Wi-Fi access point that DeviceStateManager
 * holds, through one shared instance. runAllChecks writes each fact into the state in turn.
 * ipAddress and the Wi-Fi check each ask ConnectivityManager for the active network separately.
 * The BSSID is taken only when that network uses Wi-Fi transport; otherwise it is cleared.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.zebra.mdna.dg.DeviceGuardianApp;

import java.net.Inet4Address;

/**
 * Brings DeviceStateManager's device facts up to date before a DLR report is built: the model, the serial
 * number, the device's IPv4 address on the active network and the Wi-Fi access point it is connected to.
 */
public class DeliveryReportMonitor {

    private static DeliveryReportMonitor instance;

    /**
     * Synchronized so that callers racing on the first call still end up sharing a single
     * instance.
     */
    public static synchronized DeliveryReportMonitor getInstance() {
        if (instance == null) {
            instance = new DeliveryReportMonitor();
        }
        return instance;
    }

    public void runAllChecks() {
        Context context = DeviceGuardianApp.appContext;
        DeviceStateManager state = DeviceStateManager.getInstance();
        state.setModel(Build.MODEL);
        // When reading the serial is refused with a SecurityException, this stores Build.UNKNOWN.
        state.setSerialNumber(DeviceInfoCollector.getSerialNumber(context));
        state.setIpAddress(ipAddress(context));
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        Network network = connectivity == null ? null : connectivity.getActiveNetwork();
        // getNetworkCapabilities is called twice; the null check on the first result guards the
        // hasTransport call on the second.
        if (network != null && connectivity.getNetworkCapabilities(network) != null
                && connectivity.getNetworkCapabilities(network).hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            state.setBssid(DeviceGuardianUtils.getWifiBssid());
        } else {
            // Clearing the BSSID keeps an earlier access point from being reported while the
            // device is on another network or offline.
            state.setBssid(null);
        }
    }

    private static String ipAddress(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        Network network = connectivity == null ? null : connectivity.getActiveNetwork();
        LinkProperties link = network == null ? null : connectivity.getLinkProperties(network);
        if (link != null) {
            // Returns the first IPv4 address in link order. A link with only IPv6 addresses, no
            // link properties or no active network gives null.
            for (LinkAddress address : link.getLinkAddresses()) {
                if (address.getAddress() instanceof Inet4Address) {
                    return address.getAddress().getHostAddress();
                }
            }
        }
        return null;
    }
}
