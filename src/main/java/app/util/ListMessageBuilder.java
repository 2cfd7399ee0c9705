/*
 * Protobuf-lite builder for ItemHandle, holding a name and a repeated list of EntryMessage items.
 * Getters read straight from the builder's current instance. Every mutator first calls
 * copyOnWrite, so a message built earlier is not changed, then hands the edit to a static
 * ItemHandle helper and returns this for chaining.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link ItemHandle}.
 */
public final class ListMessageBuilder extends
    GeneratedMessageLite.Builder<ItemHandle, ListMessageBuilder> implements ItemHandleOrBuilder {
  /**
   * The marker argument is ignored; this only runs the no-argument constructor.
   */
  public ListMessageBuilder(AccessMarker marker) {
    this();
  }

  public ListMessageBuilder() {
    // Starts from ItemHandle's default instance, which copyOnWrite copies before the first change.
    super(ItemHandle.getDefault());
  }
  /**
   * @return The name.
   */
  @Override
  public String getName() {
    return instance.getName();
  }
  /**
   * @return The bytes for name.
   */
  @Override
  public ByteString
      getNameBytes() {
    return instance.getNameBytes();
  }
  /**
   * @param value The name to set.
   * @return This builder for chaining.
   */
  public ListMessageBuilder setName(
      String value) {
    copyOnWrite();
    ItemHandle.doSetName(instance, value);
    return this;
  }
  /**
   * @return This builder for chaining.
   */
  public ListMessageBuilder clearName() {
    copyOnWrite();
    ItemHandle.doResetName(instance);
    return this;
  }
  /**
   * @param value The bytes for name to set.
   * @return This builder for chaining.
   */
  public ListMessageBuilder setNameBytes(
      ByteString value) {
    copyOnWrite();
    ItemHandle.doSetNameBytes(instance, value);
    return this;
  }

  @Override
  public List<EntryMessage> getItemsList() {
    // The list is wrapped read-only, so items can be changed only through the builder's own
    // methods.
    return Collections.unmodifiableList(
        instance.getItemsList());
  }

  @Override
  public int getItemsCount() {
    return instance.getItemsCount();
  }

  @Override
  public EntryMessage getItems(int index) {
    return instance.getItems(index);
  }

  public ListMessageBuilder setItems(
      int index, EntryMessage value) {
    copyOnWrite();
    // Replaces the entry at index through doSetEntryAt, unlike addItems(int, ...) and setItems2,
    // which insert through doInsertEntryAt.
    ItemHandle.doSetEntryAt(instance, index, value);
    return this;
  }

  public ListMessageBuilder setItems(
      int index, EntryBuilder2 builderForValue) {
    copyOnWrite();
    // build() runs at call time, so the list gets what the builder held at that moment.
    ItemHandle.doSetEntryAt(instance, index, builderForValue.build());
    return this;
  }

  public ListMessageBuilder addItems(EntryMessage value) {
    copyOnWrite();
    ItemHandle.doAppendEntry(instance, value);
    return this;
  }

  public ListMessageBuilder addItems(
      int index, EntryMessage value) {
    copyOnWrite();
    ItemHandle.doInsertEntryAt(instance, index, value);
    return this;
  }

  public ListMessageBuilder addItems(
      EntryBuilder2 builderForValue) {
    copyOnWrite();
    // Appends at the end through doAppendEntry, like addItems(EntryMessage), after building the
    // value.
    ItemHandle.doAppendEntry(instance, builderForValue.build());
    return this;
  }

  /** Inserts the built entry at {@code index}. */
  public ListMessageBuilder setItems2(
      int index, EntryBuilder2 builderForValue) {
    copyOnWrite();
    ItemHandle.doInsertEntryAt(instance, index, builderForValue.build());
    return this;
  }

  public ListMessageBuilder addAllItems(
      Iterable<? extends EntryMessage> values) {
    copyOnWrite();
    ItemHandle.doAddAllEntries(instance, values);
    return this;
  }

  public ListMessageBuilder clearItems() {
    copyOnWrite();
    ItemHandle.doClearEntries(instance);
    return this;
  }

  public ListMessageBuilder removeItems(int index) {
    copyOnWrite();
    ItemHandle.doRemoveEntryAt(instance, index);
    return this;
  }
}
