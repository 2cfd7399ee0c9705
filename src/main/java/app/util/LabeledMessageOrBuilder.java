/*
 * Read-only accessors for four string fields, each paired with an accessor that gives the same
 * field in ByteString form.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LabeledMessageOrBuilder extends MessageLiteOrBuilder {
    String getFirst();

    ByteString getFirstBytes();

    String getSecond();

    ByteString getSecondBytes();

    String getThird();

    ByteString getThirdBytes();

    String getFourth();

    ByteString getFourthBytes();
}
