/*
 * Declares paired string getters and setters on top of MetadataBase for descriptive package
 * metadata: author, bug tracker, category, description, homepage, keywords, license, repository
 * and version.
 */
package app.util;

public interface ExtendedMetadata extends MetadataBase {
    void setAuthor(String str);

    void setBugTracker(String str);

    void setCategory(String str);

    void setDescription(String str);

    void setHomepage(String str);

    String getAuthor();

    String getBugTracker();

    void setKeywords(String str);

    String getCategory();

    String getDescription();

    void setLicense(String str);

    void setRepository(String str);

    String getHomepage();

    String getKeywords();

    String getLicense();

    void setVersion(String str);

    String getRepository();

    String getVersion();
}
