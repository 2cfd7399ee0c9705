package com.zebra.valueadd;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Client interface of the device's value-add (ZVA) service: BwP hands it a message and returns its
 * answer. The binder side and proxy are app.util.ZvaServiceBinder.
 */
public interface IZVAService extends IInterface {
    String BwP(String message) throws RemoteException;
}
