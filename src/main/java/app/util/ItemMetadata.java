/*
 * Extends BaseUserInfo with paired accessors for subject, priority, enabled flag, author, version,
 * icon and URL. It adds a getter for target and a setter for key, with no counterpart for either
 * declared here.
 */
package app.util;

public interface ItemMetadata extends BaseUserInfo {
    void setSubject(String subject);

    String getSubject();

    void setPriority(int priority);

    void setEnabled(boolean enabled);

    String getAuthor();

    String getVersion();

    String getIcon();

    void setAuthor(String author);

    void setVersion(String version);

    boolean isEnabled();

    int getPriority();

    void setIcon(String icon);

    String getTarget();


    String getUrl();
    void setUrl(String url);
    void setKey(String key);

}
