/*
 * Builder for an ExtensionMessage that holds a repeated TreeNode2 items list and an optional flag.
 * Reads go straight to the current instance. Every mutator first calls copyOnWrite, then passes
 * the change to a static ExtensionMessage helper, and returns this for chaining. Without
 * copyOnWrite, a change could reach a message that was already built from this builder.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link ExtensionMessage}.
 */
public  final class ItemListBuilder4 extends
    GeneratedMessageLite.Builder<
        ExtensionMessage, ItemListBuilder4>
    implements
    ExtensionMessageOrBuilder {
  /**
   * The BuilderAccess argument is ignored; this constructor acts like the no-argument one.
   */
  public ItemListBuilder4(BuilderAccess access) {
    this();
  }

  public ItemListBuilder4() {
    // Starts from the default instance, so the items list is empty and the flag is unset until a
    // mutator runs.
    super(ExtensionMessage.getDefaultInstance());
  }

  @Override
  public List<TreeNode2> getItemsList() {
    // Returns a read-only view, so callers cannot change the list without going through
    // copyOnWrite.
    return Collections.unmodifiableList(
        instance.getItemsList());
  }
  @Override
  public int getItemsCount() {
    return instance.getItemsCount();
  }
  @Override
  public TreeNode2 getItems(int index) {
    return instance.getItems(index);
  }
  public ItemListBuilder4 setItems(
      int index, TreeNode2 value) {
    copyOnWrite();
    ExtensionMessage.setItem(instance, index, value);
    return this;
  }
  /**
   * The given builder is built right away, so later changes to that builder are not reflected in
   * this one.
   */
  public ItemListBuilder4 setItemsBuilder(
      int index,
      ResourceEntryBuilder builderForValue) {
    copyOnWrite();
    ExtensionMessage.setItem(instance, index, builderForValue.build());
    return this;
  }
  public ItemListBuilder4 addItems(TreeNode2 value) {
    copyOnWrite();
    ExtensionMessage.addItem(instance, value);
    return this;
  }
  public ItemListBuilder4 insertItems(int index, TreeNode2 value) {
    copyOnWrite();
    ExtensionMessage.insertItem(instance, index, value);
    return this;
  }
  public ItemListBuilder4 addItemsBuilder(
      ResourceEntryBuilder builderForValue) {
    copyOnWrite();
    ExtensionMessage.addItem(instance, builderForValue.build());
    return this;
  }
  public ItemListBuilder4 insertItemsBuilder(
      int index,
      ResourceEntryBuilder builderForValue) {
    copyOnWrite();
    ExtensionMessage.insertItem(instance, index, builderForValue.build());
    return this;
  }
  public ItemListBuilder4 addAllItems(
      Iterable<? extends TreeNode2> values) {
    copyOnWrite();
    ExtensionMessage.addAllItems(instance, values);
    return this;
  }
  public ItemListBuilder4 clearItems() {
    copyOnWrite();
    ExtensionMessage.clearItems(instance);
    return this;
  }
  public ItemListBuilder4 removeItems(int index) {
    copyOnWrite();
    ExtensionMessage.removeItem(instance, index);
    return this;
  }

  /**
   * Reports whether the flag has been set, not its value.
   */
  @Override
  public boolean hasFlag() {
    return instance.hasFlag();
  }
  public ItemListBuilder4 setFlag(boolean value) {
    copyOnWrite();
    ExtensionMessage.setFlag(instance, value);
    return this;
  }
  public ItemListBuilder4 clearFlag() {
    copyOnWrite();
    ExtensionMessage.clearFlag(instance);
    return this;
  }
}
