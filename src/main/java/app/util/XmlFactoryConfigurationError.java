package app.util;

/** The factory implementation named in the configuration can't be loaded. */
public class XmlFactoryConfigurationError extends Error {
    public XmlFactoryConfigurationError(String message) {
        super(message);
    }
}
