/*
 * Read contract for a protobuf message with a name field, available as a String or as raw bytes.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NamedMessageOrBuilder extends
    MessageLiteOrBuilder {

  String getName();

  ByteString
      getNameBytes();
}
