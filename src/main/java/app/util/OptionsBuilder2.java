/*
 * Collects option fields on public mutable fields, then hands them all to a LicenseRecord. Each
 * setter stores its argument unchanged and returns the builder, so calls chain and a later call
 * for the same field overwrites the earlier one. No setter validates anything, so an unset field
 * stays null. Calling build again creates a new record from whatever the fields hold at that
 * moment.
 */
package app.util;

/**
 * A builder for OptionsResult instances.
 */
public final class OptionsBuilder2 extends OptionsResultBuilder {
    public String host;
    /**
     * An Integer rather than an int, so an unset priority stays null instead of defaulting to
     * zero.
     */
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
    public OptionsResultBuilder setPriority(Integer value) {
        this.priority = value;
        return this;
    }

    @Override
    public OptionsResultBuilder setDescription(String value) {
        this.description = value;
        return this;
    }

    @Override
    public OptionsResultBuilder setHost(String value) {
        this.host = value;
        return this;
    }

    @Override
    public OptionsResultBuilder setPath(String value) {
        this.path = value;
        return this;
    }

    @Override
    public OptionsResultBuilder setScheme(String value) {
        this.scheme = value;
        return this;
    }

    @Override
    public OptionsResultBuilder setQueryString(String value) {
        this.queryString = value;
        return this;
    }

    @Override
    public OptionsResultBuilder setUser(String value) {
        this.user = value;
        return this;
    }

    @Override
    public OptionsResultBuilder setFragment(String value) {
        this.fragment = value;
        return this;
    }

    @Override
    public OptionsResultBuilder setRegion(String value) {
        this.region = value;
        return this;
    }

    @Override
    public OptionsResultBuilder setEndpoint(String value) {
        this.endpoint = value;
        return this;
    }

    @Override
    public OptionsResultBuilder setVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * The arguments follow the record's parameter order, not the field declaration order: priority
     * comes first and label last, followed by a null final argument that no setter can fill.
     */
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

    /**
     * Like the other setters, this returns the builder for chaining even though it is declared
     * after build.
     */
    @Override
    public OptionsResultBuilder setLabel(String label) {
        this.label = label;
        return this;
    }
}
