/*
 * Read accessors shared by a protobuf message and its builder: a title and a description, each as
 * a String or raw ByteString, plus an indexed list of Item entries with a count.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ItemsOrBuilder3 extends MessageLiteOrBuilder {
    String getTitle();
    ByteString getTitleBytes();
    String getDescription();
    ByteString getDescriptionBytes();
    List<Item> getItemsList();
    Item getItems(int i);
    int getItemsCount();
}
