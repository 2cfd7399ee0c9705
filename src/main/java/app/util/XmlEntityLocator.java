/*
 * Describes an entity by its public and system ids plus entity and document references.
 */
package app.util;

public interface XmlEntityLocator extends Described {
    String getPublicId();

    String getSystemId();

    OptionSpec getEntityRef();

    IndexedSequence getDocumentRef();
}
