package com.zebra.licensemgrservice;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Interface the device's licence manager calls on this app: bvn asks for the app's tiering data,
 * iFP whether tiering applies to the caller. The binder side is app.util.TieringMgrStub, the proxy
 * app.util.TieringMgrProxy.
 */
public interface ITieringMgrService extends IInterface {
    Bundle bvn(Bundle tieringData) throws RemoteException;

    boolean iFP() throws RemoteException;
}
