/*
 * Creates BarcodeManager objects for callers and releases them. A construction failure becomes a
 * logged error and a null result, so no ScannerException reaches the caller. getInstance and
 * release are independent static helpers. Their only shared state is TAG, which the static
 * initializer sets once when the class loads.
 */
package com.symbol.emdk.barcode;

import android.content.Context;
import android.util.Log;

import app.util.JarVerifier;
import app.util.SeedProvider;
import app.util.CharCursor;
import app.util.SeedGenerator;
import app.util.Utf8Category;

import com.symbol.emdk.EMDKServiceConnection;

/**
 * 
 * This class is used to get an instance of the BarcodeManager.
 */

public class BarcodeManagerHelper
{
  public static String TAG;

  // Decodes the log tag
  static
  {
    short key = (short) (SeedProvider.get() ^ 0xffffbbd9);
    // The array is sized by the literal's char count. A supplementary code point uses two chars,
    // so fewer slots may be filled, and the String is built from the filled count only.
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int length = 0;
    while (cursor.hasNext())
    {
      int codePoint = cursor.next();
      Utf8Category category = Utf8Category.of(codePoint);
      // Each code point is converted to its category's value, shifted by the key plus its index,
      // and converted back through the same category.
      codes[length] = category.fromValue(key + length + category.toValue(codePoint));
      length++;
    }
    TAG = new String(codes, 0, length);
  }
  
  public static BarcodeManager getInstance(Context context, EMDKServiceConnection profileEMDKServiceConnection) 
  {
    BarcodeManager barcodeManager;
    try
    {
      barcodeManager = new BarcodeManager(context, profileEMDKServiceConnection);
    }
    catch (ScannerException scannerException)
    {
      Log.e(TAG, JarVerifier.decrypt("", (short) (SeedGenerator.get() ^ 0xffffeb7c)) + scannerException.getMessage());
      
      // Callers must check for null, since the failure is reported only through the log.
      return null;
    }
    return barcodeManager;      
  }

  public static void release(BarcodeManager barcodeManager)
  {
    // Has no null check, so passing a failed getInstance result throws NullPointerException.
    barcodeManager.release();      
  }
}
