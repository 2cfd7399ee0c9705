/*
 * Read view of a protobuf timing message or its builder. It offers getters for timing, limit,
 * batch and source fields, and hasNanos and hasDuration report whether those fields are set.
 */
package app.util;

import com.google.protobuf.Duration;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TimingConfigOrBuilder extends
    MessageLiteOrBuilder {

  int getNanos();

  TimeUnitKind getTimeUnit();

  int getPriority();

  int getWindowSize();

  Duration getDuration();
  boolean hasDuration();

  int getTimeoutMillis();

  int getRetryCount();

  int getLimit();

  boolean hasNanos();

  int getBatchSize();

  VersionInfo2 getSource();
}
