/*
 * Receives broadcasts and forwards each extra, as a numeric key and its int value, to the
 * ServiceClient given at construction. The log tag and messages are built at run time by shifting
 * each character code by seed-derived keys and its position. A key that is not numeric, or whose
 * forwarding throws, is logged and skipped without ending the loop. An intent with no extras only
 * logs a warning.
 */
package com.symbol.dataanalytics.data_stream_helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.util.CharCursor;
import util.CharDecoder;
import util.ConfigSeedSource;
import util.DeviceSeedSource;
import util.KeyTable;
import app.util.RandomBits;
import app.util.ServiceClient;
import util.StringDecoderA2;
import app.util.XorShiftState;

public class NotificationBroadcast extends BroadcastReceiver {
  /**
   * Set once when the class loads; onReceive builds its own tag and does not read this field.
   */
  public static final String LOG_TAG;
  
  /**
   * Receives every forwarded key and value; set only by the constructor.
   */
  public final ServiceClient listener;

  static {
    int tagSeed = RandomBits.getSeed() ^ (0x53802feb ^ 0x167ee232);
    short tagKey = (short) (XorShiftState.getSeed() ^ (0x37c37175 ^ 0xc83cec3b));
    short tagOffset = (short) (XorShiftState.getSeed() ^ tagSeed);
    int[] tagCodes = new int["".length()];
    CharCursor tagCursor = new CharCursor("");
    int tagLength = 0;
    while (tagCursor.hasNext()) {
      int ch = tagCursor.next();
      CharDecoder decoder = CharDecoder.of(ch);
      // Each output code is the input code minus (key + position) minus a fixed offset, so the
      // shift grows by one per character.
      tagCodes[tagLength] = decoder.fromCode(decoder.toCode(ch) - (tagKey + tagLength) - tagOffset);
      tagLength++;
    }
    LOG_TAG = new String(tagCodes, 0, tagLength);
  }
  
  public NotificationBroadcast(ServiceClient listener) {
    this.listener = listener;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    short tagKey = (short) (RandomBits.getSeed() ^ 0x6f93);
    short tagStep = (short) (RandomBits.getSeed() ^ 0x7df);
    int[] tagCodes = new int["".length()];
    CharCursor tagCursor = new CharCursor("");
    int tagLength = 0;
    while (tagCursor.hasNext()) {
      int ch = tagCursor.next();
      CharDecoder decoder = CharDecoder.of(ch);
      int code = decoder.toCode(ch);
      short[] keys = KeyTable.KEYS;
      // Java evaluates i * step + key before the XOR, so the amount subtracted is keys[i % n] ^ (i
      // * step + key); with a four-entry table, position 5 reuses entry 1.
      tagCodes[tagLength] = decoder.fromCode(code - (keys[tagLength % keys.length] ^ tagLength * tagStep + tagKey));
      tagLength++;
    }
    String tag = new String(tagCodes, 0, tagLength);
    Log.d(tag, StringDecoderA2.decode("", (short) (DeviceSeedSource.getSeed() ^ 0x2acb)));
    Bundle extras = intent.getExtras();
    // A null Bundle and an empty one both take the warning branch.
    if (extras != null && !extras.isEmpty()) {
      for (String key : extras.keySet()) {
        try {
          // Integer.valueOf throws NumberFormatException for a non-numeric key, and Bundle.getInt
          // returns 0 when the value is missing or not an int.
          this.listener.onStateChanged(Integer.valueOf(key), extras.getInt(key));
        } catch (Exception exception) {
          short errorKey = (short) (ConfigSeedSource.getSeed() ^ 0xfffff4fb);
          short errorStep = (short) (ConfigSeedSource.getSeed() ^ 0xffff9b0e);
          int[] errorCodes = new int["".length()];
          CharCursor errorCursor = new CharCursor("");
          int errorLength = 0;
          while (errorCursor.hasNext()) {
            int ch = errorCursor.next();
            CharDecoder decoder = CharDecoder.of(ch);
            errorCodes[errorLength] = decoder.fromCode(decoder.toCode(ch) - (errorLength * errorStep ^ errorKey));
            errorLength++;
          }
          Log.d(tag, new String(errorCodes, 0, errorLength) + exception.getMessage());
        } 
      } 
    } else {
      short warnKey = (short) (ConfigSeedSource.getSeed() ^ 0xffffed30);
      short warnOffset = (short) (ConfigSeedSource.getSeed() ^ 0xffffd599);
      int[] warnCodes = new int["".length()];
      CharCursor warnCursor = new CharCursor("");
      int warnLength = 0;
      while (warnCursor.hasNext()) {
        int ch = warnCursor.next();
        CharDecoder decoder = CharDecoder.of(ch);
        warnCodes[warnLength] = decoder.fromCode(decoder.toCode(ch) - (warnKey + warnLength) + warnOffset);
        warnLength++;
      }
      Log.w(tag, new String(warnCodes, 0, warnLength));
    } 
  }
}
