/*
 * Accessors for a timeout config message: retry count, policy, and timeout and interval durations,
 * the last two with presence checks.
 */
package app.util;

import com.google.protobuf.Duration;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TimeoutConfigOrBuilder extends MessageLiteOrBuilder {
    int getRetryCount();

    MetricMetadata getPolicy();

    boolean hasInterval();

    Duration getTimeout();

    boolean hasTimeout();

    Duration getInterval();
}
