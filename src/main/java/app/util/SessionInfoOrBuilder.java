/*
 * Read accessors shared by a protobuf-lite session message and its builder. The token and session
 * are exposed as ByteString, and the session id and token also as String, alongside a count and a
 * LevelEnum state.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SessionInfoOrBuilder extends MessageLiteOrBuilder {
    ByteString getSessionBytes();

    ByteString getTokenBytes();

    int getCount();

    String getSessionId();

    LevelEnum getState();

    String getToken();
}
