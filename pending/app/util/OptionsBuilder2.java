package app.util;

/**
 * A builder for OptionsResult instances.
 */
public final class OptionsBuilder2 extends OptionsBuilder {
    public String host;
    public Integer priority;
    public String path;
    public String queryString;
    public String scheme;
    public String user;
    public String fragment;
    public String region;
    public String description;
    public String endpoint;
    public String version;
    public String label;

    public OptionsBuilder2() {
    }

    @Override
    public OptionsBuilder setPriority(Integer value) {
        this.priority = value;
        return this;
    }

    @Override
    public OptionsBuilder setDescription(String value) {
        this.description = value;
        return this;
    }

    @Override
    public OptionsBuilder setHost(String value) {
        this.host = value;
        return this;
    }

    @Override
    public OptionsBuilder setPath(String value) {
        this.path = value;
        return this;
    }

    @Override
    public OptionsBuilder setScheme(String value) {
        this.scheme = value;
        return this;
    }

    @Override
    public OptionsBuilder setQueryString(String value) {
        this.queryString = value;
        return this;
    }

    @Override
    public OptionsBuilder setUser(String value) {
        this.user = value;
        return this;
    }

    @Override
    public OptionsBuilder setFragment(String value) {
        this.fragment = value;
        return this;
    }

    @Override
    public OptionsBuilder setRegion(String value) {
        this.region = value;
        return this;
    }

    @Override
    public OptionsBuilder setEndpoint(String value) {
        this.endpoint = value;
        return this;
    }

    @Override
    public OptionsBuilder setVersion(String version) {
        this.version = version;
        return this;
    }

    @Override
    public OptionsResult build() {
        return new LicenseRecord(
                priority,
                description,
                host,
                path,
                scheme,
                queryString,
                user,
                fragment,
                region,
                endpoint,
                version,
                label,
                null);
    }

    @Override
    public OptionsBuilder setLabel(String label) {
        this.label = label;
        return this;
    }
}
