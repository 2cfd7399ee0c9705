/*
 * Holds a protobuf-lite builder for ItemListMessage2. Reads go straight to the wrapped instance.
 * Each mutator calls copyOnWrite, passes the instance to a static helper on ItemListMessage2, and
 * returns this so calls can be chained. The overloads that take an ItemMessageBuilder call build
 * on it right away, so the list stores the built message and not the builder.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class ItemListBuilder8 extends GeneratedMessageLite.Builder<ItemListMessage2, ItemListBuilder8> implements ItemListOrBuilder {
	/**
	 * The registrar argument is ignored; construction is the same as the no-argument form.
	 */
	public ItemListBuilder8(ExtensionRegistrar4 registrar) {
		this();
	}

	public ItemListBuilder8() {
		// Starts from the shared default instance; copyOnWrite in the base builder gives this
		// builder its own copy before the first change.
		super(ItemListMessage2.getDefaultInstance());
	}

	@Override
	public List<ItemMessage> getItemsList() {
		// The unmodifiable view stops callers from changing the list without going through
		// copyOnWrite.
		return Collections.unmodifiableList(((ItemListMessage2) this.instance).getItemsList());
	}

	@Override
	public int getItemsCount() {
		return ((ItemListMessage2) this.instance).getItemsCount();
	}

	@Override
	public ItemMessage getItems(int index) {
		return ((ItemListMessage2) this.instance).getItems(index);
	}

	public ItemListBuilder8 insertItem(int index, ItemMessage item) {
		// copyOnWrite must come before the helper call, or the change could reach a message
		// already returned by build.
		copyOnWrite();
		ItemListMessage2.addItemAtStatic(
				(ItemListMessage2) this.instance, index, item);
		return this;
	}

	public ItemListBuilder8 insertItemBuilder(int index, ItemMessageBuilder builder) {
		copyOnWrite();
		ItemListMessage2.addItemAtStatic((ItemListMessage2) this.instance,
				index, (ItemMessage) builder.build());
		return this;
	}

	public ItemListBuilder8 addItem(ItemMessage item) {
		copyOnWrite();
		ItemListMessage2.addItemStatic((ItemListMessage2) this.instance,
				item);
		return this;
	}

	public ItemListBuilder8 setItem(int index, ItemMessage item) {
		copyOnWrite();
		ItemListMessage2.setItemStatic(
				(ItemListMessage2) this.instance, index, item);
		return this;
	}

	public ItemListBuilder8 addItemBuilder(ItemMessageBuilder builder) {
		copyOnWrite();
		ItemListMessage2.addItemStatic((ItemListMessage2) this.instance,
				(ItemMessage) builder.build());
		return this;
	}

	public ItemListBuilder8 setItemBuilder(int index, ItemMessageBuilder builder) {
		copyOnWrite();
		ItemListMessage2.setItemStatic(
				(ItemListMessage2) this.instance, index,
				(ItemMessage) builder.build());
		return this;
	}

	public ItemListBuilder8 addAllItems(Iterable<? extends ItemMessage> items) {
		copyOnWrite();
		ItemListMessage2.addAllItemsStatic(
				(ItemListMessage2) this.instance, items);
		return this;
	}

	public ItemListBuilder8 clearItems() {
		copyOnWrite();
		ItemListMessage2.clearItemsStatic(
				(ItemListMessage2) this.instance);
		return this;
	}

	public ItemListBuilder8 removeItem(int index) {
		copyOnWrite();
		ItemListMessage2.removeItemStatic(
				(ItemListMessage2) this.instance, index);
		return this;
	}
}
