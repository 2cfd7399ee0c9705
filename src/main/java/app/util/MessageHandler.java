/*
 * Callback contract for XML parsing events: document start and end, declarations, entities,
 * notations, processing instructions, elements, character data, CDATA and whitespace. Each handle
 * method takes an AttributePayload as its last argument and may throw XmlHandlerException. The
 * visitor accessors let an implementation keep a GraphVisitor alongside these callbacks.
 */
package app.util;

public interface MessageHandler {

    public void setVisitor(GraphVisitor visitor);

    public GraphVisitor getVisitor();

    public void handleExternalEntity(String name, EntityIdentifier locator, String systemId, AttributePayload nb) throws XmlHandlerException;

    public void handleEntityDecl(String name, String entityValue, String omitAfter, AttributePayload nb) throws XmlHandlerException;

    public void handleDeclaration(SourceLocator locator, String value, StringKeys strings, AttributePayload nb) throws XmlHandlerException;

    public void handleProcessingInstruction(String target, AttributePayload nb) throws XmlHandlerException;

    public void handleStartElement(ElementName namespace, SaxAttributes atts, AttributePayload nb) throws XmlHandlerException;

    /**
     * This takes the same parameters as handleStartElement but is a separate entry point, so an
     * implementation can treat the two start-element callbacks differently.
     */
    public void handleStartElementNs(ElementName namespace, SaxAttributes atts, AttributePayload nb) throws XmlHandlerException;

    public void handleEndElement(ElementName namespace, AttributePayload nb) throws XmlHandlerException;

    public void handleCharacters(TextBuffer text, AttributePayload nb) throws XmlHandlerException;

    public void handleCdata(TextBuffer text, AttributePayload nb) throws XmlHandlerException;

    public void handleIgnorableWhitespace(TextBuffer text, AttributePayload nb) throws XmlHandlerException;

    public void handleSkippedEntity(String name, String value, AttributePayload nb) throws XmlHandlerException;

    public void handleDtdEnd(AttributePayload nb) throws XmlHandlerException;

    public void handleTextBlock(String text, TextBuffer locator, AttributePayload nb) throws XmlHandlerException;

    public void handleDocumentEnd(AttributePayload nb) throws XmlHandlerException;

    public void handleNotationDecl(String name, String publicId, String systemId, AttributePayload nb) throws XmlHandlerException;

    public void handleDocumentStart(AttributePayload nb) throws XmlHandlerException;

}
