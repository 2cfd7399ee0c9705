package app.util;

import com.google.protobuf.MessageLite;

/**
 * An item of {@link IdMessage}'s list: the message that {@link StringFieldBuilder} builds ({@link DataMessage}),
 * as the list's builder methods hand it on.
 */
public interface IdItem extends MessageLite {
}
