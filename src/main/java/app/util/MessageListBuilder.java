/*
 * Builds a protobuf-lite MetadataMessage that holds two repeated lists, RecordMessage items and
 * ItemMessage entries, plus a version. Reads go straight to the builder's current instance. Every
 * mutator first calls copyOnWrite, then passes the instance to a static MetadataMessage helper and
 * returns this for chaining. The variants that take a sub-builder call its build() at that moment,
 * so the message stores a snapshot; later changes to the sub-builder are not seen.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class MessageListBuilder extends GeneratedMessageLite.Builder<MetadataMessage, MessageListBuilder> implements ItemListOrBuilder {
   public MessageListBuilder() {
      // Starts from the shared default instance. The first copyOnWrite replaces it, so the default
      // itself is never edited.
      super(MetadataMessage.getDefaultInstance());
   }

   public MessageListBuilder(ConstructorMarker marker) {
      // The marker argument is ignored; the result matches the no-argument constructor.
      this();
   }

   @Override
   public List<RecordMessage> getItemOrBuilderList() {
      // The list is wrapped as unmodifiable, so it can only change through the mutators below,
      // each of which calls copyOnWrite first.
      return Collections.unmodifiableList(((MetadataMessage)this.instance).getItemOrBuilderList());
   }

   @Override
   public int getVersion() {
      return this.instance.getVersion();
   }

   @Override
   public RecordMessage getItemOrBuilder(int index) {
      return this.instance.getItemOrBuilder(index);
   }

   public MessageListBuilder insertItem(int index, RecordMessage value) {
      // copyOnWrite must run before the helper. Otherwise a message already returned by build()
      // could be changed in place through the shared instance.
      this.copyOnWrite();
      MetadataMessage.insertItem(this.instance, index, value);
      return this;
   }

   public MessageListBuilder insertItemBuilder(int index, RecordBuilder3 builderForValue) {
      this.copyOnWrite();
      // build() runs before the insert, so the stored item reflects the sub-builder as it is at
      // this call.
      MetadataMessage.insertItem(this.instance, index, builderForValue.build());
      return this;
   }

   public MessageListBuilder addItem(RecordMessage value) {
      this.copyOnWrite();
      MetadataMessage.addItem(this.instance, value);
      return this;
   }

   public MessageListBuilder setItem(int index, RecordMessage value) {
      this.copyOnWrite();
      MetadataMessage.setItem(this.instance, index, value);
      return this;
   }

   public MessageListBuilder addItemBuilder(RecordBuilder3 builderForValue) {
      this.copyOnWrite();
      MetadataMessage.addItem(this.instance, builderForValue.build());
      return this;
   }

   public MessageListBuilder setItemBuilder(int index, RecordBuilder3 builderForValue) {
      this.copyOnWrite();
      MetadataMessage.setItem(this.instance, index, builderForValue.build());
      return this;
   }

   public MessageListBuilder addAllItems(Iterable<? extends RecordMessage> values) {
      this.copyOnWrite();
      // All values go through a single copyOnWrite and a single helper call rather than one per
      // element.
      MetadataMessage.addAllItems(this.instance, values);
      return this;
   }

   public MessageListBuilder clearItems() {
      this.copyOnWrite();
      // Clears only the item list; the entry list and version are left as they are.
      MetadataMessage.clearItems(this.instance);
      return this;
   }

   public MessageListBuilder removeItem(int index) {
      this.copyOnWrite();
      MetadataMessage.removeItem(this.instance, index);
      return this;
   }

   @Override
   public List<ItemMessage> getItemsList() {
      // Uses the same unmodifiable wrapping as the item list, here for the separate entry list.
      return Collections.unmodifiableList(((MetadataMessage)this.instance).getItemsList());
   }

   @Override
   public int getItemCount() {
      return this.instance.getItemCount();
   }

   @Override
   public ItemMessage getItem(int index) {
      return this.instance.getItem(index);
   }

   public MessageListBuilder insertEntry(int index, ItemMessage value) {
      this.copyOnWrite();
      MetadataMessage.insertEntry(this.instance, index, value);
      return this;
   }

   public MessageListBuilder insertEntryBuilder(int index, IdMessageBuilder builderForValue) {
      this.copyOnWrite();
      // As with items, the sub-builder is built now and its current state is inserted at index.
      MetadataMessage.insertEntry(this.instance, index, builderForValue.build());
      return this;
   }

   public MessageListBuilder addEntry(ItemMessage value) {
      this.copyOnWrite();
      MetadataMessage.addEntry(this.instance, value);
      return this;
   }

   public MessageListBuilder setEntry(int index, ItemMessage value) {
      this.copyOnWrite();
      MetadataMessage.setEntry(this.instance, index, value);
      return this;
   }

   public MessageListBuilder addEntryBuilder(IdMessageBuilder builderForValue) {
      this.copyOnWrite();
      MetadataMessage.addEntry(this.instance, builderForValue.build());
      return this;
   }

   public MessageListBuilder setEntryBuilder(int index, IdMessageBuilder builderForValue) {
      this.copyOnWrite();
      MetadataMessage.setEntry(this.instance, index, builderForValue.build());
      return this;
   }

   public MessageListBuilder addAllEntries(Iterable<? extends ItemMessage> values) {
      this.copyOnWrite();
      MetadataMessage.addAllEntries(this.instance, values);
      return this;
   }

   public MessageListBuilder clearEntries() {
      this.copyOnWrite();
      // Clears only the entry list; the item list is left as it is.
      MetadataMessage.clearEntries(this.instance);
      return this;
   }

   public MessageListBuilder removeEntry(int index) {
      this.copyOnWrite();
      MetadataMessage.removeEntry(this.instance, index);
      return this;
   }
}
