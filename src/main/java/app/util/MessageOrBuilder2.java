/*
 * Read accessors for a name and a path, each as a String and as raw ByteString.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilder2 extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    String getPath();

    ByteString getPathBytes();
}
