/*
 * Protocol-buffers lite builder for ItemList4. Each read delegates straight to the current
 * instance. Each mutator first calls copyOnWrite, then passes instance to one of ItemList4's
 * static item helpers, and returns this so that calls can be chained.
 */
package app.util;

/**
 * Builder for {@link ItemList4}.
 */
public final class ItemListBuilder5 extends
    com.google.protobuf.GeneratedMessageLite.Builder<
        ItemList4, ItemListBuilder5> implements
    EntryListOrBuilder3 {
  /**
   * The marker is ignored.
   */
  public ItemListBuilder5(BuilderAccessMarker marker) {
    this();
  }

  public ItemListBuilder5() {
    // Editing starts from the shared default instance, which copyOnWrite copies before the first
    // change.
    super(ItemList4.getDefaultInstance());
  }


  @java.lang.Override
  public java.util.List<TypeDescriptor3> getEntriesList() {
    // Wrapping the list keeps callers from changing entries without going through copyOnWrite.
    return java.util.Collections.unmodifiableList(
        instance.getEntriesList());
  }

  @java.lang.Override
  public int getEntriesCount() {
    return instance.getEntriesCount();
  }

  @java.lang.Override
  public TypeDescriptor3 getEntries(int index) {
    return instance.getEntries(index);
  }

  public ItemListBuilder5 setItem(
      int index, TypeDescriptor3 value) {
    // Must precede the change, so that messages already built from this builder keep their old
    // contents.
    copyOnWrite();
    ItemList4.setItem(instance, index, value);
    return this;
  }

  public ItemListBuilder5 setItemBuilder(
      int index, ItemBuilder3 builderForValue) {
    copyOnWrite();
    // The nested builder is built here, so later edits to builderForValue are not seen by this
    // list.
    ItemList4.setItem(
        instance, index, builderForValue.build());
    return this;
  }

  public ItemListBuilder5 addItem(TypeDescriptor3 value) {
    copyOnWrite();
    ItemList4.addItem(instance, value);
    return this;
  }

  public ItemListBuilder5 addItemAt(
      int index, TypeDescriptor3 value) {
    copyOnWrite();
    ItemList4.addItemAt(instance, index, value);
    return this;
  }

  public ItemListBuilder5 addItemBuilder(
      ItemBuilder3 builderForValue) {
    copyOnWrite();
    ItemList4.addItem(instance, builderForValue.build());
    return this;
  }

  public ItemListBuilder5 addItemBuilderAt(
      int index, ItemBuilder3 builderForValue) {
    copyOnWrite();
    ItemList4.addItemAt(
        instance, index, builderForValue.build());
    return this;
  }

  public ItemListBuilder5 addAllItems(
      java.lang.Iterable<? extends TypeDescriptor3> values) {
    copyOnWrite();
    ItemList4.addAllItems(instance, values);
    return this;
  }

  public ItemListBuilder5 clearItems() {
    copyOnWrite();
    ItemList4.clearItems(instance);
    return this;
  }

  public ItemListBuilder5 removeItem(int index) {
    copyOnWrite();
    ItemList4.removeItem(instance, index);
    return this;
  }
}
