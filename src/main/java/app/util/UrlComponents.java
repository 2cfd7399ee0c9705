/*
 * Extends BaseUserInfo with getters and setters for the parts and credentials of a URL-like value.
 * It adds clear methods for password, token and realm, and maps of headers and parameters. Options
 * and source and target message types each have a getter and a setter. Parent, root, next and
 * indexed child entries are returned as BaseUserInfo.
 */
package app.util;

public interface UrlComponents extends BaseUserInfo {
    String getHost();

    BaseUserInfo getNext();

    UrlOptions getOptions();

    String getPassword();

    void setPassword(String str);

    String getPath();

    String getQuery();

    void setQuery(String str);

    void setFragment(String str);

    void setPath(String str);

    String getRealm();

    String getToken();

    void setToken(String str);

    ValueMap getParameters();

    void setRealm(String str);

    /**
     * Children are reached by int index; no range rule is declared here.
     */
    BaseUserInfo getChildAt(int i);

    ProtocolMessageLite getSourceType();

    String getUser();

    void setUser(String str);

    void clearPassword();

    BaseUserInfo getParent();

    String getFragment();

    void setOptions(UrlOptions options);

    void setTargetType(ProtocolMessageLite type);

    String getScheme();

    void setScheme(String str);

    void clearToken();

    void clearRealm();

    void setHost(String str);

    void setPort(int i);

    ValueMap getHeaders();

    void setSourceType(ProtocolMessageLite type);

    ProtocolMessageLite getTargetType();

    BaseUserInfo getRoot();
}
