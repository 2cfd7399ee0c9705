package com.symbol.dataanalytics;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import app.util.DataStreamStub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for the device's data-analytics service (a host service of the device, not rebuilt
 * here). Callbacks register under an id; each event sent (name, value, data) is kept, and every
 * registered callback is told its value with status 0 (taken).
 */
public class DataAnalyticsDeviceService extends Service {
    public final Map<String, StatusCallBack> callbacks = new LinkedHashMap<>();
    public final List<String[]> events = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public final DataStreamStub binder = new DataStreamStub() {
        @Override
        public String OFP(StatusCallBack callback) {
            String id = String.valueOf(callbacks.size() + 1);
            callbacks.put(id, callback);
            return id;
        }

        @Override
        public void fBP(String callbackId) {
            callbacks.remove(callbackId);
        }

        @Override
        public void ZPP(String name, int value, String data) throws RemoteException {
            events.add(new String[] {name, String.valueOf(value), data});
            for (StatusCallBack callback : callbacks.values()) {
                callback.TrP(value, 0);
            }
        }
    };
}
