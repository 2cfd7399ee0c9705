/*
 * Receives a stream of session events and forwards each one unchanged to an optional delegate,
 * dropping it when no delegate is set. Names passed to onEntryDeclared are also recorded in a
 * lazily created map, and accepts answers from that map. onStart marks a new run: it first
 * notifies the owning registry with this handler, then clears the recorded names, then forwards.
 * The source object and the delegate are plain fields set and read through their accessors, with
 * no synchronization.
 */
package app.util;

import java.util.HashMap;

/**
 * Forwards events to a callback and remembers the names passed to
 * {@link #onEntryDeclared}, which {@link #accepts} looks up.
 */
public final class DelegatingSessionHandler implements CombinedContract, StringMatcher2 {

    /**
     * Receives this handler through notifyListeners at the start of each run.
     */
    public final ListenerRegistry owner;
    public Listenable sessionInfo;
    /**
     * May be null; every forwarding method checks it, so events are silently dropped while no
     * delegate is set.
     */
    public SessionCallbackB delegate;
    /**
     * Stays null until the first onEntryDeclared, so accepts must check for null as well as
     * contents.
     */
    public HashMap seenKeys = null;

    public DelegatingSessionHandler(final ListenerRegistry schedulerRegistry1) {
        owner = schedulerRegistry1;
    }

    @Override
    public void onSourceStart(final String filePath, final SourceLocator baseUri, final String typeUri, final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onSourceStart(filePath, baseUri, typeUri, editor);
        }
    }

    @Override
    public void onText(final ByteSource3 dataSource, final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onText(dataSource, editor);
        }
    }

    @Override
    public void onClose(final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onClose(editor);
        }
    }

    @Override
    public void onValueDeclared(final String dataName, final ByteSource3 dataSource1, final ByteSource3 dataSource2, final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onValueDeclared(dataName, dataSource1, dataSource2, editor);
        }
    }

    @Override
    public void setListener(final SessionCallbackB delegate1) {
        // Replacing the delegate takes effect for the next event; passing null turns forwarding
        // off.
        delegate = delegate1;
    }

    @Override
    public void onLocatorStart(final SourceLocator uri_1, final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onLocatorStart(uri_1, editor);
        }
    }

    @Override
    public void onEntryDeclared(final String charset, final SourceLocator baseUri, final String typeUri, final AttributePayload editor) throws WrappedException5 {
        if (seenKeys == null) {
            seenKeys = new HashMap();
        }
        // Key and value are the same string, and a repeated name just overwrites itself. Names are
        // recorded even when no delegate is set. HashMap allows a null key, so a null name is
        // recorded too.
        seenKeys.put(charset, charset);
        if (delegate != null) {
            delegate.onEntryDeclared(charset, baseUri, typeUri, editor);
        }
    }

    @Override
    public void onSectionStart(final short n, final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onSectionStart(n, editor);
        }
    }

    @Override
    public void onFinish(final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onFinish(editor);
        }
    }

    @Override
    public Listenable getSource() {
        return sessionInfo;
    }

    @Override
    public void onExtraText(final ByteSource3 dataSource, final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onExtraText(dataSource, editor);
        }
    }

    @Override
    public void onNamedText(final String dataName, final ByteSource3 dataSource, final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onNamedText(dataName, dataSource, editor);
        }
    }

    @Override
    public void onComplete(final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onComplete(editor);
        }
    }

    @Override
    public boolean accepts(final String key) {
        // Returns false before any name is declared and again right after onStart until names are
        // declared anew.
        return seenKeys != null && seenKeys.containsKey(key);
    }

    @Override
    public boolean rejects(final String key) {
        // Always false, whatever the key.
        return false;
    }

    @Override
    public void onNameStart(final String dataName, final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onNameStart(dataName, editor);
        }
    }

    @Override
    public void setSource(final Listenable locator) {
        sessionInfo = locator;
    }

    @Override
    public void onFieldDeclared(final String methodNamespace, final String kind, final String __new, final String[] local, final String token, final ByteSource3 options, final ByteSource3 data,
                    final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onFieldDeclared(methodNamespace, kind, __new, local, token, options, data, editor);
        }
    }

    @Override
    public void onNamePair(final String targetNm, final String qualifiedNm, final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onNamePair(targetNm, qualifiedNm, editor);
        }
    }

    @Override
    public void onStringPair(final String systemId, final String inCharset, final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onStringPair(systemId, inCharset, editor);
        }
    }

    @Override
    public void onNamedLocator(final String document, final SourceLocator templateUri, final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onNamedLocator(document, templateUri, editor);
        }
    }

    @Override
    public void onNameEnd(final String name, final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onNameEnd(name, editor);
        }
    }

    @Override
    public void onLocatorDeclared(final String name, final SourceLocator templateUri, final AttributePayload editor) throws WrappedException5 {
        if (delegate != null) {
            delegate.onLocatorDeclared(name, templateUri, editor);
        }
    }

    @Override
    public void onStart(final ByteBuffer2 kcBuffer, final AttributePayload editor) throws WrappedException5 {
        // The owner is notified before clearing, so at that moment accepts still reports the names
        // from the previous run.
        owner.notifyListeners(this);
        if (seenKeys != null && !seenKeys.isEmpty()) {
            seenKeys.clear();
        }
        if (delegate != null) {
            delegate.onStart(kcBuffer, editor);
        }
    }

    @Override
    public SessionCallbackB getListener() {
        return delegate;
    }

    @Override
    public void onEnd(final AttributePayload context1) throws WrappedException5 {
        if (delegate != null) {
            delegate.onEnd(context1);
        }
    }

}
