/*
 * Delivers scanner status updates from this service callback stub to a Scanner's status listeners,
 * each update on its own new thread. The thread builds a StatusData from the service data and
 * calls each non-null listener. It also switches a SOFT_ONCE trigger back to HARD when the scanner
 * reports IDLE, so status events can change the Scanner's triggerType. Exceptions in the thread
 * are only logged.
 */
package com.symbol.emdk.barcode;

import android.os.RemoteException;
import android.util.Log;

import java.util.Iterator;

import app.util.RandomBits;
import app.util.SeedProvider;
import app.util.CharCursor;
import app.util.KeyProviderE;
import app.util.AppUtils;
import util.KeyTable;
import app.util.Utf8Category;

import com.symbol.emdk.emdkservice.barcode.ISvcScanStatusCallback;
import com.symbol.emdk.emdkservice.barcode.SvcStatusData;

public class StatusCallbackInternal extends ISvcScanStatusCallback.ScanStatusCallbackStub
{
  public class StatusCallbackThread extends Thread {
	   
    public Scanner scanner;
    public SvcStatusData scanStatus;
    
    public static final String TAG;

    // Decodes the log tag
    static
    {
      // The key combines two providers, SeedProvider through a mask and then RandomBits. It is
      // fixed for the whole loop.
      int mask = SeedProvider.get() ^ 0x108dffbe;
      short key = (short) (RandomBits.get() ^ mask);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int length = 0;
      while (cursor.hasNext())
      {
        int codePoint = cursor.next();
        Utf8Category category = Utf8Category.of(codePoint);
        int value = category.toValue(codePoint);
        short[] table = KeyTable.keys;
        // Because + binds tighter than ^, each code point loses table[i % table.length] ^ (key +
        // i). For index 0 that is the first table entry XOR the key.
        codes[length] = category.fromValue(value - (table[length % table.length] ^ key + length));
        length++;
      }
      TAG = new String(codes, 0, length);
    }
   
    public StatusCallbackThread (Scanner anScanner, SvcStatusData pScanStatus){
      // If either argument is null, both fields stay null. run then does nothing, because the
      // scanStatus null check fails first.
      if (null!=anScanner && null!=pScanStatus){
    	this.scanStatus = pScanStatus;
        scanner = anScanner;    	       
      }      
    }
   
    public void run() {
      try {
      // Runs when there is at least one callback, or when there are no callbacks and no intents.
      // It is skipped only when intents are registered without callbacks. For example, one intent
      // and zero callbacks skips; zero of each still builds StatusData and may reset the trigger.
      if (scanStatus != null &&
          (!scanner.statusListenerCallbacks.isEmpty() ||
          (scanner.statusListenerCallbacks.isEmpty() && scanner.statusListenerIntents.isEmpty())))
       {

    	StatusData  sdata =  new StatusData();
    	sdata.friendlyName  = scanStatus.getFriendlyName();
    	// Maps by ordinal, so StatusData.ScannerStates must match the service enum's constant
    	// order.
    	sdata.scannerState  = StatusData.ScannerStates.values()[scanStatus.getState().ordinal()];
        // After an IDLE status, a SOFT_ONCE trigger becomes HARD, and later scans use HARD until
        // the type is set again.
        if ((sdata.getState() == StatusData.ScannerStates.IDLE) &&
                 (scanner.triggerType == Scanner.TriggerType.SOFT_ONCE)) {
                scanner.triggerType = Scanner.TriggerType.HARD;
        }

        Iterator<Scanner.StatusListener> iterator = scanner.statusListenerCallbacks.iterator();
        while (iterator.hasNext()) {
          Scanner.StatusListener callback = iterator.next();
            if(null!=callback)
              callback.onStatus(sdata);             
        }        
      }        
      } catch (Exception e) {
        String s = "" + e.getMessage();
        // The tag here is decoded on every failure by AppUtils.decode, not taken from the thread's
        // TAG field.
        Log.e(AppUtils.decode("",
                (short) (KeyProviderE.get() ^ 0x678a)), s);
      }
    }
  }
  
  public Scanner scanner;
 
  public StatusCallbackInternal(Scanner anScanner){
    scanner = anScanner;
  }

  @Override
  public void onStatus(SvcStatusData scanStatus)
      throws RemoteException
  {
    StatusCallbackThread statusCallbackThread = null;
	
    statusCallbackThread = new StatusCallbackThread( scanner, scanStatus);
    statusCallbackThread.start();
  }

}
