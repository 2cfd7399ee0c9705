package app.util;

import java.util.logging.Logger;

/** The logger of the metadata classes. */
public final class MetadataStore {
    private static final Logger LOGGER = Logger.getLogger(TypedBundle.class.getName());

    private MetadataStore() {}

    public static Logger getLogger() {
        return LOGGER;
    }
}
