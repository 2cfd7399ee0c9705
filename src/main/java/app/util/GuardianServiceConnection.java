package app.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.symbol.mxmf.IMxFrameworkService;
import com.zebra.mdna.dg.DeviceGuardianApp;

/**
 * ServiceBridge's connection to the MX framework: once bound, it submits the profile that grants the app its
 * dangerous permissions (ServiceBridge.firstValue), records whether the answer reports no error, and unbinds.
 */
public class GuardianServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        IMxFrameworkService service = MxFrameworkStub.asInterface(binder);
        if (service == null) { // no MX framework on this device: nothing answers, the flag stays unset
            ServiceBridge.INSTANCE.unbind();
            return;
        }
        try {
            String answer = service.LwP(ServiceBridge.firstValue);
            String error = answer == null ? null : ServiceBridge.INSTANCE.readAttribute(answer);
            boolean granted = answer != null && error.isEmpty();
            Logger3.log(ServiceBridge.secondValue, answer);
            AppPreferences2.saveDangerousPermissionGranted(DeviceGuardianApp.appContext, granted);
        } catch (RemoteException e) {
            Logger3.logError(ServiceBridge.secondValue, e.getMessage(), 4);
        }
        ServiceBridge.INSTANCE.unbind();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger3.log(ServiceBridge.secondValue, String.valueOf(name));
    }
}
