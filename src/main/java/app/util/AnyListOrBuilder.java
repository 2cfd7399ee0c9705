/*
 * Read-only view of a protobuf message with one repeated Any field: the whole list, its size, and
 * one element by index.
 */
package app.util;

import com.google.protobuf.Any;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AnyListOrBuilder extends MessageLiteOrBuilder {
    List<Any> getAnyList();

    int getAnyCount();

    Any getAny(int index);
}
