package app.util;

import java.util.List;

public final class EntryList {
    public final List<Entry<TimedSegments>> entries;

    public final boolean last;

    public EntryList(List<Entry<TimedSegments>> entries, boolean last) {
        this.entries = Preconditions6.immutableCopy(entries);
        this.last = last;
    }
}
