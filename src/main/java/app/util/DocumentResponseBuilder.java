/*
 * Builder for the lite protobuf message DocumentLookup, exposing a GetDocumentRequest field and a
 * Document field. Each mutator calls copyOnWrite before one of DocumentLookup's static setters,
 * merge or clear methods, so messages returned by earlier build calls are not changed. Getters and
 * has-checks read instance directly, and every mutator returns this for chaining.
 */
package app.util;

import com.google.firestore.v1.Document;
import com.google.firestore.v1.GetDocumentRequest;
import com.google.protobuf.GeneratedMessageLite;

public final class DocumentResponseBuilder extends GeneratedMessageLite.Builder<
        DocumentLookup, DocumentResponseBuilder>
        implements DocumentLookupOrBuilder {
    public DocumentResponseBuilder() {
        super(DocumentLookup.getDefaultInstance());
    }

    /**
     * Reports instance.hasExists(); no setter in this builder carries that field's name.
     */
    @Override
    public boolean hasExists() {
        return instance.hasExists();
    }

    @Override
    public GetDocumentRequest getDocumentRequest() {
        return instance.getDocumentRequest();
    }

    public DocumentResponseBuilder setRequest(com.google.firestore.v1.GetDocumentRequest value) {
        copyOnWrite();
        DocumentLookup.setGetDocumentRequest(instance, value);
        return this;
    }

    /**
     * builderForValue is built right away, so later edits to that builder do not reach the stored
     * request.
     */
    public DocumentResponseBuilder setRequest(
            GetDocumentRequest.Builder builderForValue) {
        copyOnWrite();
        DocumentLookup.setGetDocumentRequest(instance, builderForValue.build());
        return this;
    }

    public DocumentResponseBuilder mergeRequest(GetDocumentRequest value) {
        copyOnWrite();
        DocumentLookup.mergeGetDocumentRequest(instance, value);
        return this;
    }

    public DocumentResponseBuilder clearRequest() {
        copyOnWrite();
        DocumentLookup.clearGetDocumentRequest(instance);
        return this;
    }

    @Override
    public boolean hasTransaction() {
        return instance.hasTransaction();
    }

    @Override
    public Document getDocument() {
        return instance.getDocument();
    }


    public DocumentResponseBuilder setFound(Document value) {
        copyOnWrite();
        DocumentLookup.setDocument(instance, value);
        return this;
    }

    /**
     * As with the request setter, the Document builder is built immediately and its later changes
     * are not seen here.
     */
    public DocumentResponseBuilder setFound(Document.Builder builderForValue) {
        copyOnWrite();
        DocumentLookup.setDocument(instance, builderForValue.build());
        return this;
    }

    public DocumentResponseBuilder mergeFound(Document value) {
        copyOnWrite();
        DocumentLookup.mergeDocument(instance, value);
        return this;
    }

    public DocumentResponseBuilder clearFound() {
        copyOnWrite();
        DocumentLookup.clearDocument(instance);
        return this;
    }
}
