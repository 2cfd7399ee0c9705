/*
 * Abstract base whose optional accessors throw UnsupportedOperationException unless a subclass
 * overrides them, while open, getHeader and finish must be implemented. getSingle builds on
 * getList, so it works only in subclasses that supply a list.
 */
package app.util;

import java.util.List;

public abstract class MultiValueSource {

    public void visitNode(EventHandler3 handler) {
        throw new UnsupportedOperationException(StringDecoderC.decodeStringShift("", (short) (AppSeedSource.getSeed() ^ 0xffffb2d6)));
    }

    // Returns the only item; the list must hold exactly one.
    public final Target2 getSingle() {
        List<Target2> list = getList();
        // checkState fails for an empty list or for one with two or more items, passing the list
        // along for the failure message.
        Checks.checkState(list.size() == 1, KeyNameLookupD.decodeWithKeys("", (short) (MersenneTwister.getSeedInt() ^ 0xffff81b3), (short) (MersenneTwister.getSeedInt() ^ 0xffffeeac)), list);
        return list.get(0);
    }

    public List<Target2> getList() {
        throw new UnsupportedOperationException();
    }

    public Channel getMatcher() {
        throw new UnsupportedOperationException();
    }

    public EventSink2 getFilter() {
        throw new UnsupportedOperationException();
    }

    public void setList(List<Target2> list) {
        throw new UnsupportedOperationException();
    }

    public Object getValue() {
        throw new UnsupportedOperationException();
    }

    public abstract void open();

    public abstract Metadata getHeader();

    public abstract void finish();
}
