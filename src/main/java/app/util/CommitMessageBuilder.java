/*
 * Protobuf-lite builder for CommitMessage, which holds an optional CommitRequest and an optional
 * CommitResponse. Every getter and has-check reads the builder's current instance. Every mutator
 * first calls copyOnWrite, so a message already produced by build is not altered afterwards. It
 * then applies the change through CommitMessage's static helpers and returns this for chaining.
 */
package app.util;

import com.google.firestore.v1.CommitRequest;
import com.google.firestore.v1.CommitResponse;
import com.google.protobuf.GeneratedMessageLite;

public final class CommitMessageBuilder
        extends GeneratedMessageLite.Builder<
        CommitMessage, CommitMessageBuilder> implements
        CommitMessageOrBuilder {
    public CommitMessageBuilder(CommitMessageAccess access) {
        // The access argument is ignored; this constructor behaves exactly like the no-argument
        // one.
        this();
    }

    public CommitMessageBuilder() {
        // Starts from the shared default instance; the copyOnWrite call before the first change
        // keeps that shared object untouched.
        super(CommitMessage.defaultInstance());
    }

    @Override
    public boolean hasRequest() {
        return instance.hasRequest();
    }

    @Override
    public CommitRequest getRequest() {
        return instance.getRequest();
    }

    public CommitMessageBuilder setRequest(CommitRequest value) {
        copyOnWrite();
        CommitMessage.setRequest(instance, value);
        return this;
    }

    public CommitMessageBuilder setRequest(
            CommitRequest.Builder builderForValue) {
        copyOnWrite();
        // The nested builder is built at call time, so later edits to builderForValue do not reach
        // this message.
        CommitMessage.setRequest(instance, builderForValue.build());
        return this;
    }

    public CommitMessageBuilder mergeRequest(CommitRequest value) {
        copyOnWrite();
        // Delegates to CommitMessage.mergeRequest, in place of the whole-value replacement that
        // setRequest performs.
        CommitMessage.mergeRequest(instance, value);
        return this;
    }

    public CommitMessageBuilder clearRequest() {  copyOnWrite();
        CommitMessage.clearRequest(instance);
        return this;
    }

    @Override
    public boolean hasResponse() {
        return instance.hasResponse();
    }

    @Override
    public CommitResponse getResponse() {
        return instance.getResponse();
    }

    public CommitMessageBuilder setResponse(CommitResponse value) {
        copyOnWrite();
        CommitMessage.setResponse(instance, value);
        return this;
    }

    public CommitMessageBuilder setResponse(
            CommitResponse.Builder builderForValue) {
        copyOnWrite();
        // As with the request, the response builder is captured by value when this runs.
        CommitMessage.setResponse(instance, builderForValue.build());
        return this;
    }

    public CommitMessageBuilder mergeResponse(CommitResponse value) {
        copyOnWrite();
        // Delegates to CommitMessage.mergeResponse, in place of the replacement that setResponse
        // performs.
        CommitMessage.mergeResponse(instance, value);
        return this;
    }

    public CommitMessageBuilder clearResponse() {  copyOnWrite();
        CommitMessage.clearResponse(instance);
        return this;
    }
}
