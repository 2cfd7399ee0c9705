/*
 * Extends BaseUserInfo with a title and subtitle that can be read and written, plus a read-only
 * format.
 */
package app.util;

public interface TitledSettings extends BaseUserInfo {
    String getTitle();
    void setTitle(String title);

    ChildItem getFormat();

    String getSubtitle();

    void setSubtitle(String subtitle);
}
