/*
 * Mutable builder for Record2 messages in protobuf-lite style. Every getter reads the builder's
 * current instance directly. Every mutator first calls copyOnWrite, then passes the instance to a
 * static Record2 helper and returns this, so calls can be chained. The copy step keeps any message
 * already produced by build() from changing when the builder is modified afterwards. The fields
 * fall into three groups: three strings with String and ByteString forms plus a long timestamp,
 * six singular message fields with has, set, merge and clear methods, and a repeated list of
 * AccountInfo items.
 */
package app.util;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Struct;

import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link Record2}.
 */
public final class RecordBuilder4 extends
      GeneratedMessageLite.Builder<Record2, RecordBuilder4> implements
      RecordOrBuilder2 {
   /**
    * The token is not read; this overload only delegates to the no-argument constructor, so both
    * constructors start in the same state.
    */
   public RecordBuilder4(BuilderToken token) {
      this();
   }

   public RecordBuilder4() {
      // Starts from Record2's default instance, so every field reads as its default value until a
      // setter changes it.
      super(Record2.defaultInstance());
   }

   @Override
   public String getTitle() {
      return instance.getTitle();
   }

   /**
    * Returns the same title as getTitle, in the UTF-8 encoded ByteString form that protobuf keeps
    * for string fields.
    */
   @Override
   public ByteString getTitleBytes() {
      return instance.getTitleBytes();
   }

   public RecordBuilder4 setTitle(
         String value) {
      // copyOnWrite must run before the Record2 helper; without it, a message returned earlier by
      // build() could share this instance and change along with it.
      copyOnWrite();
      Record2.setTitle(instance, value);
      return this;
   }

   public RecordBuilder4 clearTitle() {
      copyOnWrite();
      Record2.clearTitle(instance);
      return this;
   }

   /**
    * Takes the title as already-encoded bytes, so no conversion from String to bytes happens here.
    */
   public RecordBuilder4 setTitleBytes(
         ByteString value) {
      copyOnWrite();
      Record2.setTitleBytes(instance, value);
      return this;
   }

   @Override
   public String getDescription() {
      return instance.getDescription();
   }

   @Override
   public ByteString getDescriptionBytes() {
      return instance.getDescriptionBytes();
   }

   public RecordBuilder4 setDescription(
         String value) {
      copyOnWrite();
      Record2.setDescription(instance, value);
      return this;
   }

   /**
    * Resets the description to its default value; afterwards getDescription returns that default,
    * not null.
    */
   public RecordBuilder4 clearDescription() {
      copyOnWrite();
      Record2.clearDescription(instance);
      return this;
   }

   public RecordBuilder4 setDescriptionBytes(
         ByteString value) {
      copyOnWrite();
      Record2.setDescriptionBytes(instance, value);
      return this;
   }

   @Override
   public String getPath() {
      return instance.getPath();
   }

   @Override
   public ByteString getPathBytes() {
      return instance.getPathBytes();
   }

   public RecordBuilder4 setPath(
         String value) {
      copyOnWrite();
      Record2.setPath(instance, value);
      return this;
   }

   public RecordBuilder4 clearPath() {
      copyOnWrite();
      Record2.clearPath(instance);
      return this;
   }

   public RecordBuilder4 setPathBytes(
         ByteString value) {
      copyOnWrite();
      Record2.setPathBytes(instance, value);
      return this;
   }

   @Override
   public long getTimestamp() {
      return instance.getTimestamp();
   }

   /**
    * The timestamp is a primitive long, so it has no has method or ByteString form, and clearing
    * it restores its default.
    */
   public RecordBuilder4 setTimestamp(long value) {
      copyOnWrite();
      Record2.setTimestamp(instance, value);
      return this;
   }

   public RecordBuilder4 clearTimestamp() {
      copyOnWrite();
      Record2.clearTimestamp(instance);
      return this;
   }

   /**
    * In protobuf an unset message field reads as its default instance, so hasBody is the only way
    * to tell an unset body from one set to an empty Body.
    */
   @Override
   public boolean hasBody() {
      return instance.hasBody();
   }

   @Override
   public Body getBody() {
      return instance.getBody();
   }

   public RecordBuilder4 setBody(Body value) {
      copyOnWrite();
      Record2.setBody(instance, value);
      return this;
   }

   /**
    * Calls build() on the given builder right away, so later changes to that builder do not reach
    * this record unless setBody is called again.
    */
   public RecordBuilder4 setBody(
         BodyBuilder builderForValue) {
      copyOnWrite();
      Record2.setBody(instance, builderForValue.build());
      return this;
   }

   /**
    * Unlike setBody, this combines the given Body with one already present, following protobuf
    * merge rules, instead of replacing it outright.
    */
   public RecordBuilder4 mergeBody(Body value) {
      copyOnWrite();
      Record2.mergeBody(instance, value);
      return this;
   }

   /**
    * After clearing, hasBody returns false and getBody returns the default instance again.
    */
   public RecordBuilder4 clearBody() {
      copyOnWrite();
      Record2.clearBody(instance);
      return this;
   }

   @Override
   public boolean hasHeader() {
      return instance.hasHeader();
   }

   @Override
   public StringMessage getHeader() {
      return instance.getHeader();
   }

   public RecordBuilder4 setHeader(StringMessage value) {
      copyOnWrite();
      Record2.setHeader(instance, value);
      return this;
   }

   public RecordBuilder4 setHeader(
         MessageBuilder builderForValue) {
      copyOnWrite();
      Record2.setHeader(instance, builderForValue.build());
      return this;
   }

   public RecordBuilder4 mergeHeader(StringMessage value) {
      copyOnWrite();
      Record2.mergeHeader(instance, value);
      return this;
   }

   public RecordBuilder4 clearHeader() {
      copyOnWrite();
      Record2.clearHeader(instance);
      return this;
   }

   /**
    * Wraps the items in an unmodifiable view, so changes must go through the item mutators below,
    * which run copyOnWrite before touching the list.
    */
   @Override
   public List<AccountInfo> getItemsList() {
      return Collections.unmodifiableList(
            ((Record2) instance).getItemsList());
   }

   @Override
   public int getItemsCount() {
      return instance.getItemsCount();
   }

   /**
    * index counts from 0 and must be below getItemsCount().
    */
   @Override
   public AccountInfo getItems(int index) {
      return instance.getItems(index);
   }

   /**
    * Replaces the element at an existing index; with three items, setItems(1, x) replaces the
    * middle one and the count stays 3.
    */
   public RecordBuilder4 setItems(
         int index, AccountInfo value) {
      copyOnWrite();
      Record2.setItems(instance, index, value);
      return this;
   }

   public RecordBuilder4 setItems(
         int index, AccountInfoBuilder builderForValue) {
      copyOnWrite();
      Record2.setItems(instance, index, builderForValue.build());
      return this;
   }

   public RecordBuilder4 addItems(AccountInfo value) {
      copyOnWrite();
      Record2.addItems(instance, value);
      return this;
   }

   /**
    * Inserts at index and shifts later items up one place; with items [a, b], addItems(0, c)
    * leaves [c, a, b] and a count of 3.
    */
   public RecordBuilder4 addItems(
         int index, AccountInfo value) {
      copyOnWrite();
      Record2.addItems(instance, index, value);
      return this;
   }

   public RecordBuilder4 addItems(
         AccountInfoBuilder builderForValue) {
      copyOnWrite();
      Record2.addItems(instance, builderForValue.build());
      return this;
   }

   public RecordBuilder4 addItems(
         int index, AccountInfoBuilder builderForValue) {
      copyOnWrite();
      Record2.addItems(instance, index, builderForValue.build());
      return this;
   }

   /**
    * Appends every element of values, in iteration order, after the current items.
    */
   public RecordBuilder4 addAllItems(
         Iterable<? extends AccountInfo> values) {
      copyOnWrite();
      Record2.addAllItems(instance, values);
      return this;
   }

   public RecordBuilder4 clearItems() {
      copyOnWrite();
      Record2.clearItems(instance);
      return this;
   }

   /**
    * Removes one item and moves each later item down one place, so with [a, b, c], removeItems(0)
    * leaves [b, c].
    */
   public RecordBuilder4 removeItems(int index) {
      copyOnWrite();
      Record2.removeItems(instance, index);
      return this;
   }

   @Override
   public boolean hasSettings() {
      return instance.hasSettings();
   }

   @Override
   public Message2 getSettings() {
      return instance.getSettings();
   }

   public RecordBuilder4 setSettings(Message2 value) {
      copyOnWrite();
      Record2.setSettings(instance, value);
      return this;
   }

   public RecordBuilder4 setSettings(
         MessageBuilder5 builderForValue) {
      copyOnWrite();
      Record2.setSettings(instance, builderForValue.build());
      return this;
   }

   public RecordBuilder4 mergeSettings(Message2 value) {
      copyOnWrite();
      Record2.mergeSettings(instance, value);
      return this;
   }

   public RecordBuilder4 clearSettings() {
      copyOnWrite();
      Record2.clearSettings(instance);
      return this;
   }

   @Override
   public boolean hasMetadata() {
      return instance.hasMetadata();
   }

   /**
    * Metadata is a google.protobuf.Struct, a map from string keys to JSON-like values.
    */
   @Override
   public Struct getMetadata() {
      return instance.getMetadata();
   }

   public RecordBuilder4 setMetadata(Struct value) {
      copyOnWrite();
      Record2.setMetadata(instance, value);
      return this;
   }

   public RecordBuilder4 setMetadata(
         Struct.Builder builderForValue) {
      copyOnWrite();
      Record2.setMetadata(instance, builderForValue.build());
      return this;
   }

   public RecordBuilder4 mergeMetadata(Struct value) {
      copyOnWrite();
      Record2.mergeMetadata(instance, value);
      return this;
   }

   public RecordBuilder4 clearMetadata() {
      copyOnWrite();
      Record2.clearMetadata(instance);
      return this;
   }

   @Override
   public boolean hasDetails() {
      return instance.hasDetails();
   }

   /**
    * Details uses the same Struct type as metadata but is stored as a separate field.
    */
   @Override
   public Struct getDetails() {
      return instance.getDetails();
   }

   public RecordBuilder4 setDetails(Struct value) {
      copyOnWrite();
      Record2.setDetails(instance, value);
      return this;
   }

   public RecordBuilder4 setDetails(
         Struct.Builder builderForValue) {
      copyOnWrite();
      Record2.setDetails(instance, builderForValue.build());
      return this;
   }

   public RecordBuilder4 mergeDetails(Struct value) {
      copyOnWrite();
      Record2.mergeDetails(instance, value);
      return this;
   }

   public RecordBuilder4 clearDetails() {
      copyOnWrite();
      Record2.clearDetails(instance);
      return this;
   }

   @Override
   public boolean hasPayload() {
      return instance.hasPayload();
   }

   /**
    * Payload is a google.protobuf.Any, which carries a serialized message together with a type URL
    * naming its type.
    */
   @Override
   public Any getPayload() {
      return instance.getPayload();
   }

   public RecordBuilder4 setPayload(Any value) {
      copyOnWrite();
      Record2.setPayload(instance, value);
      return this;
   }

   public RecordBuilder4 setPayload(
         Any.Builder builderForValue) {
      copyOnWrite();
      Record2.setPayload(instance, builderForValue.build());
      return this;
   }

   public RecordBuilder4 mergePayload(Any value) {
      copyOnWrite();
      Record2.mergePayload(instance, value);
      return this;
   }

   public RecordBuilder4 clearPayload() {
      copyOnWrite();
      Record2.clearPayload(instance);
      return this;
   }
}
