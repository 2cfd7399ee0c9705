package com.symbol.mxmf;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * Client interface of the device's MX framework service: submits an MX XML request (LwP) or a
 * request with extra values (swP) and returns the service's XML answer. The binder side is
 * app.util.MxFrameworkStub, the proxy app.util.MxFrameworkServiceProxy.
 */
public interface IMxFrameworkService extends IInterface {
    String LwP(String request) throws RemoteException;

    String swP(String request, Map values) throws RemoteException;
}
