/*
 * Declares twenty callbacks, each taking an AttributePayload as its last argument and each able to
 * throw WrappedException5, plus a setSource/getSource pair for the Listenable they come from.
 * Names arrive as Strings, locations as SourceLocator, text as ByteSource3 and, in onStart alone,
 * a ByteBuffer2. The interface fixes no order of calls, so implementations must accept them in
 * whatever order the scanner makes them.
 */
package app.util;

/** Receives the declarations of a document type definition as they are scanned. */
public interface SessionCallbackB {
    void onSourceStart(String filePath, SourceLocator baseUri, String typeUri, AttributePayload editor) throws WrappedException5;

    void onText(ByteSource3 dataSource, AttributePayload editor) throws WrappedException5;

    void onClose(AttributePayload editor) throws WrappedException5;

    void onValueDeclared(String dataName, ByteSource3 dataSource1, ByteSource3 dataSource2, AttributePayload editor) throws WrappedException5;

    void onLocatorStart(SourceLocator uri_1, AttributePayload editor) throws WrappedException5;

    void onEntryDeclared(String charset, SourceLocator baseUri, String typeUri, AttributePayload editor) throws WrappedException5;

    /**
     * This is the only callback with a numeric argument, a short.
     */
    void onSectionStart(short n, AttributePayload editor) throws WrappedException5;

    void onFinish(AttributePayload editor) throws WrappedException5;

    void onExtraText(ByteSource3 dataSource, AttributePayload editor) throws WrappedException5;

    void onNamedText(String dataName, ByteSource3 dataSource, AttributePayload editor) throws WrappedException5;

    void onComplete(AttributePayload editor) throws WrappedException5;

    void onNameStart(String dataName, AttributePayload editor) throws WrappedException5;

    /**
     * This is the widest callback: seven values come before editor, among them the String array
     * local and two ByteSource3 values, options and data.
     */
    void onFieldDeclared(String methodNamespace, String kind, String __new, String[] local, String token, ByteSource3 options, ByteSource3 data, AttributePayload editor) throws WrappedException5;

    void onNamePair(String targetNm, String qualifiedNm, AttributePayload editor) throws WrappedException5;

    void onStringPair(String systemId, String inCharset, AttributePayload editor) throws WrappedException5;

    void onNamedLocator(String document, SourceLocator templateUri, AttributePayload editor) throws WrappedException5;

    void onNameEnd(String name, AttributePayload editor) throws WrappedException5;

    void onLocatorDeclared(String name, SourceLocator templateUri, AttributePayload editor) throws WrappedException5;

    void onStart(ByteBuffer2 kcBuffer, AttributePayload editor) throws WrappedException5;

    /**
     * Its single argument is named context1 rather than editor, but it has the same
     * AttributePayload type as in the other callbacks.
     */
    void onEnd(AttributePayload context1) throws WrappedException5;

    /** Sets the source of the declarations this handler receives. */
    void setSource(Listenable source);

    /**
     * This is the read side of setSource. Callbacks that need the source must go through it, since
     * none of them receives it as an argument.
     */
    Listenable getSource();
}
