package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class MessageBuilder6 extends
    GeneratedMessageLite.Builder<
        FooterMessage, MessageBuilder6> implements FooterMessageOrBuilder {
  public MessageBuilder6(ConstructorMarker unused) {
    this();
  }
  public MessageBuilder6() {
    super(FooterMessage.getDefaultInstance());
  }


  @Override
  public List<String> getItemsList() {
    return Collections.unmodifiableList(
        instance.getItemsList());
  }
  @Override
  public int getItemsCount() {
    return instance.getItemsCount();
  }/**
   * @param index The index of the element to return.
   * @return The items at the given index.
   */
  @Override
  public String getItem(int index) {
    return instance.getItem(index);
  }/**
   * @param index The index of the value to return.
   * @return The bytes of the items at the given index.
   */
  @Override
  public ByteString
      getItemBytes(int index) {
    return instance.getItemBytes(index);
  }/**
   * @param index The index to set the value at.
   * @param value The items to set.
   * @return This builder for chaining.
   */
  public MessageBuilder6 setItem(
      int index, String value) {
    copyOnWrite();
    FooterMessage.setItem(instance, index, value);
    return this;
  }/**
   * @param value The items to add.
   * @return This builder for chaining.
   */
  public MessageBuilder6 addItem(
      String value) {
    copyOnWrite();
    FooterMessage.addItem(instance, value);
    return this;
  }/**
   * @param values The items to add.
   * @return This builder for chaining.
   */
  public MessageBuilder6 addAllItems(
      Iterable<String> values) {
    copyOnWrite();
    FooterMessage.addAllItems(
        instance, values);
    return this;
  }/**
   * @return This builder for chaining.
   */
  public MessageBuilder6 clearItems() {
    copyOnWrite();
    FooterMessage.clearItems(instance);
    return this;
  }/**
   * @param value The bytes of the items to add.
   * @return This builder for chaining.
   */
  public MessageBuilder6 addItemBytes(
      ByteString value) {
    copyOnWrite();
    FooterMessage.addItemBytes(instance, value);
    return this;
  }


  @Override
  public List<ConfigMessage3> getMessagesList() {
    return Collections.unmodifiableList(
        instance.getMessagesList());
  }
  @Override
  public int getMessagesCount() {
    return instance.getMessagesCount();
  }
  @Override
  public ConfigMessage3 getMessages(int index) {
    return instance.getMessages(index);
  }
  public MessageBuilder6 setMessages(
      int index, ConfigMessage3 value) {
    copyOnWrite();
    FooterMessage.setMessages(instance, index, value);
    return this;
  }
  public MessageBuilder6 setMessagesBuilder(
      int index, ConfigMessage3Builder builderForValue) {
    copyOnWrite();
    FooterMessage.setMessages(instance, index, builderForValue.build());
    return this;
  }
  public MessageBuilder6 addMessages(ConfigMessage3 value) {
    copyOnWrite();
    FooterMessage.addMessages(instance, value);
    return this;
  }
  public MessageBuilder6 insertMessages(
      int index, ConfigMessage3 value) {
    copyOnWrite();
    FooterMessage.insertMessages(instance, index, value);
    return this;
  }
  public MessageBuilder6 addMessagesBuilder(
      ConfigMessage3Builder builderForValue) {
    copyOnWrite();
    FooterMessage.addMessages(instance, builderForValue.build());
    return this;
  }
  public MessageBuilder6 insertMessagesBuilder(
      int index, ConfigMessage3Builder builderForValue) {
    copyOnWrite();
    FooterMessage.insertMessages(instance, index, builderForValue.build());
    return this;
  }
  public MessageBuilder6 addAllMessages(
      Iterable<? extends ConfigMessage3> values) {
    copyOnWrite();
    FooterMessage.addAllMessages(
        instance, values);
    return this;
  }
  public MessageBuilder6 clearMessages() {
    copyOnWrite();
    FooterMessage.clearMessages(instance);
    return this;
  }
  public MessageBuilder6 removeMessages(int index) {
    copyOnWrite();
    FooterMessage.removeMessages(instance, index);
    return this;
  }


  @Override
  public String getTitle() {
    return instance.getTitle();
  }/**
   * @return The bytes for title.
   */
  @Override
  public ByteString
      getTitleBytes() {
    return instance.getTitleBytes();
  }/**
   * @param value The title to set.
   * @return This builder for chaining.
   */
  public MessageBuilder6 setTitle(
      String value) {
    copyOnWrite();
    FooterMessage.setTitle(instance, value);
    return this;
  }/**
   * @return This builder for chaining.
   */
  public MessageBuilder6 clearTitle() {
    copyOnWrite();
    FooterMessage.clearTitle(instance);
    return this;
  }/**
   * @param value The bytes for title to set.
   * @return This builder for chaining.
   */
  public MessageBuilder6 setTitleBytes(
      ByteString value) {
    copyOnWrite();
    FooterMessage.setTitleBytes(instance, value);
    return this;
  }
}
