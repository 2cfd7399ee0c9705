package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

/** What {@link PageOrBuilder2}, the page message of {@link ProtoRecord}'s lists, answers. */
public interface PageFields extends MessageLiteOrBuilder {
}
