/*
 * Returns whatever Provider.instance() yields each time provide is called.
 */
package app.util

public class ProviderHolder {
    public fun provide(): Provider {
        return Provider.instance()
    }
}
