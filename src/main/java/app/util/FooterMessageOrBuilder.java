/*
 * Read access that FooterMessage implements: the string items, the ConfigMessage3 messages and the
 * title, with each string also available as UTF-8 bytes and each list read by index or count.
 */
package app.util;

import com.google.protobuf.ByteString;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FooterMessageOrBuilder extends MessageLiteOrBuilder {
    List<String> getItemsList();

    int getItemsCount();

    String getItem(int index);

    ByteString getItemBytes(int index);

    List<ConfigMessage3> getMessagesList();

    int getMessagesCount();

    ConfigMessage3 getMessages(int index);

    String getTitle();

    ByteString getTitleBytes();
}
