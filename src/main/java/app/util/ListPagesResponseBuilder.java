/*
 * Mutable builder for a PageResponse message holding a repeated list of Page items and a next-page
 * token string. Reads go straight to the builder's current instance, while every mutator first
 * calls copyOnWrite(), then delegates to a static PageResponse helper and returns this for
 * chaining. The copy step matters because protobuf lite builders share their instance with
 * messages they have already built; without it, a later add or set would alter a message handed
 * out earlier.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class ListPagesResponseBuilder extends
        GeneratedMessageLite.Builder<PageResponse, ListPagesResponseBuilder> implements PagedResponseOrBuilder {
    @Override
    public List<Page> getCollectionIdsList() {
        // The view blocks callers from editing the list directly, so every change must pass
        // through the copyOnWrite() mutators below.
        return Collections.unmodifiableList(
                instance.getCollectionIdsList());
    }
    @Override
    public int getCollectionIdsCount() {
        return instance.getCollectionIdsCount();
    }
    @Override
    public Page getCollectionId(int index) {
        return instance.getCollectionId(index);
    }
    public ListPagesResponseBuilder setPages(
            int index, Page value) {
        copyOnWrite();
        PageResponse.setItem(instance, index, value);
        return this;
    }
    public ListPagesResponseBuilder setPages(
            int index, ModelBuilder builderForValue) {
        copyOnWrite();
        // build() runs now, so later edits to builderForValue do not reach the stored item.
        PageResponse.setItem(instance, index, builderForValue.build());
        return this;
    }
    public ListPagesResponseBuilder addPages(Page value) {
        copyOnWrite();
        PageResponse.addItem(instance, value);
        return this;
    }
    /**
     * Inserts at index, shifting later items right; setPages instead replaces the item already at
     * index.
     */
    public ListPagesResponseBuilder addPagesAt(
            int index, Page value) {
        copyOnWrite();
        PageResponse.insertItem(instance, index, value);
        return this;
    }
    public ListPagesResponseBuilder addPages(
            ModelBuilder builderForValue) {
        copyOnWrite();
        PageResponse.addItem(instance, builderForValue.build());
        return this;
    }
    public ListPagesResponseBuilder addPagesAt(
            int index, ModelBuilder builderForValue) {
        copyOnWrite();
        PageResponse.insertItem(instance, index, builderForValue.build());
        return this;
    }
    public ListPagesResponseBuilder addAllPages(
            Iterable<? extends Page> values) {
        copyOnWrite();
        PageResponse.addAllItems(instance, values);
        return this;
    }
    public ListPagesResponseBuilder clearPages() {
        copyOnWrite();
        PageResponse.clearItems(instance);
        return this;
    }
    public ListPagesResponseBuilder removePages(int index) {
        copyOnWrite();
        PageResponse.removeItem(instance, index);
        return this;
    }

    /**
     * The marker is ignored; it only selects this overload, which behaves like the no-argument
     * constructor.
     */
    public ListPagesResponseBuilder(AccessMarker marker) {
        this();
    }

    public ListPagesResponseBuilder() {
        // Starts from the shared default instance, which copyOnWrite() copies before the first
        // change.
        super(PageResponse.getDefaultInstance());
    }
    @Override
    public String getNextPageToken() {
        return instance.getNextPageToken();
    }
    @Override
    public ByteString
    getNextPageTokenBytes() {
        return instance.getNextPageTokenBytes();
    }
    public ListPagesResponseBuilder setNextPageToken(
            String value) {
        copyOnWrite();
        PageResponse.setNextPageToken(instance, value);
        return this;
    }
    public ListPagesResponseBuilder clearNextPageToken() {
        copyOnWrite();
        PageResponse.clearNextPageToken(instance);
        return this;
    }
    public ListPagesResponseBuilder setNextPageTokenBytes(
            ByteString value) {
        copyOnWrite();
        PageResponse.setNextPageTokenBytes(instance, value);
        return this;
    }


}
