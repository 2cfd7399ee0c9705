/*
 * Read accessors for a protobuf list message: items by index or as a list, their count, a
 * RecordMessage per index, and a version.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ItemListOrBuilder extends MessageLiteOrBuilder {
    ItemMessage getItem(int index);

    int getItemCount();

    List<ItemMessage> getItemsList();

    RecordMessage getItemOrBuilder(int index);

    List<RecordMessage> getItemOrBuilderList();

    int getVersion();
}
