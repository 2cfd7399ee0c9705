/*
 * Protobuf lite builder for WatchResponse that reads and writes its listen and run-query response
 * fields. Each setter, merger and clearer calls copyOnWrite before changing the instance, and
 * returns this for chaining. The builder-form setters build their argument first and store the
 * resulting message.
 */
package app.util;

import com.google.firestore.v1.ListenResponse;
import com.google.firestore.v1.RunQueryResponse;
import com.google.protobuf.GeneratedMessageLite;

public final class ResponseBuilder
    extends GeneratedMessageLite.Builder<WatchResponse, ResponseBuilder>
    implements ResponseOrBuilder {
  public ResponseBuilder() {
    super(WatchResponse.getDefaultInstance());
  }

  @Override
  public boolean hasRunQuery() {
    return instance.hasRunQuery();
  }

  @Override
  public ListenResponse getListen() {
    return instance.getListen();
  }

  public ResponseBuilder setListenResponse(ListenResponse listenChange) {
    // copyOnWrite must come before the change, or a message that build() already returned could be
    // altered.
    copyOnWrite();
    WatchResponse.setListenResponse(instance, listenChange);
    return this;
  }

  public ResponseBuilder setListenResponseBuilder(
      ListenResponse.Builder builderForValue) {
    copyOnWrite();
    // The builder is built at call time, so later edits to builderForValue don't reach this
    // response.
    WatchResponse.setListenResponse(instance, builderForValue.build());
    return this;
  }

  public ResponseBuilder mergeListenResponse(ListenResponse listenChange) {
    copyOnWrite();
    WatchResponse.mergeListenResponse(instance, listenChange);
    return this;
  }

  public ResponseBuilder clearListenResponse() {
    copyOnWrite();
    WatchResponse.clearListenResponse(instance);
    return this;
  }

  @Override
  public boolean hasListen() {
    return instance.hasListen();
  }

  @Override
  public RunQueryResponse getRunQuery() {
    return instance.getRunQuery();
  }

  public ResponseBuilder setRunQueryResponse(RunQueryResponse runQueryResponse) {
    copyOnWrite();
    WatchResponse.setQueryResponse(instance, runQueryResponse);
    return this;
  }

  public ResponseBuilder setRunQueryResponseBuilder(
      RunQueryResponse.Builder builderForValue) {
    copyOnWrite();
    WatchResponse.setQueryResponse(instance, builderForValue.build());
    return this;
  }

  public ResponseBuilder mergeRunQueryResponse(RunQueryResponse runQueryResponse) {
    copyOnWrite();
    WatchResponse.mergeQueryResponse(instance, runQueryResponse);
    return this;
  }

  public ResponseBuilder clearRunQueryResponse() {
    copyOnWrite();
    WatchResponse.clearQueryResponse(instance);
    return this;
  }

  /**
   * The source argument is ignored; like the no-argument constructor, this starts from the default
   * instance.
   */
  public ResponseBuilder(DocumentSource2 source2) {
    this();
  }
}
