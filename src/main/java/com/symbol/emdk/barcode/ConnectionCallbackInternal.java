/*
 * Forwards each scanner connection change reported to this service callback stub to the
 * BarcodeManager's registered connection listeners. onConnectionChange starts one
 * ConnectionCallbackThread per event. The thread converts the service status into a
 * BarcodeManager.ConnectionState and a ScannerInfo, then calls each non-null listener in list
 * order. Every event gets its own thread, so listener calls for different events have no
 * guaranteed order. Any exception inside a thread is only logged under TAG.
 */
package com.symbol.emdk.barcode;

import android.os.RemoteException;
import android.util.Log;

import java.util.Iterator;

import app.util.KeyProviderE;
import util.KeyNameLookupD;

import com.symbol.emdk.emdkservice.barcode.ISvcScanConnectionCallback;
import com.symbol.emdk.emdkservice.barcode.SvcConnectionStatus;

public class ConnectionCallbackInternal extends ISvcScanConnectionCallback.ScanConnectionCallbackStub
{
  public static String TAG;

  // Decodes the log tag
  static
  {
    TAG = KeyNameLookupD.decode("",
            (short) (KeyProviderE.get() ^ 0x1940), (short) (KeyProviderE.get() ^ 0x6afd));
  }

  /**
   * Delivers a single connection event to the listeners on its own thread rather than on the
   * thread that called onConnectionChange.
   */
  public class ConnectionCallbackThread extends Thread {
    public BarcodeManager threadedBarcodeManager = null;
    public SvcConnectionStatus threadedConnectionStatus;
   
    public ConnectionCallbackThread (BarcodeManager barcodeManager, SvcConnectionStatus connectionStatus){
      // If either argument is null, both fields keep their defaults. run then fails on the first
      // dereference, and that exception is caught and logged.
      if (null!=barcodeManager && null!=connectionStatus){
        threadedConnectionStatus = connectionStatus;
        threadedBarcodeManager = barcodeManager;       
      }
     
    }
   
    public void run() {
      try{
        
        // Maps by ordinal, so ConnectionState must list its constants in the same order as the
        // service's state enum. A longer service enum throws ArrayIndexOutOfBoundsException, which
        // is caught below.
        BarcodeManager.ConnectionState cs = BarcodeManager.ConnectionState.values()[threadedConnectionStatus.getConnectionState().ordinal()];
         
        com.symbol.emdk.barcode.ScannerInfo scannerInfo = new com.symbol.emdk.barcode.ScannerInfo(threadedConnectionStatus.getScannerInfo());
        if ( null != this.threadedBarcodeManager.connectionListenerCallbacks){
          Iterator<BarcodeManager.ScannerConnectionListener> iterator = this.threadedBarcodeManager.connectionListenerCallbacks.iterator();
          while (iterator.hasNext()){
            BarcodeManager.ScannerConnectionListener callback = iterator.next();
            // A null entry is skipped and the loop continues with the next listener.
            if (null != callback   )
              callback.onConnectionChange(scannerInfo, cs);
          }
        }

      }catch(Exception e){
        Log.e(ConnectionCallbackInternal.TAG, "" + e.getMessage());
      }
    }
   
  }
  public BarcodeManager barcodeManager ;
 
  public ConnectionCallbackInternal(BarcodeManager barcodeManager)
  {
    this.barcodeManager = barcodeManager; 
  }


  @Override
  public void onConnectionChange(SvcConnectionStatus connectionStatus) throws RemoteException
  {
    ConnectionCallbackThread connectionCallbackThread = new ConnectionCallbackThread(barcodeManager, connectionStatus);
    connectionCallbackThread.start();    
  }

}
