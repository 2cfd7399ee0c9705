/*
 * Protobuf-lite builder for BatchGetDocumentsBundle, a message holding one
 * BatchGetDocumentsRequest and a repeated list of BatchGetDocumentsResponse. Getters read straight
 * from the builder's current instance. Every mutator first calls copyOnWrite, then hands the
 * instance to a static helper on BatchGetDocumentsBundle and returns this for chaining. The
 * accumulated state becomes a message through the inherited build.
 */
package app.util;

import com.google.firestore.v1.BatchGetDocumentsRequest;
import com.google.firestore.v1.BatchGetDocumentsResponse;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class BatchGetDocumentsBuilder extends GeneratedMessageLite.Builder<BatchGetDocumentsBundle, BatchGetDocumentsBuilder> implements BatchGetDocumentsStateOrBuilder{

    /**
     * The marker argument is ignored; this only routes to the no-argument constructor, which
     * starts from the bundle's default instance.
     */
    public BatchGetDocumentsBuilder(BuilderAccessMarker marker) {
        this();
    }

    public BatchGetDocumentsBuilder() {
        super(BatchGetDocumentsBundle.getDefaultInstance());
    }

    @Override
    public boolean hasRequest() {
        return this.instance.hasRequest();
    }

    @Override
    public BatchGetDocumentsRequest getRequest() {
        return this.instance.getRequest();
    }

    public BatchGetDocumentsBuilder setRequest(BatchGetDocumentsRequest value) {
        // copyOnWrite comes before the change so that a message already produced by build() is not
        // altered by later edits to this builder.
        this.copyOnWrite();
        BatchGetDocumentsBundle.setRequest(this.instance, value);
        return this;
    }

    public BatchGetDocumentsBuilder setRequestBuilder(BatchGetDocumentsRequest.Builder builderForValue) {
        this.copyOnWrite();
        // The passed builder is built at once, so later changes to builderForValue are not seen
        // here.
        BatchGetDocumentsBundle.setRequest(this.instance, builderForValue.build());
        return this;
    }

    /**
     * Unlike setRequest, this goes through BatchGetDocumentsBundle.mergeRequest rather than
     * replacing the field through setRequest.
     */
    public BatchGetDocumentsBuilder mergeRequest(BatchGetDocumentsRequest value) {
        this.copyOnWrite();
        BatchGetDocumentsBundle.mergeRequest(this.instance, value);
        return this;
    }

    public BatchGetDocumentsBuilder clearRequest() {
        this.copyOnWrite();
        BatchGetDocumentsBundle.clearRequest(this.instance);
        return this;
    }

    @Override
    public List<BatchGetDocumentsResponse> getResponsesList() {
        // The list is wrapped as unmodifiable so callers cannot edit it behind the builder's back;
        // changes go through the add, set and remove methods.
        return Collections.unmodifiableList(((BatchGetDocumentsBundle)this.instance).getResponsesList());
    }

    @Override
    public int getResponsesCount() {
        // Reads from the instance without copyOnWrite, so counts and indexed gets reflect every
        // change made so far.
        return this.instance.getResponsesCount();
    }

    @Override
    public BatchGetDocumentsResponse getResponses(int index) {
        return this.instance.getResponses(index);
    }

    public BatchGetDocumentsBuilder setResponses(int index, BatchGetDocumentsResponse value) {
        this.copyOnWrite();
        BatchGetDocumentsBundle.setResponses(this.instance, index, value);
        return this;
    }

    public BatchGetDocumentsBuilder setResponsesBuilder(int index, BatchGetDocumentsResponse.Builder builderForValue) {
        this.copyOnWrite();
        BatchGetDocumentsBundle.setResponses(this.instance, index, builderForValue.build());
        return this;
    }

    public BatchGetDocumentsBuilder addResponses(BatchGetDocumentsResponse value) {
        this.copyOnWrite();
        BatchGetDocumentsBundle.addResponses(this.instance, value);
        return this;
    }

    public BatchGetDocumentsBuilder addResponsesAt(int index, BatchGetDocumentsResponse value) {
        this.copyOnWrite();
        BatchGetDocumentsBundle.addResponsesAtStatic(this.instance, index, value);
        return this;
    }

    public BatchGetDocumentsBuilder addResponsesBuilder(BatchGetDocumentsResponse.Builder builderForValue) {
        // As with setRequestBuilder, the response builder is built here, so the list keeps an
        // immutable message of its state at call time.
        this.copyOnWrite();
        BatchGetDocumentsBundle.addResponses(this.instance, builderForValue.build());
        return this;
    }

    public BatchGetDocumentsBuilder addResponsesBuilderAt(int index, BatchGetDocumentsResponse.Builder builderForValue) {
        this.copyOnWrite();
        BatchGetDocumentsBundle.addResponsesAtStatic(this.instance, index, builderForValue.build());
        return this;
    }

    public BatchGetDocumentsBuilder addAllResponses(Iterable<? extends BatchGetDocumentsResponse> values) {
        this.copyOnWrite();
        BatchGetDocumentsBundle.addAllResponses(this.instance, values);
        return this;
    }

    public BatchGetDocumentsBuilder clearResponses() {
        this.copyOnWrite();
        BatchGetDocumentsBundle.clearResponses(this.instance);
        return this;
    }

    public BatchGetDocumentsBuilder removeResponses(int index) {
        this.copyOnWrite();
        BatchGetDocumentsBundle.removeResponsesStatic(this.instance, index);
        return this;
    }
}
