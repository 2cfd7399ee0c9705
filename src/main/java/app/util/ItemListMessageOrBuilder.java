/*
 * Read access to a protobuf lite message's repeated list of NamedValueMessage items, by index or
 * whole.
 */
package app.util;

import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemListMessageOrBuilder extends MessageLiteOrBuilder {
    List<NamedValueMessage> getItemsList();

    int getItemsCount();

    NamedValueMessage getItems(int index);
}
