/*
 * Supplies Clock2 instances. Each get() builds a new one through ClockFactory from the transport
 * module's event store and a string from LegacyUtils. Two seed-derived shorts are passed to that
 * call, and nothing is cached here.
 */
package app.util;

public final class ConfigSupplier implements Callback6<Clock2> {

    @Override
    public Clock2 get() {
        return buildConfig();
    }

    public static ConfigSupplier getInstance() {
        return SharedRegistry.getInstance();
    }

    public static Clock2 buildConfig() {
        final Clock2 config = ClockFactory.create(TransportModule.provideEventStore(),
                LegacyUtils.decodeStringKeyed("",
                (short) (SeedProvider.seedValue() ^ 0xffff9889), (short) (SeedProvider.seedValue() ^ 0xffff9e00)));

        return config;
    }
}
