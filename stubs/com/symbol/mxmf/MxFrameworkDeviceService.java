package com.symbol.mxmf;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.util.MxFrameworkStub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the device's MX framework service (a host service of the device, not rebuilt here).
 * It keeps every MX request it is given and answers each with the document it applied: the
 * request itself.
 */
public class MxFrameworkDeviceService extends Service {
    public final List<String> requests = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public final MxFrameworkStub binder = new MxFrameworkStub() {
        @Override
        public String LwP(String request) {
            requests.add(request);
            return request;
        }

        @Override
        public String swP(String request, Map values) {
            requests.add(request);
            return request;
        }
    };
}
