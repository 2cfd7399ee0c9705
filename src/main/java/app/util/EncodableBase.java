/*
 * Base for encodable messages. One shared ProtobufEncoder, configured by
 * AutoEncodableBaseEncoder.CONFIG, either turns an object into protobuf bytes or writes those
 * bytes to a stream.
 */
package app.util;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.io.IOException;
import java.io.OutputStream;

@Encodable
public abstract class EncodableBase {
    /**
     * Built once when the class loads and shared by both static helpers.
     */
    public static final ProtobufEncoder encoder = ProtobufEncoder.builder().configureWith(AutoEncodableBaseEncoder.CONFIG).build();

    public abstract ClientMetrics getDescriptor();

    public static byte[] toBytes(Object obj) {
        return encoder.encode(obj);
    }

    public static void encodeTo(Object obj, OutputStream outputStream) throws IOException {
        encoder.encode(obj, outputStream);
    }
}
