package com.symbol.dataanalytics;

import android.os.IInterface;
import android.os.RemoteException;

public interface DataStreamService extends IInterface {
  void fBP(String callbackId) throws RemoteException;
  
  String OFP(StatusCallBack callback) throws RemoteException;
  
  void ZPP(String name, int value, String data) throws RemoteException;

  /** Sends one message (with its request number) in the name of the app that holds the context. */
  default void sendMessage(String data, int requestId, java.lang.ref.WeakReference<android.content.Context> context)
      throws RemoteException {
    android.content.Context app = context.get();
    ZPP(data, requestId, app == null ? null : app.getPackageName());
  }
}
