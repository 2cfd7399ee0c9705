/*
 * Abstract fluent builder for a LogEvent: each setter returns a builder for chaining, and build
 * produces the event. setInt boxes into setInteger and setText forwards to setString, so
 * subclasses implement only the abstract setters.
 */
package app.util;

import java.util.List;

public abstract class ValueBuilder2 {

    public abstract ValueBuilder2 setList(final List<DataValue> list);

    public abstract ValueBuilder2 setDescriptor(final ServerFactory factory);

    public abstract ValueBuilder2 setInteger(final Integer value);

    public abstract ValueBuilder2 setString(final String value);

    public abstract LogEvent build();

    public ValueBuilder2 setInt(final int n) {
        return this.setInteger(n);
    }

    public abstract ValueBuilder2 setLong(final long value);

    public ValueBuilder2 setText(final String s) {
        return this.setString(s);
    }

    public abstract ValueBuilder2 setField(final EventField field);

    public abstract ValueBuilder2 setLongValue(final long value);
}
