package com.symbol.dataanalytics;

import android.os.IInterface;
import android.os.RemoteException;

public interface DataStreamService extends IInterface {
  void fBP(String callbackId) throws RemoteException;
  
  String OFP(StatusCallBack callback) throws RemoteException;
  
  void ZPP(String name, int value, String data) throws RemoteException;
}
