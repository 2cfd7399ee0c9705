/*
 * Mutable holder for five identifier strings of an external entity: a public id plus a system id
 * in its given, literal, base and expanded forms. Every constructor that takes ids and both
 * setIdentifiers overloads funnel into the five-argument setIdentifiers, and the four-argument
 * forms leave the expanded id null. Values are stored as given, so any of them may be null, and
 * hashCode and toString both tolerate that.
 */
package app.util;

public class ExternalIdentifier implements SourceLocator {

    public ExternalIdentifier() {
        super();
    }

    public ExternalIdentifier(
            String publicId,
            String systemId,
            String literalSystemId,
            String baseSystemId) {
        super();
        // No expanded form is supplied here, so it is set to null rather than derived from the
        // other ids.
        setIdentifiers(
                publicId,
                systemId,
                literalSystemId,
                baseSystemId,
                null);
    }

    public ExternalIdentifier(
            String publicId,
            String systemId,
            String literalSystemId,
            String baseSystemId,
            String expandedSystemId) {
        super();
        setIdentifiers(
                publicId,
                systemId,
                literalSystemId,
                baseSystemId,
                expandedSystemId);
    }

    public void setIdentifiers(
            String publicId,
            String systemId,
            String literalSystemId,
            String baseSystemId,
            String expandedSystemId) {
        // Every field is overwritten, including with null, so this replaces any earlier values
        // completely.
        this.publicId = publicId;
        this.systemId = systemId;
        this.literalSystemId = literalSystemId;
        this.baseSystemId = baseSystemId;
        this.expandedSystemId = expandedSystemId;
    }

    public String publicId;

    @Override
    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    @Override
    public String getPublicId() {
        return this.publicId;
    }

    public String systemId;

    @Override
    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    @Override
    public String getSystemId() {
        return this.systemId;
    }

    public String expandedSystemId;

    @Override
    public void setExpandedSystemId(String systemId) {
        this.expandedSystemId = systemId;
    }

    @Override
    public String getExpandedSystemId() {
        return this.expandedSystemId;
    }

    public String literalSystemId;

    @Override
    public void setLiteralSystemId(String systemId) {
        this.literalSystemId = systemId;
    }

    @Override
    public String getLiteralSystemId() {
        return this.literalSystemId;
    }

    public String baseSystemId;

    @Override
    public void setBaseSystemId(String systemId) {
        this.baseSystemId = systemId;
    }

    @Override
    public String getBaseSystemId() {
        return this.baseSystemId;
    }

    public void setIdentifiers(
            String publicId,
            String systemId,
            String literalSystemId,
            String baseSystemId) {
        setIdentifiers(
                publicId,
                systemId,
                literalSystemId,
                baseSystemId,
                null);
    }

    /**
     * Returns the object to the all-null state of the no-argument constructor, so an instance can
     * be reused.
     */
    public void reset() {
        this.publicId = null;
        this.systemId = null;
        this.literalSystemId = null;
        this.baseSystemId = null;
        this.expandedSystemId = null;
    }

    @Override
    public int hashCode() {
        // Adds the hash codes of the non-null fields, so null fields count as 0 and the sum wraps
        // on int overflow; it ignores which field holds a value, so publicId "a" with systemId "b"
        // hashes the same as publicId "b" with systemId "a".
        int hc = 0;
        if (this.publicId != null)
            hc += this.publicId.hashCode();
        if (this.systemId != null)
            hc += this.systemId.hashCode();
        if (this.literalSystemId != null)
            hc += this.literalSystemId.hashCode();
        if (this.baseSystemId != null)
            hc += this.baseSystemId.hashCode();
        if (this.expandedSystemId != null)
            hc += this.expandedSystemId.hashCode();
        return hc;
    }

    @Override
    public String toString() {
        StringBuffer lid = new StringBuffer();
        // A colon follows each of the first four fields whether or not it is null, so the output
        // always has four separators; publicId "a" and systemId "b" with the rest null give
        // "a:b:::".
        if (this.publicId != null)
            lid.append(this.publicId);
        lid.append(':');
        if (this.systemId != null)
            lid.append(this.systemId);
        lid.append(':');
        if (this.literalSystemId != null)
            lid.append(this.literalSystemId);
        lid.append(':');
        if (this.baseSystemId != null)
            lid.append(this.baseSystemId);
        lid.append(':');
        if (this.expandedSystemId != null)
            lid.append(this.expandedSystemId);
        return lid.toString();
    }
}
