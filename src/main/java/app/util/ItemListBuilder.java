/*
 * Mutable builder for the ItemList5 protobuf message, following the GeneratedMessageLite pattern.
 * Getters read straight from the wrapped instance. Every mutator first calls copyOnWrite so that a
 * message already returned by build is left unchanged. It then delegates to a static ItemList5
 * helper and returns this for chaining.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class ItemListBuilder extends GeneratedMessageLite.Builder<
        ItemList5, ItemListBuilder> implements
        ItemList5OrBuilder {
    /**
     * The helper argument is ignored; this constructor only chains to the no-argument one.
     */
    public ItemListBuilder(BuilderHelper helperBuilder) {
        this();
    }
    /**
     * Starts from the default instance, which copyOnWrite replaces with a mutable copy before the
     * first change.
     */
    public ItemListBuilder() {
        super(ItemList5.getDefaultInstance());
    }


    @Override
    public List<TextPairMessage> getItemsList() {
        // The wrapper stops callers from changing the list outside the copy-on-write path.
        return Collections.unmodifiableList(
                instance.getItemsList());
    }
    @Override
    public int getItemsCount() {
        return instance.getItemsCount();
    }
    @Override
    public TextPairMessage getItems(int index) {
        return instance.getItems(index);
    }
    public ItemListBuilder setItem(
            int index, TextPairMessage value) {
        copyOnWrite();
        ItemList5.setItem(instance, index, value);
        return this;
    }
    public ItemListBuilder setItem(
            int index, MetadataBuilder builderForValue) {
        copyOnWrite();
        ItemList5.setItem(instance, index, builderForValue.build());
        return this;
    }
    public ItemListBuilder addItem(TextPairMessage value) {
        copyOnWrite();
        ItemList5.addItem(instance, value);
        return this;
    }
    /**
     * With an index, the value is inserted at that position and later items shift along; without
     * one, it is appended.
     */
    public ItemListBuilder addItem(
            int index, TextPairMessage value) {
        copyOnWrite();
        ItemList5.insertItem(instance, index, value);
        return this;
    }
    public ItemListBuilder addItem(
            MetadataBuilder builderForValue) {
        copyOnWrite();
        ItemList5.addItem(instance, builderForValue.build());
        return this;
    }
    public ItemListBuilder addItem(
            int index, MetadataBuilder builderForValue) {
        copyOnWrite();
        ItemList5.insertItem(instance, index, builderForValue.build());
        return this;
    }
    public ItemListBuilder addAllItems(
            Iterable<? extends TextPairMessage> values) {
        copyOnWrite();
        ItemList5.addAllItems(instance, values);
        return this;
    }
    public ItemListBuilder clearItems() {
        copyOnWrite();
        ItemList5.clearItems(instance);
        return this;
    }
    public ItemListBuilder removeItem(int index) {
        copyOnWrite();
        ItemList5.removeItem(instance, index);
        return this;
    }
}
