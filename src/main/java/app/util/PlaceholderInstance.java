package app.util;

/** What Google sign-in starts from: the provider's configuration and, when known, the account to use. */
public final class PlaceholderInstance {
    public final NamedBundle config;
    public final String accountName;

    public PlaceholderInstance(NamedBundle config, String accountName) {
        this.config = config;
        this.accountName = accountName;
    }

    public static NamedBundle getConfig(PlaceholderInstance params) {
        return params.config;
    }

    public static String getAccountName(PlaceholderInstance params) {
        return params.accountName;
    }
}
