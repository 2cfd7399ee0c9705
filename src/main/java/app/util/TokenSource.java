/*
 * Extends BaseSettings with a label getter and title, subtitle and description accessors.
 */
package app.util;

public interface TokenSource extends BaseSettings {
    String getLabel();
    void setTitle(String title);
    void setSubtitle(String subtitle);
    void setDescription(String description);
    String getTitle();
    String getDescription();
}
