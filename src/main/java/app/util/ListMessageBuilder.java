package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link NamedEntryList}.
 */
public final class ListMessageBuilder extends
    GeneratedMessageLite.Builder<NamedEntryList, ListMessageBuilder> implements NamedEntryListOrBuilder {
  public ListMessageBuilder(AccessMarker marker) {
    this();
  }

  public ListMessageBuilder() {
    super(NamedEntryList.defaultInstance());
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
    NamedEntryList.setName(instance, value);
    return this;
  }
  /**
   * @return This builder for chaining.
   */
  public ListMessageBuilder clearName() {
    copyOnWrite();
    NamedEntryList.clearName(instance);
    return this;
  }
  /**
   * @param value The bytes for name to set.
   * @return This builder for chaining.
   */
  public ListMessageBuilder setNameBytes(
      ByteString value) {
    copyOnWrite();
    NamedEntryList.setNameFromBytes(instance, value);
    return this;
  }

  @Override
  public List<NamedEntry> getItemsList() {
    return Collections.unmodifiableList(
        instance.getItemsList());
  }

  @Override
  public int getItemsCount() {
    return instance.getItemsCount();
  }

  @Override
  public NamedEntry getItems(int index) {
    return instance.getItems(index);
  }

  public ListMessageBuilder setItems(
      int index, NamedEntry value) {
    copyOnWrite();
    NamedEntryList.setEntry(instance, index, value);
    return this;
  }

  public ListMessageBuilder setItems(
      int index, NamedEntryBuilder builderForValue) {
    copyOnWrite();
    NamedEntryList.setEntry(instance, index, builderForValue.build());
    return this;
  }

  public ListMessageBuilder addItems(NamedEntry value) {
    copyOnWrite();
    NamedEntryList.addEntry(instance, value);
    return this;
  }

  public ListMessageBuilder addItems(
      int index, NamedEntry value) {
    copyOnWrite();
    NamedEntryList.insertEntry(instance, index, value);
    return this;
  }

  public ListMessageBuilder addItems(
      NamedEntryBuilder builderForValue) {
    copyOnWrite();
    NamedEntryList.addEntry(instance, builderForValue.build());
    return this;
  }

  /** Inserts the built entry at {@code index}. */
  public ListMessageBuilder setItems2(
      int index, NamedEntryBuilder builderForValue) {
    copyOnWrite();
    NamedEntryList.insertEntry(instance, index, builderForValue.build());
    return this;
  }

  public ListMessageBuilder addAllItems(
      Iterable<? extends NamedEntry> values) {
    copyOnWrite();
    NamedEntryList.addAllEntries(instance, values);
    return this;
  }

  public ListMessageBuilder clearItems() {
    copyOnWrite();
    NamedEntryList.clearEntries(instance);
    return this;
  }

  public ListMessageBuilder removeItems(int index) {
    copyOnWrite();
    NamedEntryList.removeEntry(instance, index);
    return this;
  }
}
