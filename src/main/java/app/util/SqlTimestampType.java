package app.util;

import java.sql.Timestamp;
import java.util.Date;

/** The date type of java.sql.Timestamp for the date adapters. */
public final class SqlTimestampType extends DateTypeAdapter3<Timestamp> {

    public SqlTimestampType(Class<Timestamp> clazz) {
        super(clazz);
    }

    @Override
    public Timestamp convert(Date date) {
        return new Timestamp(date.getTime());
    }
}
