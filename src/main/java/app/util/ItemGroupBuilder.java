/*
 * Collects an ItemGroup's items, source and tag through chained setters and passes them as they
 * are to its constructor in build().
 */
package app.util;

import java.util.Collections;
import java.util.List;

/** Builds an {@link ItemGroup}. */
public final class ItemGroupBuilder {
    /**
     * With no setter called, build() passes an empty list, Metadata.EMPTY and a null tag.
     */
    public List<GroupItem> items = Collections.emptyList();
    public Metadata source = Metadata.EMPTY;
    public Object tag;

    /**
     * The caller's list is stored as the field itself.
     */
    public ItemGroupBuilder setItems(List<GroupItem> items) {
        this.items = items;
        return this;
    }

    public ItemGroupBuilder setSource(Metadata source) {
        this.source = source;
        return this;
    }

    public ItemGroupBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public ItemGroup build() {
        return new ItemGroup(items, source, tag);
    }
}
