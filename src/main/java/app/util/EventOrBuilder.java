/*
 * Read-only protobuf view of an event, with a presence check for its text-block payload.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EventOrBuilder extends
    MessageLiteOrBuilder {
  boolean hasPayload();

  TextBlockMessage getPayload();
}
