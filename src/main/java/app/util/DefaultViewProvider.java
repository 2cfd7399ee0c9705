/*
 * Exposes one accessor that returns the default view as a HasDocument.
 */
package app.util;

public interface DefaultViewProvider {
    HasDocument getDefaultView();
}
