/*
 * Read access to a status message's code, error count, and its details and message as strings or
 * bytes.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StatusOrBuilder extends MessageLiteOrBuilder {
    int getErrorCount();

    String getDetails();

    ByteString getDetailsBytes();

    String getMessage();

    ByteString getMessageBytes();

    int getStatusCode();
}
