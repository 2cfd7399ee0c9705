package app.util;

public class Adapters {
    public static Object wrap(ValueSource valueSource) {
        return new WrappedSource<>(valueSource);
    }
}
