/*
 * Declares the read side of Record2's fields. Each string comes both as a String and as UTF-8
 * bytes, each message field pairs a has check with a getter, and the repeated items come as a
 * list, a count and an indexed getter.
 */
package app.util;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.Struct;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RecordOrBuilder2 extends MessageLiteOrBuilder {
    String getTitle();

    ByteString getTitleBytes();

    String getDescription();

    ByteString getDescriptionBytes();

    String getPath();

    ByteString getPathBytes();

    long getTimestamp();

    /**
     * Record2 returns Body's default instance when unset, so only this check tells an unset body
     * from an empty one.
     */
    boolean hasBody();

    Body getBody();

    boolean hasHeader();

    StringMessage getHeader();

    List<AccountInfo> getItemsList();

    int getItemsCount();

    AccountInfo getItems(int index);

    boolean hasSettings();

    Message2 getSettings();

    boolean hasMetadata();

    Struct getMetadata();

    boolean hasDetails();

    Struct getDetails();

    boolean hasPayload();

    Any getPayload();
}
