/*
 * Builds IdMessage values with the protobuf-lite builder pattern. Each getter reads the wrapped
 * instance inherited from GeneratedMessageLite.Builder. Each setter, clearer, adder or remover
 * first calls copyOnWrite, then forwards to the same-named method on instance and returns this, so
 * calls can be chained. The message has five string fields, each with a String and a ByteString
 * form, and one repeated list of IdItem.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class IdMessageBuilder
    extends GeneratedMessageLite.Builder<
        IdMessage,
        IdMessageBuilder>
    implements
    IdMessageOrBuilder {
    /**
     * The parent argument is ignored. This constructor only delegates to the no-argument one.
     */
    public IdMessageBuilder(BuilderParent parent) {
      this();
    }
    public IdMessageBuilder() {
      // Starts from IdMessage's default instance. The mutators below therefore all call
      // copyOnWrite before they touch instance.
      super(IdMessage.getDefaultInstance());
    }


    @Override
    public String getId() {
      return instance.getId();
    }
    @Override
    public ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * Each string field gets the same three mutators: a String setter, a ByteString setter and a
     * clearer. All of them go through copyOnWrite.
     */
    public IdMessageBuilder setId(
        String value) {
      this.copyOnWrite();
      instance.setId(value);
      return this;
    }
    public IdMessageBuilder clearId() {
      this.copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * Sets the same field as setId, given as a ByteString instead of a String.
     */
    public IdMessageBuilder setIdBytes(
        ByteString value) {
      this.copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }

    /**
     * The fields two to five repeat the id pattern exactly, so adding a field means copying all
     * five methods of one group.
     */
    @Override
    public String getFieldTwo() {
      return instance.getFieldTwo();
    }
    @Override
    public ByteString
        getFieldTwoBytes() {
      return instance.getFieldTwoBytes();
    }
    public IdMessageBuilder setFieldTwo(
        String value) {
      this.copyOnWrite();
      instance.setFieldTwo(value);
      return this;
    }
    public IdMessageBuilder clearFieldTwo() {
      this.copyOnWrite();
      instance.clearFieldTwo();
      return this;
    }
    public IdMessageBuilder setFieldTwoBytes(
        ByteString value) {
      this.copyOnWrite();
      instance.setFieldTwoBytes(value);
      return this;
    }

    @Override
    public String getFieldThree() {
      return instance.getFieldThree();
    }
    @Override
    public ByteString
        getFieldThreeBytes() {
      return instance.getFieldThreeBytes();
    }
    public IdMessageBuilder setFieldThree(
        String value) {
      this.copyOnWrite();
      instance.setFieldThree(value);
      return this;
    }
    public IdMessageBuilder clearFieldThree() {
      this.copyOnWrite();
      instance.clearFieldThree();
      return this;
    }
    public IdMessageBuilder setFieldThreeBytes(
        ByteString value) {
      this.copyOnWrite();
      instance.setFieldThreeBytes(value);
      return this;
    }

    @Override
    public String getFieldFour() {
      return instance.getFieldFour();
    }
    @Override
    public ByteString
        getFieldFourBytes() {
      return instance.getFieldFourBytes();
    }
    public IdMessageBuilder setFieldFour(
        String value) {
      this.copyOnWrite();
      instance.setFieldFour(value);
      return this;
    }
    public IdMessageBuilder clearFieldFour() {
      this.copyOnWrite();
      instance.clearFieldFour();
      return this;
    }
    public IdMessageBuilder setFieldFourBytes(
        ByteString value) {
      this.copyOnWrite();
      instance.setFieldFourBytes(value);
      return this;
    }

    @Override
    public String getFieldFive() {
      return instance.getFieldFive();
    }
    @Override
    public ByteString
        getFieldFiveBytes() {
      return instance.getFieldFiveBytes();
    }
    public IdMessageBuilder setFieldFive(
        String value) {
      this.copyOnWrite();
      instance.setFieldFive(value);
      return this;
    }
    public IdMessageBuilder clearFieldFive() {
      this.copyOnWrite();
      instance.clearFieldFive();
      return this;
    }
    public IdMessageBuilder setFieldFiveBytes(
        ByteString value) {
      this.copyOnWrite();
      instance.setFieldFiveBytes(value);
      return this;
    }

    /**
     * Returns an unmodifiable view, so callers cannot edit the items list without copyOnWrite.
     * Changes must go through the methods below.
     */
    @Override
    public List<IdItem> getItemsList() {
      return Collections.unmodifiableList(
          instance.getItemsList());
    }
    @Override
    public int getItemsCount() {
      return instance.getItemsCount();
    }
    /**
     * Index handling, including out-of-range indexes, is left to IdMessage.getItems.
     */
    @Override
    public IdItem getItems(int index) {
      return instance.getItems(index);
    }
    public IdMessageBuilder setItems(
        int index, IdItem value) {
      this.copyOnWrite();
      instance.setItems(index, value);
      return this;
    }
    /**
     * Calls build on builderForValue at call time and stores the resulting IdItem at index.
     */
    public IdMessageBuilder setItems(
        int index, StringFieldBuilder builderForValue) {
      this.copyOnWrite();
      instance.setItems(index, builderForValue.build());
      return this;
    }
    /**
     * Appends to the end of the list. The overloads with an index insert at that position instead.
     */
    public IdMessageBuilder addItems(IdItem value) {
      this.copyOnWrite();
      instance.addItems(value);
      return this;
    }
    public IdMessageBuilder addItems(
        int index, IdItem value) {
      this.copyOnWrite();
      instance.addItems(index, value);
      return this;
    }
    /**
     * Builds the value from builderForValue before it is appended, as setItems does.
     */
    public IdMessageBuilder addItems(
        StringFieldBuilder builderForValue) {
      this.copyOnWrite();
      instance.addItems(builderForValue.build());
      return this;
    }
    public IdMessageBuilder addItems(
        int index, StringFieldBuilder builderForValue) {
      this.copyOnWrite();
      instance.addItems(index, builderForValue.build());
      return this;
    }
    /**
     * Adds every element of values in iteration order through IdMessage.addAllItems.
     */
    public IdMessageBuilder addAllItems(
        Iterable<? extends IdItem> values) {
      this.copyOnWrite();
      instance.addAllItems(values);
      return this;
    }
    public IdMessageBuilder clearItems() {
      this.copyOnWrite();
      instance.clearItems();
      return this;
    }
    /**
     * Removes the item at index. The items after it move down by one position.
     */
    public IdMessageBuilder removeItems(int index) {
      this.copyOnWrite();
      instance.removeItems(index);
      return this;
    }
  }
