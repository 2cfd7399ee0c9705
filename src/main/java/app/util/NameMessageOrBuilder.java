/*
 * Read access to one text name, as a String or as UTF-8 bytes; NameMessage implements it.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NameMessageOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();
}
