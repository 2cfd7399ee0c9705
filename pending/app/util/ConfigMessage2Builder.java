/*
 * Mutable builder for a ConfigMessage2 that reads through to the wrapped instance and edits its
 * two repeated lists, read as items and entries and written as nodes and edges, by delegating to
 * static mutators on ConfigMessage2. Every mutator first calls copyOnWrite(), so a message already
 * returned by build() is not changed, then returns this for chaining. The list getters return
 * unmodifiable views, so callers can change contents only through the builder methods.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class ConfigMessage2Builder extends GeneratedMessageLite.Builder<ConfigMessage2, ConfigMessage2Builder> implements ItemListOrBuilder5 {
    /**
     * The marker parameter is never read; construction is the same as the no-argument constructor.
     */
    public ConfigMessage2Builder(AccessMarker marker) {
        this();
    }

    public ConfigMessage2Builder() {
        // Starts from the empty default instance; the first mutation copies it through copyOnWrite
        // before anything is changed.
        super(ConfigMessage2.getDefaultInstance());
    }

    @Override // app.util.ItemListOrBuilder5
    public List<NodeEntry> getItemList() {
        // Wrapped as unmodifiable so callers can't edit the instance's list directly and skip
        // copyOnWrite.
        return Collections.unmodifiableList(((ConfigMessage2) this.instance).getItemList());
    }

    @Override // app.util.ItemListOrBuilder5
    public int getItemCount() {
        return this.instance.getItemCount();
    }

    @Override // app.util.ItemListOrBuilder5
    public NodeEntry getItem(int i) {
        return this.instance.getItem(i);
    }

    public ConfigMessage2Builder setNodes(int i, NodeEntry entry) {
        // Must come before the mutation; without it the change could land on a message already
        // handed out by build().
        copyOnWrite();
        ConfigMessage2.setNodes(this.instance, i, entry);
        return this;
    }

    public ConfigMessage2Builder setNodes(int i, EntryBuilder2 builder) {
        copyOnWrite();
        // The builder is built at call time, and the entry stored is whatever build() returns
        // then.
        ConfigMessage2.setNodes(this.instance, i, builder.build());
        return this;
    }

    public ConfigMessage2Builder addNodes(NodeEntry entry) {
        copyOnWrite();
        ConfigMessage2.addNodes(this.instance, entry);
        return this;
    }

    public ConfigMessage2Builder addNodes(int i, NodeEntry entry) {
        copyOnWrite();
        // The indexed add goes to insertNodes rather than addNodes, so position i is passed
        // through.
        ConfigMessage2.insertNodes(this.instance, i, entry);
        return this;
    }

    public ConfigMessage2Builder addNodes(EntryBuilder2 builder) {
        copyOnWrite();
        ConfigMessage2.addNodes(this.instance, builder.build());
        return this;
    }

    public ConfigMessage2Builder addNodes(int i, EntryBuilder2 builder) {
        copyOnWrite();
        ConfigMessage2.insertNodes(this.instance, i, builder.build());
        return this;
    }

    /**
     * Adds the whole iterable after a single copyOnWrite call.
     */
    public ConfigMessage2Builder addAllNodes(Iterable<? extends NodeEntry> iterable) {
        copyOnWrite();
        ConfigMessage2.addAllNodes(this.instance, iterable);
        return this;
    }

    public ConfigMessage2Builder clearNodes() {
        copyOnWrite();
        ConfigMessage2.clearNodes(this.instance);
        return this;
    }

    /**
     * No bounds check here; an invalid index is left to ConfigMessage2.removeNodes.
     */
    public ConfigMessage2Builder removeNodes(int i) {
        copyOnWrite();
        ConfigMessage2.removeNodes(this.instance, i);
        return this;
    }

    @Override // app.util.ItemListOrBuilder5
    public List<EdgeEntry> getEntryList() {
        // Same unmodifiable-view rule as getItemList, applied to the entry list.
        return Collections.unmodifiableList(((ConfigMessage2) this.instance).getEntryList());
    }

    @Override // app.util.ItemListOrBuilder5
    public int getEntryCount() {
        return this.instance.getEntryCount();
    }

    @Override // app.util.ItemListOrBuilder5
    public EdgeEntry getEntry(int i) {
        return this.instance.getEntry(i);
    }

    /**
     * The edge mutators mirror the node ones: copyOnWrite first, then delegate, then return this.
     */
    public ConfigMessage2Builder setEdges(int i, EdgeEntry entry) {
        copyOnWrite();
        ConfigMessage2.setEdges(this.instance, i, entry);
        return this;
    }

    public ConfigMessage2Builder setEdges(int i, EdgeEntryBuilder builder) {
        copyOnWrite();
        ConfigMessage2.setEdges(this.instance, i, builder.build());
        return this;
    }

    public ConfigMessage2Builder addEdges(EdgeEntry entry) {
        copyOnWrite();
        ConfigMessage2.addEdges(this.instance, entry);
        return this;
    }

    public ConfigMessage2Builder addEdges(int i, EdgeEntry entry) {
        copyOnWrite();
        ConfigMessage2.insertEdges(this.instance, i, entry);
        return this;
    }

    public ConfigMessage2Builder addEdges(EdgeEntryBuilder builder) {
        copyOnWrite();
        ConfigMessage2.addEdges(this.instance, builder.build());
        return this;
    }

    public ConfigMessage2Builder addEdges(int i, EdgeEntryBuilder builder) {
        copyOnWrite();
        ConfigMessage2.insertEdges(this.instance, i, builder.build());
        return this;
    }

    public ConfigMessage2Builder addAllEdges(Iterable<? extends EdgeEntry> iterable) {
        copyOnWrite();
        ConfigMessage2.addAllEdges(this.instance, iterable);
        return this;
    }

    public ConfigMessage2Builder clearEdges() {
        copyOnWrite();
        ConfigMessage2.clearEdges(this.instance);
        return this;
    }

    public ConfigMessage2Builder removeEdges(int i) {
        copyOnWrite();
        ConfigMessage2.removeEdges(this.instance, i);
        return this;
    }
}
