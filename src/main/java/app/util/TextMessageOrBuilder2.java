/*
 * Read accessors shared by a protobuf lite message and its builder: six string fields, each
 * available as a String and as its UTF-8 ByteString.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TextMessageOrBuilder2 extends MessageLiteOrBuilder {
    String getFirstValue();

    ByteString getFirstValueBytes();

    String getSecondValue();

    ByteString getSecondValueBytes();

    String getThirdValue();

    ByteString getThirdValueBytes();

    /**
     * The label field; getLabelBytes gives the same value as bytes.
     */
    String getLabel();

    ByteString getLabelBytes();

    String getSummary();

    ByteString getSummaryBytes();

    String getDetail();

    ByteString getDetailBytes();
}
