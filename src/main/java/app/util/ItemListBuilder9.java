/*
 * Edits the repeated item list of a HeaderMessage through the protobuf-lite builder pattern. Reads
 * go straight to the wrapped instance. Each mutator first calls copyOnWrite so the instance is not
 * shared with messages already built, then delegates to a static HeaderMessage helper and returns
 * this for chaining.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class ItemListBuilder9 extends GeneratedMessageLite.Builder<HeaderMessage, ItemListBuilder9>
    implements ItemListOrBuilder6 {
  /**
   * The marker is ignored; this only runs the default constructor.
   */
  public ItemListBuilder9(AccessMarker marker) {
    this();
  }

  public ItemListBuilder9() {
    super(HeaderMessage.getDefaultInstance());
  }

  @Override
  public List<StringListRecord> getItemList() {
    // Callers get a read-only view, so changes must go through the mutators below.
    return Collections.unmodifiableList(instance.getItemList());
  }

  @Override
  public int getItemCount() {
    return instance.getItemCount();
  }

  @Override
  public StringListRecord getItem(int index) {
    return instance.getItem(index);
  }

  public ItemListBuilder9 setItem(int index, StringListRecord value) {
    copyOnWrite();
    HeaderMessage.setItem(instance, index, value);
    return this;
  }

  public ItemListBuilder9 setItemBuilder(
      int index, StringListBuilder3 builderForValue) {
    copyOnWrite();
    // builderForValue is built at call time, and its current contents are stored as the item.
    HeaderMessage.setItem(instance, index, builderForValue.build());
    return this;
  }

  public ItemListBuilder9 addItem(StringListRecord value) {
    copyOnWrite();
    HeaderMessage.addItem(instance, value);
    return this;
  }

  public ItemListBuilder9 insertItem(int index, StringListRecord value) {
    copyOnWrite();
    HeaderMessage.insertItem(instance, index, value);
    return this;
  }

  public ItemListBuilder9 addItemBuilder(StringListBuilder3 builderForValue) {
    copyOnWrite();
    HeaderMessage.addItem(instance, builderForValue.build());
    return this;
  }

  public ItemListBuilder9 insertItemBuilder(
      int index, StringListBuilder3 builderForValue) {
    copyOnWrite();
    HeaderMessage.insertItem(instance, index, builderForValue.build());
    return this;
  }

  public ItemListBuilder9 addAllItems(
      Iterable<? extends StringListRecord> values) {
    copyOnWrite();
    HeaderMessage.addAllItems(instance, values);
    return this;
  }

  public ItemListBuilder9 clearItems() {
    copyOnWrite();
    HeaderMessage.clearItems(instance);
    return this;
  }

  public ItemListBuilder9 removeItem(int index) {
    copyOnWrite();
    HeaderMessage.removeItem(instance, index);
    return this;
  }
}
