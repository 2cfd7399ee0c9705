/*
 * Read accessors for four string fields (title, value, label and detail), each paired with a
 * ByteString form, for protobuf lite message and builder types.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PayloadOrBuilder extends
        MessageLiteOrBuilder {

    java.lang.String getTitle();

    com.google.protobuf.ByteString
    getTitleBytes();

    java.lang.String getValue();

    com.google.protobuf.ByteString
    getValueBytes();

    java.lang.String getLabel();

    com.google.protobuf.ByteString
    getLabelBytes();

    java.lang.String getDetail();

    com.google.protobuf.ByteString
    getDetailBytes();
}
