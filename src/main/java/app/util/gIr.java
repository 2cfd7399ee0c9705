package app.util;

/** Builds an object's text form: its class name and the named values added (see {@link FormattedSink}). */
public final class gIr {
    private final FormattedSink sink;

    private gIr(Object self) {
        this.sink = new FormattedSink(self.getClass().getSimpleName());
    }

    public static gIr vr(Object self) {
        return new gIr(self);
    }

    public gIr QZF(String name, Object value) {
        sink.add(name, value);
        return this;
    }

    @Override
    public String toString() {
        return sink.toString();
    }
}
