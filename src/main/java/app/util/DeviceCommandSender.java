/*
 * Sends a JSON configuration to a device management service and returns a text report. sendJson
 * logs an entry message, resets LogReporter, and then checks the caller through the service. On
 * success it logs a built message and forwards the JSON. Otherwise it logs a warning and records a
 * built message under a built key. Both branches return LogReporter's report description.
 */
package app.util;

import com.zebra.mdna.dg.DeviceManagementService;

public class DeviceCommandSender extends CommandSender
{

    public final DeviceManagementService service;

    @Override
    public String sendJson(String json)
    {
        // One tag is built here and used by every log call in this method.
        String tag = StringDecoderA2.decodeStringOffset("", (short) (RandomBits.getSeed() ^ 0x4975));
        Logger3.info(tag, CryptoUtils.decodeWithOffset("", (short) (AppSeedSource.getSeed() ^ 0xffff8042), (short) (AppSeedSource.getSeed() ^ 0xfffff774)));
        LogReporter.reset();
        if (DeviceManagementService.checkCaller(this.service)) {
            short key = (short) (ConfigSeedSource.getSeed() ^ 0xffffcdb8);
            short offset = (short) (ConfigSeedSource.getSeed() ^ 0xfffff91f);
            // decode the embedded message
            int[] decoded = new int["".length()];
            ClusteredBytesMerger cursor = new ClusteredBytesMerger("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.values();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                // Each char's encoded value has (key + index) subtracted and offset added, so the
                // shift changes by one per position.
                decoded[index] = category.decodeValue(category.encodeValue(codePoint) - (key + index) + offset);
                index++;
            }
            Logger3.info(tag, new String(decoded, 0, index));
            // Forwarding happens only when checkCaller passes, and only after the success message
            // is logged.
            DeviceManagementService.forwardConfig(this.service, json);
        } else {
            Logger3.warn(tag, LegacyUtils.decodeStringShift("", (short) (BuildSeedSource.nextInt() ^ 0xffffd4d6)), 0);
            String reportKey = JarVerifier.decodeWithDoubleKey("", (short) (AppSeedSource.getSeed() ^ 0xffffb657));
            short key = (short) (ConfigSeedSource.getSeed() ^ 0xffffd5f5);
            int[] decoded = new int["".length()];
            ClusteredBytesMerger cursor = new ClusteredBytesMerger("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.values();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                int encodeValue = category.encodeValue(codePoint);
                short[] table = ShortTable.table;
                // XOR binds looser than +, so each char subtracts a table entry XORed with (key +
                // index); index % table.length wraps for messages longer than the table.
                decoded[index] = category.decodeValue(encodeValue - (table[index % table.length] ^ key + index));
                index++;
            }
            LogReporter.logMessage(reportKey, new String(decoded, 0, index));
        }
        // Reached on both branches, so the caller gets a report whether or not the JSON was
        // forwarded.
        return LogReporter.describeReport();
    }

    public DeviceCommandSender(final DeviceManagementService service) {
        super();
        this.service = service;
    }
}
