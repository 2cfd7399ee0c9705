/*
 * Stand-in for Apache xml-resolver's CatalogManager (the library is not served): holds the
 * settings a catalog resolver gives; only the members the project calls.
 */
package org.apache.xml.resolver;

/**
 * Keeps every setting it is given, but only preferPublic can be read back, unlike xml-resolver's
 * CatalogManager, which offers a getter for each setting.
 */
public class CatalogManager {
    private boolean preferPublic = true;
    private boolean allowOasisXMLCatalogPI;
    private boolean ignoreMissingProperties;
    private boolean relativeCatalogs;
    private boolean useStaticCatalog = true;
    private int verbosity;
    private String catalogClassName;
    private String catalogFiles;

    public void setPreferPublic(boolean preferPublic) {
        this.preferPublic = preferPublic;
    }

    public boolean getPreferPublic() {
        return preferPublic;
    }

    public void setAllowOasisXMLCatalogPI(boolean allow) {
        this.allowOasisXMLCatalogPI = allow;
    }

    public void setCatalogClassName(String className) {
        this.catalogClassName = className;
    }

    public void setCatalogFiles(String files) {
        this.catalogFiles = files;
    }

    public void setIgnoreMissingProperties(boolean ignore) {
        this.ignoreMissingProperties = ignore;
    }

    public void setRelativeCatalogs(boolean relative) {
        this.relativeCatalogs = relative;
    }

    public void setUseStaticCatalog(boolean useStatic) {
        this.useStaticCatalog = useStatic;
    }

    public void setVerbosity(int verbosity) {
        this.verbosity = verbosity;
    }
}
