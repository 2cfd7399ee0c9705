/*
 * Supplies a SqlTimeAdapter only when the requested raw type is java.sql.Time, and null for all
 * other types.
 */
package app.util;

import java.sql.Time;

public class SqlTimeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(FloatSink context, TypeToken<T> type) {
        return type.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter(null) : null;
    }
}
