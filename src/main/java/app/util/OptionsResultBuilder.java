/*
 * Abstract fluent builder: each setter takes one value and returns an OptionsResultBuilder so
 * calls can be chained, and build returns the OptionsResult. Priority is a boxed Integer, so like
 * the String values it can be passed as null.
 */
package app.util;

/** Builds the client's device and build information. */
public abstract class OptionsResultBuilder {

    public abstract OptionsResultBuilder setPriority(Integer value);

    public abstract OptionsResultBuilder setDescription(String value);

    public abstract OptionsResultBuilder setHost(String value);

    public abstract OptionsResultBuilder setPath(String value);

    public abstract OptionsResultBuilder setScheme(String value);

    public abstract OptionsResultBuilder setQueryString(String value);

    public abstract OptionsResultBuilder setUser(String value);

    public abstract OptionsResultBuilder setFragment(String value);

    public abstract OptionsResultBuilder setRegion(String value);

    public abstract OptionsResultBuilder setEndpoint(String value);

    public abstract OptionsResultBuilder setVersion(String version);

    public abstract OptionsResultBuilder setLabel(String label);

    public abstract OptionsResult build();
}
