/*
 * Protobuf read-only view of an optional Duration timeout with a presence check.
 */
package app.util;

import com.google.protobuf.Duration;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DurationOrBuilder3 extends
    MessageLiteOrBuilder {

  boolean hasTimeout();
  Duration getTimeout();
}
