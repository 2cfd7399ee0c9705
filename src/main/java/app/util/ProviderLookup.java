package app.util;

/** Finds the backend of a destination by its name; null when the application declares none. */
public interface ProviderLookup extends JobStore {

    CodecHandle findProvider(String name);

    @Override
    default NetworkRequest findRequest(String name) {
        return findProvider(name);
    }
}
