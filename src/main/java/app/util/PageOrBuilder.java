package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PageOrBuilder extends MessageLiteOrBuilder {

    boolean hasTotalCount();

    boolean hasNextPage();
}
