package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class DocumentLookupBuilder extends GeneratedMessageLite.Builder<DocumentLookup, DocumentLookupBuilder> {
    public DocumentLookupBuilder() {
        super(DocumentLookup.getDefaultInstance());
    }

    public DocumentLookupBuilder(Void unused) {
        this();
    }

}
