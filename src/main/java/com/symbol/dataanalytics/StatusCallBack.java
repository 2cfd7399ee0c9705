/*
 * Binder callback interface that delivers a status code together with an int value.
 */
package com.symbol.dataanalytics;

import android.os.IInterface;
import android.os.RemoteException;

public interface StatusCallBack extends IInterface {
  void TrP(int status, int value) throws RemoteException;
}
