/*
 * Builds the protobuf-lite message CreateDocumentRecord, which holds an optional Firestore
 * CreateDocumentRequest and an optional Document. Getters read from the builder's current
 * instance. Each mutator first calls copyOnWrite, so a message already returned by build is not
 * altered by later edits. It then delegates to a static helper on CreateDocumentRecord and returns
 * this for chaining.
 */
package app.util;

import com.google.firestore.v1.CreateDocumentRequest;
import com.google.firestore.v1.Document;
import com.google.protobuf.GeneratedMessageLite;

public final class CreateDocumentRequestBuilder extends GeneratedMessageLite.Builder<CreateDocumentRecord, CreateDocumentRequestBuilder> implements CreateDocumentRecordOrBuilder {
    /**
     * The DocumentSource2 argument is ignored; this constructor only chains to the no-argument
     * one.
     */
    public CreateDocumentRequestBuilder(DocumentSource2 documentSource2) {
        this();
    }

    public CreateDocumentRequestBuilder() {
        // Starts from the shared default instance; copyOnWrite replaces it with a private copy
        // before the first change.
        super(CreateDocumentRecord.defaultInstance());
    }

    @Override
    public boolean hasRequest() {
        return this.instance.hasRequest();
    }

    @Override
    public CreateDocumentRequest getRequest() {
        return this.instance.getRequest();
    }

    public CreateDocumentRequestBuilder setRequest(CreateDocumentRequest value) {
        // copyOnWrite must come before the static setter; without it the shared default or an
        // already built message would be modified.
        copyOnWrite();
        CreateDocumentRecord.setRequest(this.instance, value);
        return this;
    }

    public CreateDocumentRequestBuilder setRequestBuilder(CreateDocumentRequest.Builder builder) {
        copyOnWrite();
        // builder.build() is called once here, so later changes to that builder do not reach this
        // message.
        CreateDocumentRecord.setRequest(this.instance, builder.build());
        return this;
    }

    public CreateDocumentRequestBuilder mergeRequest(CreateDocumentRequest value) {
        copyOnWrite();
        CreateDocumentRecord.mergeRequest(this.instance, value);
        return this;
    }

    public CreateDocumentRequestBuilder clearRequest() {
        copyOnWrite();
        CreateDocumentRecord.clearRequest(this.instance);
        return this;
    }

    @Override
    public boolean hasDocument() {
        return this.instance.hasDocument();
    }

    @Override
    public Document getDocument() {
        return this.instance.getDocument();
    }

    public CreateDocumentRequestBuilder setDocument(Document value) {
        copyOnWrite();
        CreateDocumentRecord.setDocument(this.instance, value);
        return this;
    }

    public CreateDocumentRequestBuilder setDocumentBuilder(Document.Builder builder) {
        copyOnWrite();
        // Same snapshot rule as setRequestBuilder: the Document is built now, and later edits to
        // the builder are not seen.
        CreateDocumentRecord.setDocument(this.instance, builder.build());
        return this;
    }

    public CreateDocumentRequestBuilder mergeDocument(Document value) {
        copyOnWrite();
        CreateDocumentRecord.mergeDocument(this.instance, value);
        return this;
    }

    public CreateDocumentRequestBuilder clearDocument() {
        copyOnWrite();
        CreateDocumentRecord.clearDocument(this.instance);
        return this;
    }
}
