/*
 * Pairs each setting with a getter and a setter: entity resolver, error handler and locale, plus
 * boolean features and object properties looked up by string ID, whose accessors declare
 * SettingException. parse turns a SourceInput into a CacheEntry4 and declares both IOException and
 * WrappedException5.
 */
package app.util;

import java.io.IOException;
import java.util.Locale;

/**
 * A common interface for parsers to retrieve and update settings of the parsing configuration.
 */
public interface ParserSettings2 {

    public void setEntityResolver(EntityResolver3 resolver);

    public EntityResolver3 getEntityResolver();

    public void setErrorHandler(ErrorSink handler);

    public ErrorSink getErrorHandler();

    public boolean getFeature(String featureId) throws SettingException;

    public void setFeature(String featureId, boolean state) throws SettingException;

    public String[] getRecognizedFeatures();

    public Locale getLocale();

    public void setLocale(Locale locale);

    public Object getProperty(String propertyId) throws SettingException;

    public void setProperty(String propertyId, Object state) throws SettingException;

    public String[] getRecognizedProperties();

    public CacheEntry4 parse(SourceInput source) throws IOException, WrappedException5;
}
