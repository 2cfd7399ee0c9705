/*
 * Protobuf-lite builder for SchemaMessage's repeated item list. The read methods delegate straight
 * to the builder's current instance. Every mutator first calls copyOnWrite so the instance belongs
 * only to this builder, then lets a static SchemaMessage helper change it, and returns this for
 * chaining.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class ItemListBuilder6
        extends GeneratedMessageLite.Builder<SchemaMessage, ItemListBuilder6> implements EntryListOrBuilder {
    /**
     * The access argument is not used; this only delegates to the no-arg constructor.
     */
    public ItemListBuilder6(SchemaMessageAccess access) {
        this();
    }

    public ItemListBuilder6() {
        // Starts from the default SchemaMessage instance. copyOnWrite takes a private copy before
        // the first change, so the shared default is never changed.
        super (SchemaMessage.defaultInstance());
    }

    @Override
    public List<SchemaItem> getEntriesList() {
        // Returned read-only, so the list can change only through this builder's mutators.
        return Collections.unmodifiableList(
                instance.getEntriesList());
    }

    @Override
    public int getEntriesCount() {
        return instance.getEntriesCount();
    }

    @Override
    public SchemaItem getEntries(int index) {
        // Reads the instance directly without copyOnWrite, so it sees every change made so far
        // through this builder.
        return instance.getEntries(index);
    }

    public ItemListBuilder6 setItem(
            int index, SchemaItem value) {
        copyOnWrite();
        SchemaMessage.setItemOf(instance, index, value);
        return this;
    }

    public ItemListBuilder6 setItemBuilder(
            int index, SchemaItemBuilder builderForValue) {
        copyOnWrite();
        // The nested builder is built at the time of this call, and the message it yields goes to
        // the same helper setItem uses.
        SchemaMessage.setItemOf(instance, index, builderForValue.build());
        return this;
    }

    public ItemListBuilder6 addItem(SchemaItem value) {
        copyOnWrite();
        SchemaMessage.addItemOf(instance, value);
        return this;
    }

    public ItemListBuilder6 addItemAt(
            int index, SchemaItem value) {
        copyOnWrite();
        // Goes through addItemAtOf with an index, whereas addItem goes through addItemOf with no
        // index.
        SchemaMessage.addItemAtOf(instance, index, value);
        return this;
    }

    public ItemListBuilder6 addItemBuilder(
            SchemaItemBuilder builderForValue) {
        copyOnWrite();
        SchemaMessage.addItemOf(instance, builderForValue.build());
        return this;
    }

    public ItemListBuilder6 addItemBuilderAt(
            int index, SchemaItemBuilder builderForValue) {
        copyOnWrite();
        SchemaMessage.addItemAtOf(instance, index, builderForValue.build());
        return this;
    }

    public ItemListBuilder6 addAllItems(
            Iterable<? extends SchemaItem> values) {
        copyOnWrite();
        SchemaMessage.addAllItemsOf(instance, values);
        return this;
    }

    public ItemListBuilder6 clearItems() {
        copyOnWrite();
        // Like every other mutator here, clearing calls copyOnWrite first, so clearing a fresh
        // builder leaves the shared default instance untouched.
        SchemaMessage.clearItemsOf(instance);
        return this;
    }

    public ItemListBuilder6 removeItem(int index) {
        copyOnWrite();
        SchemaMessage.removeItemOf(instance, index);
        return this;
    }

}
