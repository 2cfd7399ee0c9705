/*
 * Protobuf-lite builder for FilterMessage, which has two repeated ProfileMessage fields, items and
 * segments. Getters read the builder's current instance. Each mutator first calls copyOnWrite,
 * then applies the matching static FilterMessage mutator to the instance and returns this for
 * chaining. Overloads taking a StringListBuilder2 call build at that moment, so later edits to
 * that builder do not change the stored element.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class ItemListBuilder2 extends GeneratedMessageLite.Builder<FilterMessage, ItemListBuilder2> implements FilterMessageOrBuilder {
    /**
     * The marker argument is ignored. This just runs the no-arg constructor.
     */
    public ItemListBuilder2(ConstructorMarker marker) {
        this();
    }

    public ItemListBuilder2() {
        // Starts from FilterMessage's default instance, so both lists begin empty.
        super(FilterMessage.getDefaultInstance());
    }

    @Override
    public List<ProfileMessage> getItemsList() {
        // Returns a read-only view, so callers cannot change the list through it.
        return Collections.unmodifiableList(((FilterMessage) this.instance).getItemsList());
    }

    @Override
    public int getItemsCount() {
        return this.instance.getItemsCount();
    }

    @Override
    public ProfileMessage getItem(int index) {
        return this.instance.getItem(index);
    }


    public ItemListBuilder2 setItem(int index, ProfileMessage value) {
        // copyOnWrite must come before any change. Per GeneratedMessageLite, it copies the
        // instance when needed so that messages already built from this builder are not altered.
        copyOnWrite();
        FilterMessage.setItem(this.instance, index, value);
        return this;
    }


    public ItemListBuilder2 setItem(int index, StringListBuilder2 builderForValue) {
        copyOnWrite();
        FilterMessage.setItem(this.instance, index, builderForValue.build());
        return this;
    }


    public ItemListBuilder2 addItem(ProfileMessage value) {
        copyOnWrite();
        // Appends at the end of items. The indexed overload inserts at the given position instead.
        FilterMessage.addItem(this.instance, value);
        return this;
    }


    public ItemListBuilder2 addItem(int index, ProfileMessage value) {
        copyOnWrite();
        FilterMessage.insertItem(this.instance, index, value);
        return this;
    }


    public ItemListBuilder2 addItem(StringListBuilder2 builderForValue) {
        copyOnWrite();
        FilterMessage.addItem(this.instance, builderForValue.build());
        return this;
    }


    public ItemListBuilder2 addItem(int index, StringListBuilder2 builderForValue) {
        copyOnWrite();
        FilterMessage.insertItem(this.instance, index, builderForValue.build());
        return this;
    }


    public ItemListBuilder2 addAllItems(Iterable<? extends ProfileMessage> values) {
        copyOnWrite();
        // Adds every element of values in one call, after a single copyOnWrite.
        FilterMessage.addAllItems(this.instance, values);
        return this;
    }


    public ItemListBuilder2 clearItems() {
        copyOnWrite();
        // Empties items only. Segments are left unchanged.
        FilterMessage.clearItems(this.instance);
        return this;
    }


    public ItemListBuilder2 removeItem(int index) {
        copyOnWrite();
        FilterMessage.removeItem(this.instance, index);
        return this;
    }

    @Override
    public List<ProfileMessage> getSegmentsList() {
        // Read-only view of segments, like the one for items.
        return Collections.unmodifiableList(((FilterMessage) this.instance).getSegmentsList());
    }

    @Override
    public int getSegmentsCount() {
        return this.instance.getSegmentsCount();
    }

    @Override
    public ProfileMessage getSegment(int index) {
        return this.instance.getSegment(index);
    }


    public ItemListBuilder2 setSegment(int index, ProfileMessage value) {
        copyOnWrite();
        // Replaces the segment at index. The insert overloads below call insertSegment rather than
        // setSegment.
        FilterMessage.setSegment(this.instance, index, value);
        return this;
    }


    public ItemListBuilder2 setSegment(int index, StringListBuilder2 builderForValue) {
        copyOnWrite();
        FilterMessage.setSegment(this.instance, index, builderForValue.build());
        return this;
    }


    public ItemListBuilder2 addSegment(ProfileMessage value) {
        copyOnWrite();
        FilterMessage.addSegment(this.instance, value);
        return this;
    }


    public ItemListBuilder2 addSegment(int index, ProfileMessage value) {
        copyOnWrite();
        FilterMessage.insertSegment(this.instance, index, value);
        return this;
    }


    public ItemListBuilder2 addSegment(StringListBuilder2 builderForValue) {
        copyOnWrite();
        FilterMessage.addSegment(this.instance, builderForValue.build());
        return this;
    }


    public ItemListBuilder2 addSegment(int index, StringListBuilder2 builderForValue) {
        copyOnWrite();
        FilterMessage.insertSegment(this.instance, index, builderForValue.build());
        return this;
    }


    public ItemListBuilder2 addAllSegments(Iterable<? extends ProfileMessage> values) {
        copyOnWrite();
        FilterMessage.addAllSegments(this.instance, values);
        return this;
    }


    public ItemListBuilder2 clearSegments() {
        copyOnWrite();
        // Empties segments only. Items are left unchanged.
        FilterMessage.clearSegments(this.instance);
        return this;
    }


    public ItemListBuilder2 removeSegment(int index) {
        copyOnWrite();
        FilterMessage.removeSegment(this.instance, index);
        return this;
    }
}
