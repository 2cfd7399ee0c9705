package com.symbol.dataanalytics;

import android.os.IInterface;
import android.os.RemoteException;

public interface DataStreamService extends IInterface {
  void removeCallback(String callbackId) throws RemoteException;
  
  String registerCallback(StatusCallBack callback) throws RemoteException;
  
  void sendEvent(String name, int value, String data) throws RemoteException;
}
