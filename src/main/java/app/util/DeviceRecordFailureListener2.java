/*
 * A task failure callback that logs the failure under TrackingService's log tag. The logged text
 * is a fixed prefix, followed by the exception message and then the device record id given at
 * construction.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;
import com.zebra.mdna.dg.TrackingService;

public class DeviceRecordFailureListener2 implements OnFailureListener {

    public final String deviceRecordId;

    public DeviceRecordFailureListener2(final String deviceRecordId) {
        this.deviceRecordId = deviceRecordId;
    }

    @Override
    public void onFailure(Exception e) {
        String str = TrackingService.logTag;
        StringBuilder sb = new StringBuilder();
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffff8dc0);
        short key2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffda51);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            int encoded = kind.encodeValue(ch);
            short[] table = ShortTable.table;
            chars[index] = kind.decodeValue((table[index % table.length] ^ (key + key + (index * key2))) + encoded);
            index += 1;
        }
        // The parts are appended with no separator, and a null exception message appears as the
        // text "null".
        sb.append(new String(chars, 0, index)).append(e.getMessage()).append(this.deviceRecordId);
        Logger3.log(str, sb.toString(), 4);
    }
}
