/*
 * Wraps a list of LogEvent for Firebase encoding under the JSON field name "logRequest". create
 * returns the implementation class, and createEncoder builds a JSON DataEncoder from
 * EncoderRegistrar that omits null values.
 */
package app.util;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.util.List;

@Encodable
public abstract class BatchLogRequest {
    @Encodable.Field(name = "logRequest")
    public abstract List<LogEvent> getLogRequests();

    public static BatchLogRequest create(List<LogEvent> list) {
        return new BatchLogRequestImpl(list);
    }

    public static DataEncoder createEncoder() {
        return new JsonDataEncoderBuilder().configureWith(EncoderRegistrar.INSTANCE).ignoreNullValues(true).build();
    }
}
