package app.util;

/**
 * The parser's own entity resolver, used when no other is set: an external entity is read from
 * its system id, taken relative to the base system id of the document that names it.
 */
public class XmlEntityManager implements EntityResolver3 {

    @Override
    public SourceInput resolveEntity(SourceLocator locator) {
        return new SourceInput(locator.getPublicId(), locator.getLiteralSystemId(), locator.getBaseSystemId());
    }
}
