package app.util;

/** Walks the entries (constant and count) of the enum constants that an enum multiset counts. */
public class EntryIterator3 extends IndexIterator<MultisetEntry> {

    public final EnumCountMultiset multiset;

    public EntryIterator3(EnumCountMultiset multiset) {
        super(multiset);
        this.multiset = multiset;
    }

    @Override
    public MultisetEntry valueAt(int index) {
        return new EnumConstantEntry(this, index);
    }
}
