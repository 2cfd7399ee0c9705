/*
 * Holds one account entry: a token, an account name, a region, a boolean flag and four optional
 * connection strings (host, port, path, query). All fields are final and are set only by the
 * constructors. The shorter constructors leave the four connection strings null, so callers of
 * those getters must handle null. describe() renders only the first four values, one line each,
 * through the base class's appendLine.
 */
package app.util;

public final class AuthRecord extends DescribableBase {
    public final String accountName;
    public final String token;
    public final String region;
    public final boolean enabled;
    public final String port;
    public final String host;
    public final String path;
    public final String query;

    /**
     * Defaults the flag to false and, through the four-argument constructor, leaves host, port,
     * path and query null.
     */
    public AuthRecord(String token, String accountName, String region) {
        this(token, accountName, region, false);
    }
    /**
     * The autoCheckoutEnabled argument is stored in the field named enabled, which isEnabled()
     * returns.
     */
    public AuthRecord(String token, String accountName, String region, boolean autoCheckoutEnabled) {
        // Every constructor passes the same Constants3.WIFI value to the base class.
        super(Constants3.WIFI);
        this.token = token;
        this.accountName = accountName;
        this.region = region;
        this.enabled = autoCheckoutEnabled;
        this.host = null;
        this.port = null;
        this.path = null;
        this.query = null;
    }

    /**
     * Only this constructor fills host, port, path and query; any of them may still be null if the
     * caller passes null.
     */
    public AuthRecord(String token, String accountName, String region, boolean enabled, String host, String port, String path, String query) {
        super(Constants3.WIFI);
        this.token = token;
        this.accountName = accountName;
        this.region = region;
        this.enabled = enabled;
        this.host = host;
        this.port = port;
        this.path = path;
        this.query = query;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public String getToken() {
        return this.token;
    }

    public String getRegion() {
        return this.region;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getHost() {
        return this.host;
    }

    public String getPort() {
        return this.port;
    }

    public String getPath() {
        return this.path;
    }

    public String getQuery() {
        return this.query;
    }

    @Override
    public String describe() {
        // The 80 is only a starting capacity; the builder grows if the values are longer.
        StringBuilder sb = new StringBuilder(80);
        appendLine(this.accountName, sb);
        appendLine(this.token, sb);
        appendLine(this.region, sb);
        appendLine(Boolean.toString(this.enabled), sb);
        return sb.toString();
    }
}
