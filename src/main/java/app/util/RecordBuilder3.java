/*
 * Protobuf-lite builder for RecordMessage. Getters read straight from the builder's current
 * instance. Every mutator calls copyOnWrite and then changes the instance through a static
 * RecordMessage helper, returning this so calls can be chained. The repeated items field has set,
 * add, insert, add-all, remove and clear forms, each taking either a ProviderInfo or a
 * ProviderInfoBuilder.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class RecordBuilder3 extends GeneratedMessageLite.Builder<RecordMessage, RecordBuilder3> implements TimeSeriesOrBuilder {
    /**
     * The tag argument is ignored; this only delegates to the no-argument constructor.
     */
    public RecordBuilder3(ConstructorTag tag) {
      this();
    }

    public RecordBuilder3() {
      // Starts from RecordMessage's default instance, which the first mutation copies before
      // changing anything.
      super(RecordMessage.getDefaultInstance());
    }

    @Override
    public String getName() {
      return instance.getName();
    }

    @Override
    public ByteString getNameBytes() {
      return instance.getNameBytes();
    }

    public RecordBuilder3 setName(
        String value) {
      // copyOnWrite comes before each mutation so that a message already returned by build() is
      // not altered by later setter calls.
      copyOnWrite();
      RecordMessage.setNameField(instance, value);
      return this;
    }

    public RecordBuilder3 clearName() {
      copyOnWrite();
      RecordMessage.clearNameField(instance);
      return this;
    }

    public RecordBuilder3 setNameBytes(
        ByteString value) {
      copyOnWrite();
      RecordMessage.setNameBytesField(instance, value);
      return this;
    }

    @Override
    public boolean hasNextPage() {
      return instance.hasNextPage();
    }

    @Override
    public boolean hasTotal() {
      return instance.hasTotal();
    }

    @Override
    public boolean getEnabled() {
      return instance.getEnabled();
    }

    public RecordBuilder3 setEnabled(boolean value) {
      copyOnWrite();
      RecordMessage.setEnabledField(instance, value);
      return this;
    }

    public RecordBuilder3 clearEnabled() {
      copyOnWrite();
      RecordMessage.clearEnabledField(instance);
      return this;
    }

    @Override
    public List<ProviderInfo> getItemsList() {
      // The list is wrapped read-only so callers cannot edit items without going through a mutator
      // and its copyOnWrite.
      return Collections.unmodifiableList(
          ((RecordMessage) instance).getItemsList());
    }

    @Override
    public int getItemsCount() {
      return instance.getItemsCount();
    }

    @Override
    public app.util.ProviderInfo getItems(int index) {
      return instance.getItems(index);
    }

    public RecordBuilder3 setItems(
        int index, app.util.ProviderInfo value) {
      copyOnWrite();
      // The index goes to RecordMessage unchecked here; any range check happens in the helper.
      RecordMessage.setItemField(instance, index, value);
      return this;
    }

    public RecordBuilder3 setItems(
        int index, ProviderInfoBuilder builderForValue) {
      copyOnWrite();
      // The value is built when this method is called, so later changes to builderForValue do not
      // reach this record.
      RecordMessage.setItemField(
          instance, index, builderForValue.build());
      return this;
    }

    public RecordBuilder3 addItems(app.util.ProviderInfo value) {
      copyOnWrite();
      RecordMessage.addItemField(instance, value);
      return this;
    }

    public RecordBuilder3 addItems(
        int index, app.util.ProviderInfo value) {
      copyOnWrite();
      RecordMessage.insertItemField(instance, index, value);
      return this;
    }

    public RecordBuilder3 addItems(
        ProviderInfoBuilder builderForValue) {
      copyOnWrite();
      RecordMessage.addItemField(
          instance, builderForValue.build());
      return this;
    }

    public RecordBuilder3 addItems(
        int index, ProviderInfoBuilder builderForValue) {
      copyOnWrite();
      RecordMessage.insertItemField(
          instance, index, builderForValue.build());
      return this;
    }

    public RecordBuilder3 addAllItems(
        Iterable<? extends app.util.ProviderInfo> values) {
      copyOnWrite();
      RecordMessage.addAllItemsField(instance, values);
      return this;
    }

    public RecordBuilder3 clearItems() {
      copyOnWrite();
      RecordMessage.clearItemsField(instance);
      return this;
    }

    public RecordBuilder3 removeItems(int index) {
      copyOnWrite();
      RecordMessage.removeItemField(instance, index);
      return this;
    }

	@Override
	public NamedValueMessage2 getLayout() {
		return instance.getLayout();
	}


	public RecordBuilder3 mergeValue(NamedValueMessage2 value) {
      copyOnWrite();
      RecordMessage.mergeValueField(instance, value);
      return this;
    }

    public RecordBuilder3 clearValue() {
      copyOnWrite();
      RecordMessage.clearValueField(instance);
      return this;
    }

    public RecordBuilder3 setValue(NamedValueMessage2 value) {
      copyOnWrite();
      RecordMessage.setValueField(instance, value);
      return this;
    }

    public RecordBuilder3 setValue(
        NamedValueBuilder builderForValue) {
      copyOnWrite();
      RecordMessage.setValueField(instance, builderForValue.build());
      return this;
    }
}
