package app.util;

import java.sql.Time;

public class SqlTimeAdapterFactory implements JsonAdapterFactory {
    @Override
    public <T> JsonAdapter<T> create(FloatSink context, JsonType<T> type) {
        return type.getRawType() == Time.class ? (JsonAdapter<T>) new SqlTimeAdapter(null) : null;
    }
}
