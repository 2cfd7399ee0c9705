/*
 * Protobuf-lite builder for ItemListMessage that edits its repeated items field. Every mutator
 * calls copyOnWrite before handing the builder's instance to a static ItemListMessage helper, so a
 * message already built from this builder is not changed by later edits. Reads go straight to the
 * current instance, and getItemsList is wrapped as unmodifiable. The ItemMessageBuilder overloads
 * call build() on the given builder and store the resulting message.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class RepeatedMessageBuilder extends GeneratedMessageLite.Builder<ItemListMessage, RepeatedMessageBuilder>
   implements ItemListMessageOrBuilder {
   /**
    * The marker is ignored; it only selects this constructor.
    */
   public RepeatedMessageBuilder(BuilderAccessMarker marker) {
      this();
   }

   public RepeatedMessageBuilder() {
      // Starts from the default instance, which copyOnWrite copies before the first change.
      super(ItemListMessage.getDefaultInstance());
   }

   @Override
   public List<NamedValueMessage> getItemsList() {
      // The unmodifiable wrapper stops callers from editing items without going through
      // copyOnWrite.
      return Collections.unmodifiableList(((ItemListMessage)this.instance).getItemsList());
   }

   @Override
   public int getItemsCount() {
      return this.instance.getItemsCount();
   }

   @Override
   public NamedValueMessage getItems(int index) {
      return this.instance.getItems(index);
   }

   public RepeatedMessageBuilder setItem(int index, NamedValueMessage item) {
      this.copyOnWrite();
      ItemListMessage.setItems(this.instance, index, item);
      return this;
   }

   public RepeatedMessageBuilder setItem(int index, ItemMessageBuilder builder) {
      this.copyOnWrite();
      ItemListMessage.setItems(this.instance, index, builder.build());
      return this;
   }

   public RepeatedMessageBuilder addItem(NamedValueMessage item) {
      this.copyOnWrite();
      ItemListMessage.addItems(this.instance, item);
      return this;
   }

   public RepeatedMessageBuilder insertItem(int index, NamedValueMessage item) {
      this.copyOnWrite();
      ItemListMessage.addItemsAt(this.instance, index, item);
      return this;
   }

   public RepeatedMessageBuilder addItem(ItemMessageBuilder builder) {
      this.copyOnWrite();
      ItemListMessage.addItems(this.instance, builder.build());
      return this;
   }

   public RepeatedMessageBuilder insertItem(int index, ItemMessageBuilder builder) {
      this.copyOnWrite();
      ItemListMessage.addItemsAt(this.instance, index, builder.build());
      return this;
   }

   public RepeatedMessageBuilder addAllItems(Iterable<? extends NamedValueMessage> items) {
      this.copyOnWrite();
      ItemListMessage.addAllItems(this.instance, items);
      return this;
   }

   public RepeatedMessageBuilder clearItems() {
      this.copyOnWrite();
      ItemListMessage.clearItems(this.instance);
      return this;
   }

   public RepeatedMessageBuilder removeItem(int index) {
      this.copyOnWrite();
      ItemListMessage.removeItems(this.instance, index);
      return this;
   }
}
