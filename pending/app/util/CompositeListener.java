/*
 * Fans every parse callback out to two MessageHandler delegates, calling first and then second
 * with the same arguments. Both delegates must be set before any event arrives, because each
 * method dereferences them without a null check and would throw NullPointerException. If the first
 * handler throws WrappedException5, the second never sees that event, since the exception
 * propagates before the second call. The parent visitor is only stored and returned; no forwarding
 * method reads it.
 */
package app.util;

public class CompositeListener implements GraphListener {
    /**
     * Public and mutable, so it can also be assigned directly, bypassing setParent.
     */
    public GraphVisitor parent;

    /**
     * Receives each event only after first has returned normally; being public, it can be replaced
     * directly or through setSecond between events.
     */
    public MessageHandler second;
    public MessageHandler first;

    @Override
    public void onElementStart(Credentials2 nodeURI, SaxAttributes resolver, AttributePayload localName) throws WrappedException5 {
        // Order matters here and in every method below: a handler that relies on the other's side
        // effects must be installed as second, because first runs before it for each event.
        first.onElementStart(nodeURI, resolver, localName);
        second.onElementStart(nodeURI, resolver, localName);
    }

    @Override
    public void onElementEnd(Credentials2 prefix, AttributePayload uri) throws WrappedException5 {
        first.onElementEnd(prefix, uri);
        second.onElementEnd(prefix, uri);
    }

    @Override
    public void onSectionEnd(AttributePayload context) throws WrappedException5 {
        first.onSectionEnd(context);
        second.onSectionEnd(context);
    }

    @Override
    public void onText(CharBuffer2 text, AttributePayload context) throws WrappedException5 {
        first.onText(text, context);
        second.onText(text, context);
    }

    @Override
    public void onEntityEnd(String text, AttributePayload context) throws WrappedException5 {
        first.onEntityEnd(text, context);
        second.onEntityEnd(text, context);
    }

    @Override
    public void onDocType(String text0, String text1, String text2, AttributePayload context) throws WrappedException5 {
        first.onDocType(text0, text1, text2, context);
        second.onDocType(text0, text1, text2, context);
    }

    @Override
    public void onDeclaration(String text0, String text1, String text2, AttributePayload context) throws WrappedException5 {
        first.onDeclaration(text0, text1, text2, context);
        second.onDeclaration(text0, text1, text2, context);
    }

    /**
     * Empty elements arrive as their own event rather than as a start and end pair, so each
     * delegate must handle onEmptyElement itself.
     */
    @Override
    public void onEmptyElement(Credentials2 nodeURI, SaxAttributes resolver, AttributePayload context) throws WrappedException5 {
        first.onEmptyElement(nodeURI, resolver, context);
        second.onEmptyElement(nodeURI, resolver, context);
    }

    @Override
    public void onStart(ByteBuffer2 target, String option, StringKeys keyName, AttributePayload context) throws WrappedException5 {
        first.onStart(target, option, keyName, context);
        second.onStart(target, option, keyName, context);
    }

    @Override
    public void onEntityStart(String version, SourceLocator encoding, String standalone, AttributePayload context) throws WrappedException5 {
        first.onEntityStart(version, encoding, standalone, context);
        second.onEntityStart(version, encoding, standalone, context);
    }

    @Override
    public void onEnd(AttributePayload context) throws WrappedException5 {
        // If first throws here, second never receives onEnd, so any work it does in onEnd is
        // skipped.
        first.onEnd(context);
        second.onEnd(context);
    }

    @Override
    public void onWhitespace(CharBuffer2 buffer, AttributePayload context) throws WrappedException5 {
        first.onWhitespace(buffer, context);
        second.onWhitespace(buffer, context);
    }

    @Override
    public void onTextDeclaration(String target, String data, AttributePayload context) throws WrappedException5 {
        first.onTextDeclaration(target, data, context);
        second.onTextDeclaration(target, data, context);
    }

    @Override
    public void onComment(CharBuffer2 s, AttributePayload context) throws WrappedException5 {
        first.onComment(s, context);
        second.onComment(s, context);
    }

    @Override
    public void onInstruction(String name, CharBuffer2 buffer, AttributePayload context) throws WrappedException5 {
        first.onInstruction(name, buffer, context);
        second.onInstruction(name, buffer, context);
    }

    @Override
    public void onSectionStart(AttributePayload context) throws WrappedException5 {
        first.onSectionStart(context);
        second.onSectionStart(context);
    }

    @Override
    public GraphVisitor getParent() {
        return parent;
    }

    @Override
    public void setParent(GraphVisitor parent) {
        this.parent = parent;
    }

    /**
     * setFirst and getFirst are declared only on this class, while the second-handler accessors
     * override a supertype method, so code holding only the interface type can replace the second
     * handler but not the first.
     */
    public void setFirst(MessageHandler first) {
        this.first = first;
    }

    public MessageHandler getFirst() {
        return first;
    }

    @Override
    public void setSecond(MessageHandler second) {
        this.second = second;
    }

    @Override
    public MessageHandler getSecond() {
        return second;
    }
}
