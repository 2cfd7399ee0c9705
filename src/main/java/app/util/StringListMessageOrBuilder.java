/*
 * Read accessors for a message with eight single texts, a count and two text lists.
 * StringListMessage implements them, and each Bytes variant gives the UTF-8 bytes of its String
 * twin.
 */
package app.util;

import com.google.protobuf.ByteString;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StringListMessageOrBuilder extends MessageLiteOrBuilder {
    ByteString getFifthBytes();

    String getFifthString();

    int getCount();

    ByteString getFirstBytes();

    String getFirstString();

    ByteString getFourthBytes();

    String getFourthString();

    ByteString getSecondBytes();

    String getSecondString();

    ByteString getSeventhBytes();

    String getSeventhString();

    ByteString getSixthBytes();

    String getSixthString();

    ByteString getThirdBytes();

    String getThirdString();

    /**
     * This is the size of getList only.
     */
    int getListCount();

    String getLastString();

    ByteString getLastBytes();

    List<String> getList();

    String getListItem(int index);

    ByteString getListItemBytes(int index);

    List<String> getAllItems();

    /**
     * This is the size of getAllItems, not getList.
     */
    int getItemCount();

    String getItemAt(int index);

    ByteString getItemBytesAt(int index);
}
