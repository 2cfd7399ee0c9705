/*
 * DOM Document extended with accessors for host, path, name, version, locale and metadata
 * settings, five ranked DocumentPart keys, and reset, close and a node search by local name. It
 * only declares the contract, and implementers supply all behavior.
 */
package app.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public interface ConfigDocument extends Document {
    String getHost();
    DocumentPart getPrimaryKey();
    DocumentPart getSecondaryKey();
    DocumentPart getTertiaryKey();

    void reset();
    String getPath();
    void setPath(String path);
    void setHost(String host);
    BaseSettings getMetadata();

    void close();
    String getVersion();
    @Override
    Element getElementById(String elementId);
    NodeList findNodes(String localName);
    void setVersion(String version);
    void setName(String name);
    String getName();
    DocumentPart getQuaternaryKey();
    String getLocale();
    void setMetadata(BaseSettings metadata);
    DocumentPart getQuinaryKey();
}
