/*
 * Protobuf-lite read accessors for version and id strings, each also available as a ByteString.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VersionInfoOrBuilder
    extends MessageLiteOrBuilder {

  String getVersion();

  ByteString
      getVersionBytes();

  String getId();

  ByteString
      getIdBytes();
}
