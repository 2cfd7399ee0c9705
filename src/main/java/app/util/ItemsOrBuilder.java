/*
 * Read accessors for a protobuf message's repeated list of string-pair items.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ItemsOrBuilder extends MessageLiteOrBuilder {
    StringPairMessage getItems(int i);

    int getItemsCount();

    List<StringPairMessage> getItemsList();
}
