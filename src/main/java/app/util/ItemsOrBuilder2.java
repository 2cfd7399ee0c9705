/*
 * Read access to a message's title and its repeated string items, each string also available as a
 * ByteString.
 */
package app.util;

import com.google.protobuf.ByteString;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemsOrBuilder2 extends MessageLiteOrBuilder {
    String getTitle();

    ByteString getTitleBytes();

    List<String> getItemList();

    int getItemCount();

    String getItem(int index);

    ByteString getItemBytes(int index);
}
