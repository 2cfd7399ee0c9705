/*
 * Base for event callbacks: it extends AbstractXmlParser, built with a Resolver2, and answers the
 * SessionCallbackB and StateListener callbacks. Most hooks have empty bodies, so an event that a
 * subclass does not override is simply dropped. The rest are abstract and must be written by each
 * concrete subclass. Any callback may throw WrappedException5 to report failure to whatever code
 * dispatches it.
 */
package app.util;

public abstract class AbstractCallbackHandler extends AbstractXmlParser implements SessionCallbackB, StateListener {
    /**
     * Public and never assigned here, so whichever code sets it owns its value. It is separate
     * from getSession/setSession, which work with ResultHolder3.
     */
    public SessionHandle session;

    /**
     * The resolver only goes to the AbstractXmlParser constructor; this class keeps no copy of it.
     */
    public AbstractCallbackHandler(Resolver2 resolver2) {
        super(resolver2);
    }

    /**
     * Empty body: the event is ignored unless a subclass overrides it, so overriding is optional
     * for every hook written this way.
     */
    public void onName(String str) throws WrappedException5 {
    }

    public void onText(String str) throws WrappedException5 {
    }

    public void onStart() throws WrappedException5 {
    }

    public void onStop() throws WrappedException5 {
    }

    /**
     * Abstract: every concrete subclass must supply this handler, unlike the empty hooks around
     * it.
     */
    @Override
    public abstract void onOpen(AttributePayload attributePayload) throws WrappedException5;

    @Override
    public abstract void onAlert(short code, AttributePayload attributePayload) throws WrappedException5;

    @Override
    public abstract void onAlertNamed(String str, AttributePayload attributePayload) throws WrappedException5;

    @Override
    public abstract void onBegin(AttributePayload attributePayload) throws WrappedException5;

    @Override
    public abstract void onClose(AttributePayload attributePayload) throws WrappedException5;

    @Override
    public abstract void onEnd(AttributePayload attributePayload) throws WrappedException5;

    @Override
    public abstract void onError(AttributePayload attributePayload) throws WrappedException5;

    @Override
    public abstract void onFinalize(AttributePayload attributePayload) throws WrappedException5;

    @Override
    public abstract void onNamedEnd(String str, AttributePayload attributePayload) throws WrappedException5;

    /**
     * Timeouts are ignored by default; a subclass that needs to react must override this.
     */
    @Override
    public void onTimeout(AttributePayload attributePayload) throws WrappedException5 {
    }

    @Override
    public abstract void onNamedEvent(String str, AttributePayload attributePayload) throws WrappedException5;

    @Override
    public void onNamedPayload(String str, ByteSource3 byteSource3, AttributePayload attributePayload) throws WrappedException5 {
    }

    @Override
    public void onLocalLocator(String str, SourceLocator sourceLocator, AttributePayload attributePayload) throws WrappedException5 {
    }

    public void onNsAlert(String str, AttributePayload attributePayload) throws WrappedException5 {
    }

    @Override
    public void onFinish(AttributePayload attributePayload) throws WrappedException5 {
    }

    @Override
    public void onRetry(AttributePayload attributePayload) throws WrappedException5 {
    }

    @Override
    public abstract void onTriple(String str, SourceLocator sourceLocator, String str2, AttributePayload attributePayload) throws WrappedException5;

    public void onComplete() throws WrappedException5 {
    }

    @Override
    public void onBytes(ByteBuffer2 byteBuffer2, AttributePayload attributePayload) throws WrappedException5 {
    }

    @Override
    public void onDualPayload(String str, ByteSource3 byteSource3, ByteSource3 byteSource32, AttributePayload attributePayload) throws WrappedException5 {
    }

    @Override
    public void onEventEnd(AttributePayload attributePayload) throws WrappedException5 {
    }

    @Override
    public void onFullEvent(String str, String str2, String str3, String[] strArr, String str4, ByteSource3 byteSource3, ByteSource3 byteSource32, AttributePayload attributePayload) throws WrappedException5 {
    }

    @Override
    public void onLocator(SourceLocator sourceLocator, AttributePayload attributePayload) throws WrappedException5 {
    }

    public void onPair(String str, String str2) throws WrappedException5 {
    }

    @Override
    public abstract void onPairEnd(String str, String str2, AttributePayload attributePayload) throws WrappedException5;

    @Override
    public void onPayloadPair(ByteSource3 byteSource3, AttributePayload attributePayload) throws WrappedException5 {
    }

    public void onQuad(String str, String str2, String str3, String str4) throws WrappedException5 {
    }

    public void onNamedCode(String str, short code) throws WrappedException5 {
    }

    @Override
    public void onNamedOnly(String str, AttributePayload attributePayload) throws WrappedException5 {
    }

    @Override
    public void onLocated(String str, SourceLocator sourceLocator, AttributePayload attributePayload) throws WrappedException5 {
    }

    @Override
    public abstract void onPayloadEvent(ByteSource3 byteSource3, AttributePayload attributePayload) throws WrappedException5;

    @Override
    public void onStringPair(String str, String str2, AttributePayload attributePayload) throws WrappedException5 {
    }

    @Override
    public void onShortEvent(short code, AttributePayload attributePayload) throws WrappedException5 {
    }

    @Override
    public void onTripleNamed(String str, SourceLocator sourceLocator, String str2, AttributePayload attributePayload) throws WrappedException5 {
    }

    /**
     * Returns null unless overridden, so callers must check for null before using the result.
     */
    public PendingCall getPendingCall() {
        return null;
    }

    /**
     * Storage for the listenable is left to subclasses; this class holds no field for it.
     */
    @Override
    public abstract Listenable getListenable();

    /**
     * This session is a ResultHolder3 kept by the subclass, not the SessionHandle field above.
     */
    @Override
    public abstract ResultHolder3 getSession();

    /**
     * State changes carry a short code plus attributes and have no default handling.
     */
    @Override
    public abstract void onStateChange(short code, AttributePayload attributePayload) throws WrappedException5;

    /**
     * Error and status codes are ignored unless a subclass overrides these hooks.
     */
    public void onErrorCode(short code) throws WrappedException5 {
    }

    public void onStatusCode(short code) throws WrappedException5 {
    }

    @Override
    public abstract void setListenable(Listenable listenable);

    @Override
    public abstract void setSession(ResultHolder3 resultHolder3);
}
