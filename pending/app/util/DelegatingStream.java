/*
 * Forwards each StateHandler call it implements to the handler returned by delegate(), so a
 * subclass supplies only that method and may override single calls to change them. Every
 * forwarding method calls delegate() afresh instead of caching the result, so a subclass can
 * switch targets between calls and each call reaches the current one. toString describes this
 * object through StringDescriber and attaches the current delegate under a label that is built at
 * runtime from a key supplied by KeySupplier.
 */
package app.util;

import java.io.InputStream;

public abstract class DelegatingStream implements StateHandler {
    /**
     * The target for all forwarding below. It is queried once per forwarded call, and a null
     * result makes that call throw NullPointerException because the result is dereferenced without
     * a check.
     */
    public abstract StateHandler delegate();

    @Override
    public void setBufferSize(int s) {
        // The buffer size passes through unchanged; no range check happens here, so any limits are
        // the delegate's to enforce.
        StateHandler delegate = this.delegate();
        delegate.setBufferSize(s);
    }

    @Override
    public void setInput(InputStream is) {
        StateHandler del = this.delegate();
        del.setInput(is);
    }

    @Override
    public void flush() {
        StateHandler del = this.delegate();
        del.flush();
    }

    @Override
    public boolean isReady() {
        StateHandler del = this.delegate();
        return del.isReady();
    }

    @Override
    public void finish() {
        StateHandler del = this.delegate();
        del.finish();
    }

    @Override
    public void setListener(StreamWrapper s) {
        StateHandler del = this.delegate();
        del.setListener(s);
    }

    @Override
    public void setAutoFlush(boolean b) {
        StateHandler del = this.delegate();
        del.setAutoFlush(b);
    }

    @Override
    public void setCallback(RpcStatus s) {
        StateHandler del = this.delegate();
        del.setCallback(s);
    }

    @Override
    public void reset() {
        StateHandler del = this.delegate();
        del.reset();
    }

    @Override
    public void setName(String s) {
        StateHandler del = this.delegate();
        del.setName(s);
    }

    @Override
    public void setEnabled(boolean b) {
        StateHandler del = this.delegate();
        del.setEnabled(b);
    }

    @Override
    public void setFormat(NamedRegistry s) {
        StateHandler del = this.delegate();
        del.setFormat(s);
    }

    @Override
    public void setResultListener(ResultListener s) {
        StateHandler del = this.delegate();
        del.setResultListener(s);
    }

    @Override
    public void setTimeout(int s) {
        StateHandler del = this.delegate();
        del.setTimeout(s);
    }

    @Override
    public void setLevel(int s) {
        StateHandler del = this.delegate();
        del.setLevel(s);
    }

    @Override
    public void setRequest(Deadline s) {
        StateHandler del = this.delegate();
        del.setRequest(s);
    }

    /**
     * Returns the delegate's attributes directly; no value is kept or adjusted on this side.
     */
    @Override
    public StreamAttributes getOutput() {
        StateHandler del = this.delegate();
        return del.getOutput();
    }
    @Override
    public String toString() {
        // The description starts from this object, and the delegate is then added as a labelled
        // value.
        FormattedSink formattedSink = StringDescriber.of(this);
        StateHandler stateHandler = this.delegate();
        // The label is rebuilt on each call. Every code point from the cursor is mapped to its
        // Utf8Category value, reduced by a position key, and mapped back, so the result depends on
        // the runtime KeySupplier value.
        short short1 = (short) (KeySupplier.getKey() ^ 8195);
        // There is one slot per source character, and i3 ends as the count of filled slots.
        int[] i = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i3 = 0;
        // Decode the label under which the delegate is described
        while (charCursor.hasNext()) {
            int code = charCursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(code);
            int enc = cat.encodeValue(code);
            // The key changes with position: at index 3 it is short1 ^ 3, so equal source
            // characters give different results at different positions.
            int key = (short1 ^ i3);
            i[i3] = cat.decodeValue(enc - key);
            int i8 = 1;
            i3 += i8;
        }
        // Only the first i3 entries are used to build the label.
        String str = new String(i, 0, i3);
        // formatWith pairs the label with the delegate that was read at the top of this method.
        // The sink's toString produces the returned text.
        return formattedSink.formatWith(str, stateHandler).toString();
    }
    @Override
    public void setInterceptor(StreamInterceptor s) {
        // Like the other setters, this keeps no local copy of the interceptor, so a delegate
        // swapped in later does not receive it.
        StateHandler del = this.delegate();
        del.setInterceptor(s);
    }
}
