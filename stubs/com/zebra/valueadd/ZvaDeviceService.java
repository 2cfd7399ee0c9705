package com.zebra.valueadd;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.util.ZvaServiceBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the device's value-add (ZVA) service (a host service of the device, not rebuilt
 * here). It keeps the messages it is handed and answers each with the message it took.
 */
public class ZvaDeviceService extends Service {
    public final List<String> messages = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public final ZvaServiceBinder binder = new ZvaServiceBinder() {
        @Override
        public String BwP(String message) {
            messages.add(message);
            return message;
        }
    };
}
