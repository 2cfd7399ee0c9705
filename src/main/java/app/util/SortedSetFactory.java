package app.util;

import java.util.TreeSet;

public class SortedSetFactory implements SetFactory {
    public final SetSource source;

    public SortedSetFactory(SetSource setSource) {
        this.source = setSource;
    }

    @Override
    public Object newSet() {
        return new TreeSet<>();
    }
}
