package app.util;

import com.google.firestore.v1.CreateDocumentRequest;
import com.google.firestore.v1.Document;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link CreateDocumentRequestBuilder} builds. */
public final class CreateDocumentRecord extends GeneratedMessageLite<CreateDocumentRecord, CreateDocumentRequestBuilder> implements CreateDocumentRecordOrBuilder {
    private static final CreateDocumentRecord DEFAULT_INSTANCE = new CreateDocumentRecord();
    private static volatile Parser<CreateDocumentRecord> PARSER;

    private CreateDocumentRequest request_;
    private Document document_;

    static {
        GeneratedMessageLite.registerDefaultInstance(CreateDocumentRecord.class, DEFAULT_INSTANCE);
    }

    private CreateDocumentRecord() {
    }

    @Override
    public boolean hasRequest() {
        return request_ != null;
    }

    @Override
    public CreateDocumentRequest getRequest() {
        return request_ == null ? CreateDocumentRequest.getDefaultInstance() : request_;
    }

    @Override
    public boolean hasDocument() {
        return document_ != null;
    }

    @Override
    public Document getDocument() {
        return document_ == null ? Document.getDefaultInstance() : document_;
    }

    static void setRequest(CreateDocumentRecord message, CreateDocumentRequest value) {
        value.getClass();
        message.request_ = value;
    }

    static void mergeRequest(CreateDocumentRecord message, CreateDocumentRequest value) {
        value.getClass();
        if (message.request_ != null && message.request_ != CreateDocumentRequest.getDefaultInstance()) {
            message.request_ = (CreateDocumentRequest) message.request_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.request_ = value;
        }
    }

    static void clearRequest(CreateDocumentRecord message) {
        message.request_ = null;
    }

    static void setDocument(CreateDocumentRecord message, Document value) {
        value.getClass();
        message.document_ = value;
    }

    static void mergeDocument(CreateDocumentRecord message, Document value) {
        value.getClass();
        if (message.document_ != null && message.document_ != Document.getDefaultInstance()) {
            message.document_ = (Document) message.document_.toBuilder().mergeFrom(value).buildPartial();
        } else {
            message.document_ = value;
        }
    }

    static void clearDocument(CreateDocumentRecord message) {
        message.document_ = null;
    }

    public static CreateDocumentRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CreateDocumentRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CreateDocumentRequestBuilder newBuilder(CreateDocumentRecord prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<CreateDocumentRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CreateDocumentRecord();
            case NEW_BUILDER:
                return new CreateDocumentRequestBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"request_", "document_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CreateDocumentRecord> parser = PARSER;
                if (parser == null) {
                    synchronized (CreateDocumentRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<CreateDocumentRecord>(DEFAULT_INSTANCE);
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
}
