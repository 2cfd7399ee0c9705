package app.util;

/** Hands parser components the features and properties of their configuration. */
public interface ComponentManager {
    boolean getFeature(String featureId) throws ConfigException;

    Object getProperty(String propertyId) throws ConfigException;
}
