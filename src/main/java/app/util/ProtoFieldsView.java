/*
 * A protobuf message view with optional key and value fields. Each has a hasX presence check
 * paired with its getter.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoFieldsView extends MessageLiteOrBuilder {

    boolean hasKey();

    MessageInterface getKey();

    boolean hasValue();

    MessageInterface getValue();

}
