package app.util;

/**
 * Base class for the registered engine provider.
 */
public abstract class EngineFactory {
    /**
     * Returns a resource identifier built from a fixed name; the arguments are not used.
     */
    public ResourceIdentifier openChannel(String destHostName, ConnectionOptions connectionOptions) {
        return ResourceIdentifier.ofName(KeyedDecoder.decodePair("", (short) (ConfigSeedSource.getSeedValue() ^ 0xffffb509), (short) (ConfigSeedSource.getSeedValue() ^ 0xffff94ed)));
    }

    /**
     * Returns the registered instance, throwing if none is registered.
     */
    public static EngineFactory getInstance() {
        EngineFactory handler = ModuleRegistry.getInstance().getPrimary();
        if (handler == null) {
            throw new ProcessingException(CryptoUtils.decodeString("", (short) (DeviceSeedSource.getSeedValue() ^ 0x1b55), (short) (DeviceSeedSource.getSeedValue() ^ 0x7daf)));
        }
        return handler;
    }

    public abstract Transport<?> lookupEngine(String destHostName);

    public abstract Transport<?> createEngine(String destHostName, int options);

    public abstract boolean isAvailable();

    public abstract int getVersion();
}
