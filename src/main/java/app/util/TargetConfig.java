/*
 * Settings contract for a target's connection details, covering host, port, path, query and the
 * secure flag, plus a label and description, with the port carried as a String.
 */
package app.util;

public interface TargetConfig extends BaseSettings {
    void setDescription(final String p0);

    void setHost(final String p0);

    String getHost();

    String getPort();

    String getPath();

    String getQuery();

    boolean isSecure();

    void setPath(final String p0);

    void setQuery(final String p0);

    String getTarget();

    String getType();

    void setLabel(final String p0);

    String getLabel();

    String getDescription();

    void setPort(final String p0);

    void setSuffix(final String p0);

    void setSecure(final boolean p0);

    void setScheme(final String p0);
}
