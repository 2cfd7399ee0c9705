package app.util;

public final class SerializerFactory implements HasSettings {

    @Override
    public Serializer getSettings() {
        return new ExponentialBackoff();
    }
}
