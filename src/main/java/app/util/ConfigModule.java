package app.util;

/** Provides the retry schedule per priority, timed by the wall clock. */
public final class ConfigModule implements Callback6<MappingSpec> {
    public final Provider<Clock2> clockProvider;

    public ConfigModule(Provider<Clock2> clockProvider) {
        this.clockProvider = clockProvider;
    }

    public static ConfigModule create(Provider<Clock2> clockProvider) {
        return new ConfigModule(clockProvider);
    }

    @Override
    public MappingSpec get() {
        return TransportModule2.provideTransport(clockProvider.get());
    }
}
