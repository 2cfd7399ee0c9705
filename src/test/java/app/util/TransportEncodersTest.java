/*
 * Checks two wire encodings of the logging transport. A client metrics record is serialized to
 * protobuf bytes, and a batch of log requests goes to JSON through the encoder that
 * BatchLogRequest creates.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The client health record encodes as protobuf by field tags; a batch of log requests as JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransportEncodersTest {

    @Test
    public void clientMetricsEncodeAsProtobuf() {
        ClientMetrics metrics = new ClientMetrics(new WindowMetrics(1, 2),
                List.of(new LogEventPayload("src", List.of(new Message(5, Event.DEFAULT_TYPE)))),
                new MetricsConfig(new StorageMetrics(3, 4)), "s");
        // The whole output is compared byte for byte, so a change to any field's tag, order or
        // nesting fails the test.
        assertArrayEquals(new byte[] {
                0x0a, 4, 0x08, 1, 0x10, 2,
                0x12, 9, 0x0a, 3, 's', 'r', 'c', 0x12, 2, 0x08, 5,
                0x1a, 6, 0x0a, 4, 0x08, 3, 0x10, 4,
                0x22, 1, 's'}, metrics.toByteArray());
    }

    @Test
    public void batchOfLogRequestsEncodesAsJson() {
        DataValue entry = DataValue.fromBytes(new byte[] {1, 2}).setStartTime(7).setEndTime(8).setDuration(0)
                .setCode(3).build();
        // The three null arguments leave no key in the JSON below, which carries only the two
        // times, the source name and the entry list.
        LogEvent request = new LogEventRecord(7, 8, null, null, "src", List.of(entry), null);
        // An empty batch still writes the logRequest key, with an empty array rather than nothing.
        assertEquals("{\"logRequest\":[]}",
                BatchLogRequest.createEncoder().encode(BatchLogRequest.create(Collections.emptyList())));
        String json = BatchLogRequest.createEncoder().encode(BatchLogRequest.create(List.of(request)));
        // The entry's start time 7 becomes eventTimeMs, code 3 becomes eventCode, end time 8
        // becomes eventUptimeMs and the zero duration becomes timezoneOffsetSeconds. Its two bytes
        // appear Base64-encoded as sourceExtension.
        assertEquals("{\"logRequest\":[{\"\":7,\"\":8,\"\":\"src\",\"\":[{\"eventTimeMs\":7,\"eventCode\":3,"
                + "\"eventUptimeMs\":8,\"sourceExtension\":\"AQI=\",\"timezoneOffsetSeconds\":0}]}]}", json);
    }
}
