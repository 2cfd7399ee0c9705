/*
 * Read accessors for a repeated list of StringListRecord items, in the protobuf style that both a
 * message and its builder implement.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ItemListOrBuilder6 extends MessageLiteOrBuilder {
    StringListRecord getItem(int i);

    int getItemCount();

    List<StringListRecord> getItemList();
}
