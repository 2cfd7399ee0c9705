/*
 * Timer job that records and reports whether the user tied to its MotionTrigger's context is not
 * checked in. It builds a message from a computed prefix followed by that negated check-in flag,
 * stores it through MotionTrigger's static last-message setter, and writes it to two logs under a
 * computed tag. If the user is not checked in, it saves the device as idle and reports a device
 * event change through TrackingService.
 */
package app.util;

import com.zebra.mdna.dg.TrackingService;

import java.util.TimerTask;

public class DeviceReportTask extends TimerTask {
    /**
     * Only used to supply the context for the preference and reporting calls.
     */
    public final MotionTrigger trigger;

    public DeviceReportTask(MotionTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public void run() {
        short key = (short)(SeedGenerator.getSeed() ^ 0xfffffda3);
        short step = (short)(SeedGenerator.getSeed() ^ 0xffffba78);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharCodec mapper = CharCodec.forChar(c);
            // The shift is (index × step) XOR key. With step 2 and key 1, index 3 gives 6 XOR 1 =
            // 7.
            codes[count] = mapper.fromCode((count * step ^ key) + mapper.toCode(c));
            count++;
        }
        MotionTrigger.setLastMessage(
                new StringBuilder().append(new String(codes, 0, count)).append(!AppPreferences2.isUserCheckedIn(MotionTrigger.getContext(this.trigger))).toString());

        String message = MotionTrigger.getLastMessage();
        short tagKey = (short)(SeedGenerator.getSeed() ^ 0xffff93f3);
        short tagOffset = (short)(SeedGenerator.getSeed() ^ 0xffff85b9);
        int[] tagCodes = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagCount = 0;
        while (tagReader.hasNext()) {
            int c = tagReader.next();
            CharCodec mapper = CharCodec.forChar(c);
            // Each code point gets key plus index minus offset added to it.
            tagCodes[tagCount] = mapper.fromCode(tagKey + tagCount + mapper.toCode(c) - tagOffset);
            tagCount++;
        }
        String tag = new String(tagCodes, 0, tagCount);
        LogWriter.write(tag, message, 0);
        // Reads the stored message again instead of using the local copy.
        FileLogger6.log(tag + MotionTrigger.getLastMessage());

        // This is a separate query, so its answer can differ from the flag already written into
        // the message.
        if (!AppPreferences2.isUserCheckedIn(MotionTrigger.getContext(this.trigger))) {
            AppPreferences2.saveDeviceIdle(MotionTrigger.getContext(this.trigger), true);
            TrackingService.reportDeviceEventChangeForAutomation(MotionTrigger.getContext(this.trigger));
        }
    }
}
