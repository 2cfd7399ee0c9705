/*
 * Declares a cookie's fields as getters and setters: name, value, domain, path, version, secure
 * flag, comment and comment URL. Name has only a getter and expiry only a setter.
 */
package app.util;

public interface Cookie extends Attributes3 {
    String getComment();

    String getCommentUrl();

    String getDomain();

    String getName();

    String getPath();

    int getVersion();

    String getValue();

    boolean isSecure();

    void setComment(String comment);

    void setCommentUrl(String commentUrl);

    void setDomain(String domain);

    void setExpiry(String expiry);

    void setPath(String path);

    void setSecure(boolean secure);

    void setValue(String value);

    void setVersion(int version);
}
