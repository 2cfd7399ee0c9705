/*
 * Forwards each MultiValueSource operation it overrides to the object returned by getDelegate.
 * getDelegate is called afresh on every operation, so a subclass decides where each call lands.
 * toString describes the wrapper by adding the delegate as one labelled field to a FormattedSink.
 */
package app.util;

import java.util.List;

public abstract class ForwardingWrapper extends MultiValueSource {
    @Override
    public void apply(EventHandler3 handler) {
        getDelegate().apply(handler);
    }

    @Override
    public void open() {
        getDelegate().open();
    }

    @Override
    public void finish() {
        getDelegate().finish();
    }

    @Override
    public List<ListEntry> getList() {
        return getDelegate().getList();
    }

    @Override
    public StreamKind getHeader() {
        return getDelegate().getHeader();
    }

    @Override
    public Channel getMatcher() {
        return getDelegate().getMatcher();
    }

    @Override
    public EventSink2 getFilter() {
        return getDelegate().getFilter();
    }

    @Override
    public Object getValue() {
        return getDelegate().getValue();
    }

    @Override
    public void setList(List<ListEntry> list) {
        getDelegate().setList(list);
    }

    /**
     * Called once per forwarded operation with no caching, so returning a different object changes
     * where later calls go.
     */
    public abstract MultiValueSource getDelegate();

    @Override
    public String toString() {
        FormattedSink sink = ContextHolder2.of(this);
        MultiValueSource delegate = getDelegate();
        short key = (short) (WrapperSeed.value() ^ 0xffff9ea5);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Each code point is shifted up by the WrapperSeed-derived key plus its index,
            // producing the field label used below.
            codes[i] = mapper.fromCode(key + i + mapper.toCode(codePoint));
            i++;
        }
        return sink.add(new String(codes, 0, i), delegate).toString();
    }
}
