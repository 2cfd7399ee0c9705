/*
 * Builds a combined string from the activity's deviceModel, a short string decoded at runtime and
 * its serialNumber whenever a broadcast arrives. It then passes that string, the current text of
 * the activity's value input and the result of EmdkVersionGate.matchesExactName on its deviceType
 * to DeviceManager.updateValue.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zebra.mdna.dg.DeviceDetailsActivity;

public class DeviceDetailsReceiver extends BroadcastReceiver {
  public final DeviceDetailsActivity activity;
  
  public DeviceDetailsReceiver(DeviceDetailsActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    DeviceManager deviceManager = DeviceDetailsActivity.getDeviceManager(this.activity);
    StringBuilder builder = (new StringBuilder()).append(this.activity.deviceModel);
    // decode the obfuscated string literal
    short base = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFCA43);
    short offset = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFB65D);
    // The array is sized by the literal's char count, which is never smaller than its code point
    // count, so writing at count cannot run past the end.
    int[] codePoints = new int["}".length()];
    CodePointReader reader = new CodePointReader("}");
    int count = 0;
    while (reader.hasMore()) {
      int codePoint = reader.nextCodePoint();
      CharShifter shifter = CharShifter.forCodePoint(codePoint);
      // Each code point is moved by offset minus (base plus its position), so the same input
      // character decodes differently at different positions.
      codePoints[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (base + count) + offset);
      count++;
    }
    // Only the first count slots are used, which skips any slot left unfilled when a surrogate
    // pair makes two chars one code point.
    String str = builder.append(new String(codePoints, 0, count)).append(this.activity.serialNumber).toString();
    deviceManager.updateValue(str, DeviceDetailsActivity.getValueInput(this.activity).getText().toString(), EmdkVersionGate.matchesExactName(this.activity.deviceType));
  }
}
