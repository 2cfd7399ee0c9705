/*
 * Read-only accessors shared by a protobuf lite message and its builder: whole seconds,
 * nanoseconds, and a description as text or raw bytes.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DurationOrBuilder2 extends
    MessageLiteOrBuilder {

  String getDescription();

  ByteString
      getDescriptionBytes();

  int getNanos();

  long getSeconds();
}
