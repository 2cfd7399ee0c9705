/*
 * Encodes a batch log request for the Firebase encoder framework as one field, logRequest, which
 * carries the list of log events. One shared instance serves every call.
 */
package app.util;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class BatchLogRequestEncoder implements ObjectEncoder<BatchLogRequest> {
    public static final BatchLogRequestEncoder INSTANCE = new BatchLogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST = FieldDescriptor.of("logRequest");

    @Override
    public void encode(BatchLogRequest request, ObjectEncoderContext context) throws IOException {
        context.add(LOG_REQUEST, request.getLogRequests());
    }
}
