/*
 * Holder for a document type declaration. Its public fields are read back through the locator
 * interface, reporting node code 11 and no parent.
 */
package app.util;

public class DocumentTypeNode implements XmlEntityLocator {
    public String name = null;
    public String publicId = null;
    public String systemId = null;
    public String internalSubset = null;
    public IndexedSequence declarations = null;

    @Override
    public short getCode() {
        return 11;
    }

    @Override
    public String getLabel() {
        // The label is the internal subset text.
        return internalSubset;
    }

    @Override
    public Annotations getParent() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPublicId() {
        return publicId;
    }

    @Override
    public String getSystemId() {
        return systemId;
    }

    @Override
    public OptionSpec getEntityRef() {
        // Throws if declarations is still null. Otherwise returns its first element cast to
        // OptionSpec.
        return (OptionSpec) declarations.elementAt(0);
    }

    @Override
    public IndexedSequence getDocumentRef() {
        return declarations;
    }
}
