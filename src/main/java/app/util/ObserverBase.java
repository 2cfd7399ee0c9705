/*
 * Passes each call event (start, half-close, cancel, complete) on to whatever listener the
 * subclass's delegate() returns, asking for it afresh on every event; toString describes this
 * object through ContextHolder2 with the delegate as a labelled field.
 */
package app.util;

/**
 * {@link CallListener} that forwards all calls to another listener.
 */
public abstract class ObserverBase<ReqT> extends CallListener<ReqT> {

    /**
     * Called once per forwarded event, so a subclass may return a different listener over time.
     */
    public abstract CallListener<?> delegate();

    @Override
    public void onHalfClose() {
        delegate().onHalfClose();
    }

    @Override
    public void onCancel() {
        delegate().onCancel();
    }

    @Override
    public void onStart() {
        delegate().onStart();
    }

    @Override
    public void onComplete() {
        delegate().onComplete();
    }

    @Override
    public String toString() {
        // The label is built from codes derived from key and step, which come from
        // KeySeedSource.seedValue().
        DescriptionBuilder builder = ContextHolder2.describe(this);
        CallListener<?> listener = delegate();
        short key = (short) (KeySeedSource.seedValue() ^ 0xffffeed1);
        short step = (short) (KeySeedSource.seedValue() ^ 0xffffb037);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasMore()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes[index] = codec.encode(key + index + codec.decode(ch) + step);
            index++;
        }
        return builder
                .add(new String(codes, 0, index), listener)
                .toString();
    }
}
