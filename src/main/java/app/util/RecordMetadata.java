/*
 * Declares a getter and a setter for each of twelve attributes: eleven strings (description,
 * author, summary, publisher, category, language, version, source, url, license, name) and the
 * boolean enabled. Getters and setters are interleaved, so implementations pair them by name, not
 * position.
 */
package app.util;

/** Attribute accessors of an HTML element type. */
public interface RecordMetadata {
    void setDescription(String v);

    void setAuthor(String v);

    void setSummary(String v);

    String getDescription();

    /**
     * The boolean getter, paired with setEnabled below.
     */
    boolean isEnabled();

    void setPublisher(String v);

    void setCategory(String v);

    void setLanguage(String v);

    String getAuthor();

    String getSummary();

    String getPublisher();

    void setVersion(String v);

    String getCategory();

    String getName();

    String getLanguage();

    void setSource(String v);

    String getVersion();

    String getSource();

    String getUrl();

    void setUrl(String v);

    void setLicense(String v);

    String getLicense();

    void setEnabled(boolean v);

    void setName(String v);
}
