package com.zebra.licensemgrservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import app.util.TieringMgrStub;

/**
 * STAND-IN for the device's licence manager (a host service of the device, not rebuilt here). The
 * licence manager calls the app's own LicenseMgrService: this stand-in binds to it, asks for the
 * app's tiering data (bvn) and whether tiering applies to it (iFP), and keeps the answers. It
 * grants no licence, whatever the answers: a licence server stand-in always refuses.
 */
public class LicenseManagerCaller implements ServiceConnection {
    public static final String LICENSE_SERVICE = "com.zebra.mdna.dg.license.LicenseMgrService";

    public Bundle tiering;
    public boolean tieringEnabled;
    public boolean answered;

    public boolean bind(Context context) {
        Intent intent = new Intent().setComponent(new ComponentName(context.getPackageName(), LICENSE_SERVICE));
        return context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ITieringMgrService service = TieringMgrStub.asInterface(binder);
        try {
            tiering = service.bvn(new Bundle());
            tieringEnabled = service.iFP();
            answered = true;
        } catch (RemoteException e) {
            answered = false;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /** The licence this stand-in grants: none. */
    public boolean isLicensed() {
        return false;
    }
}
