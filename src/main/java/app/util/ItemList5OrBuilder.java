/*
 * Read access to a protobuf lite message's repeated list of TextPairMessage items.
 */
package app.util;

import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemList5OrBuilder extends MessageLiteOrBuilder {
    List<TextPairMessage> getItemsList();

    int getItemsCount();

    TextPairMessage getItems(int i);
}
