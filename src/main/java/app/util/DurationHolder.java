package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.Duration;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view of a protobuf message holding a name, its bytes and an optional Duration.
 */
public interface DurationHolder extends MessageLiteOrBuilder {
    boolean hasDuration();

    String getName();

    ByteString getNameBytes();

    Duration getDuration();
}
