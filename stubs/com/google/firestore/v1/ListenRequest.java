// Stand-in for the Firestore v1 wire message ListenRequest (the lite-runtime build of these protos is not served; the
// served proto-google-cloud-firestore-v1 is built for full protobuf). It declares no fields: every field it
// is parsed with is kept as an unknown field, so it reads and writes the same bytes as the real message.
package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ListenRequest extends GeneratedMessageLite<ListenRequest, ListenRequest.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  private static final ListenRequest DEFAULT_INSTANCE = new ListenRequest();
  private static volatile Parser<ListenRequest> PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(ListenRequest.class, DEFAULT_INSTANCE);
  }

  private ListenRequest() {}

  public static ListenRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(ListenRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static Parser<ListenRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ListenRequest();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<ListenRequest> parser = PARSER;
        if (parser == null) {
          synchronized (ListenRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<ListenRequest>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  public static final class Builder extends GeneratedMessageLite.Builder<ListenRequest, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
