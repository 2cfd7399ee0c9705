/*
 * Writes each log entry's seven values under the log request's field names, in a fixed order. The
 * encoder holds no state and is shared through INSTANCE.
 */
package app.util;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/** Encodes one entry of a log request. */
public final class EventEncoder implements ObjectEncoder<DataValue> {
    public static final EventEncoder INSTANCE = new EventEncoder();
    public static final FieldDescriptor EVENT_TIME = FieldDescriptor.of("eventTimeMs");
    public static final FieldDescriptor EVENT_CODE = FieldDescriptor.of("eventCode");
    public static final FieldDescriptor EVENT_UPTIME = FieldDescriptor.of("eventUptimeMs");
    public static final FieldDescriptor SOURCE_EXTENSION = FieldDescriptor.of("sourceExtension");
    public static final FieldDescriptor SOURCE_EXTENSION_JSON = FieldDescriptor.of("sourceExtensionJsonProto3");
    public static final FieldDescriptor TIMEZONE_OFFSET = FieldDescriptor.of("timezoneOffsetSeconds");
    public static final FieldDescriptor NETWORK_CONNECTION_INFO = FieldDescriptor.of("networkConnectionInfo");

    @Override
    public void encode(DataValue entry, ObjectEncoderContext context) throws IOException {
        // The entry's accessors are named differently from the fields they fill. startTime feeds
        // eventTimeMs, status feeds eventCode, endTime feeds eventUptimeMs, rawBytes feeds
        // sourceExtension, label feeds the JSON extension, size feeds timezoneOffsetSeconds and
        // source feeds networkConnectionInfo. Keep this pairing when changing either side.
        context.add(EVENT_TIME, entry.startTime());
        context.add(EVENT_CODE, entry.status());
        context.add(EVENT_UPTIME, entry.endTime());
        context.add(SOURCE_EXTENSION, entry.rawBytes());
        context.add(SOURCE_EXTENSION_JSON, entry.label());
        context.add(TIMEZONE_OFFSET, entry.size());
        context.add(NETWORK_CONNECTION_INFO, entry.source());
    }
}
