/*
 * Click handler for one row of a beacon list. It reads the row's name and address from the
 * adapter's data map at the stored position and asks DeviceUtils whether that device matches,
 * using the adapter's context. For a match it logs and shows an alert dialog built from the
 * matching-device error strings; otherwise it asks the adapter to start a connection with the
 * name, address and a new Device.
 */
package app.util;

import android.app.Activity;
import android.view.View;

import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.model.Device;

import java.util.HashMap;

public class DeviceMatchClickListener implements View.OnClickListener
{
   public final BeaconListAdapter owner;
   /**
    * Index into the adapter's beacon data list, fixed at construction and read again on every
    * click, so the list must still hold that index.
    */
   public final int position;

   public DeviceMatchClickListener(final BeaconListAdapter owner, final int position)
   {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public void onClick(View v)
   {
      boolean isMatching;
      final String nameKey = KeyDecoder.decode("", (short) (IntMixerB.seedValue() ^ 0xffff9ec9));
      // Each list entry is a HashMap; the value is cast to String, so a non-String value throws
      // ClassCastException.
      final String name = (String) ((HashMap) BeaconListAdapter.getBeaconDataList(owner).get(position)).get(nameKey);
      final String addressKey = DeviceDataHolder.decodeKey("", (short) (DeviceSeedSource.seedValue() ^ 0x56b9));
      final String address = (String) ((HashMap) BeaconListAdapter.getBeaconDataList(owner).get(position)).get(addressKey);
      isMatching = DeviceUtils.isDeviceMatching(name, address, BeaconListAdapter.getContext(owner));
      // Created before the branch but only handed on in the connect path.
      Device device = new Device();
      if (isMatching)
      {
         short s1 = (short) (KeyProviderB.seedValue() ^ 0xffffcac0);
         int[] s = new int["".length()];
         CodePointReader codePointReader = new CodePointReader("");
         int i = 0;
         while (codePointReader.hasNext())
         {
            int codePoint = codePointReader.nextChar();
            CharDecoder charDecoder = CharDecoder.kindOf(codePoint);
            int encodedValue = charDecoder.encodeValue(codePoint);
            short[] table = KeyTable.table;
            int key = table[i % table.length];
            s[i] = charDecoder.decodeValue(encodedValue - (s1 + i ^ key));
            i++;
         }
         Logger2.log(new String(s, 0, i), StringDecoderA2.decodeStringWithKey("", (short) (AppSeedSource.getSeed() ^ 0xffffa2a4)));
         // The adapter's context is cast to Activity, so it must be one for the dialog to be
         // shown.
         DeviceUtils.showAlertDialog((Activity) BeaconListAdapter.getContext(owner), BeaconListAdapter.getContext(owner).getString(R.string.matching_device_error),
                                     BeaconListAdapter.getContext(owner).getString(R.string.matching_device_desc));
      }
      else
         BeaconListAdapter.startConnect(owner, (String) ((HashMap) BeaconListAdapter.getBeaconDataList(owner).get(position)).get(nameKey),
                                        (String) ((HashMap) BeaconListAdapter.getBeaconDataList(owner).get(position)).get(addressKey), device);
   }
}
