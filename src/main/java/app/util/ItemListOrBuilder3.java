/*
 * Read access to a protobuf lite message's repeated list of Item2 entries.
 */
package app.util;

import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemListOrBuilder3 extends MessageLiteOrBuilder {
    List<Item2> getItemList();

    int getItemCount();

    Item2 getItem(int index);
}
