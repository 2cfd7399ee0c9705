/*
 * Declares a component with a string version that can be both set and read.
 */
package app.util;

public interface VersionedComponent extends BaseUserInfo {

    public void setVersion(String v);

    public String getVersion();
}
