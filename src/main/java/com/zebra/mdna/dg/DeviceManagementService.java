package com.zebra.mdna.dg;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;

import app.util.DeviceCommandSender;
import app.util.DeviceGuardianUtils;
import com.zebra.mdna.dg.mc.MCReceiver;

/**
 * A bound service through which a device-management client sends the app its configuration as JSON
 * (DeviceCommandSender); only callers signed like this app are heard.
 */
public class DeviceManagementService extends Service {

    private final DeviceCommandSender binder = new DeviceCommandSender(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static boolean checkCaller(DeviceManagementService service) {
        int caller = Binder.getCallingUid();
        return caller == Process.myUid()
                || service.getPackageManager().checkSignatures(caller, Process.myUid()) == PackageManager.SIGNATURE_MATCH;
    }

    /** The configuration is applied as a managed configuration is. */
    public static void forwardConfig(DeviceManagementService service, String json) {
        Bundle bundle = new Bundle();
        MCReceiver.Companion.putSanitizedValue(bundle, json);
        DeviceGuardianUtils.saveConfiguration(bundle, service);
        new Thread(MCReceiver.Companion::restartTrackingService).start();
    }
}
