/*
 * Read accessors for a protobuf message's repeated item field: the whole list, one item by index,
 * and the count.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ItemListOrBuilder4 extends
        MessageLiteOrBuilder {

    List<ItemHandle>
    getItemList();

    ItemHandle getItem(int index);

    int getItemCount();
}
