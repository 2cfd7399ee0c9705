/*
 * A protobuf-lite message with two optional sub-messages: a GetDocumentRequest as field 1 and a
 * Document as field 2. A field is null while unset, and its getter then returns the type's default
 * instance rather than null. Set, merge and clear live in private mutators that the static
 * wrappers expose to other code in the package. The from* helpers all parse against the shared
 * DEFAULT_INSTANCE, and dynamicMethod answers the protobuf runtime's requests for new instances,
 * builders, layout info and the lazily created parser.
 */
package app.util;

import com.google.firestore.v1.Document;
import com.google.firestore.v1.GetDocumentRequest;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * 包含文档请求和文档的消息
 */
public final class DocumentLookup extends GeneratedMessageLite<DocumentLookup, DocumentResponseBuilder> implements DocumentLookupOrBuilder {
    /**
     * Leaves both fields null, which the has* checks report as unset.
     */
    public DocumentLookup() {
    }

    /**
     * Each static wrapper only forwards to the same-named private instance method on the given
     * message.
     */
    public static void clearGetDocumentRequest(DocumentLookup lookup) {
        lookup.clearGetDocumentRequest();
    }

    public static void clearDocument(DocumentLookup lookup) {
        lookup.clearDocument();
    }

    public static void setGetDocumentRequest(DocumentLookup lookup, GetDocumentRequest value) {
        lookup.setGetDocumentRequest(value);
    }

    public static void mergeDocument(DocumentLookup lookup, Document value) {
        lookup.mergeDocument(value);
    }

    public static void setDocument(DocumentLookup lookup, Document value) {
        lookup.setDocument(value);
    }

    /**
     * Returns the same shared instance as getDefaultInstance, built once in the static block.
     */
    public static DocumentLookup defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void mergeGetDocumentRequest(DocumentLookup lookup, GetDocumentRequest value) {
        lookup.mergeGetDocumentRequest(value);
    }

    /**
     * True only while field 1 is non-null: after a set or merge, and false again after
     * clearGetDocumentRequest.
     */
    @Override
    public boolean hasExists() {
        return this.getDocumentRequest != null;
    }

    /**
     * Holds field 1; null means unset.
     */
    public GetDocumentRequest getDocumentRequest;
    public static final int GET_DOCUMENT_FIELD_NUMBER = 1;

    /**
     * Never returns null: an unset field yields GetDocumentRequest's default instance, so callers
     * need hasExists to tell unset from empty.
     */
    @Override
    public GetDocumentRequest getDocumentRequest() {
        return this.getDocumentRequest == null ?
                GetDocumentRequest.getDefaultInstance() : this.getDocumentRequest;
    }

    private void setGetDocumentRequest(GetDocumentRequest value) {
        // value.getClass() throws NullPointerException on a null argument before the field
        // changes, so null is never stored here; only the clear method returns the field to unset.
        value.getClass();
        this.getDocumentRequest = value;
    }

    private void mergeGetDocumentRequest(GetDocumentRequest value) {
        value.getClass();
        // Merges only into a real, non-default value: a builder copies the current request,
        // mergeFrom overwrites the singular fields set in value and appends repeated ones, and
        // buildPartial skips the initialization check. For example, a current request with a name
        // plus a value with a mask gives a request with both.
        if (this.getDocumentRequest != null &&
                this.getDocumentRequest != GetDocumentRequest.getDefaultInstance()) {
            this.getDocumentRequest =
                    GetDocumentRequest.newBuilder(this.getDocumentRequest).mergeFrom(value)
                            .buildPartial();
        } else {
            // When the field is unset or holds the default instance, value is stored as is instead
            // of being merged.
            this.getDocumentRequest = value;
        }
    }

    /** Clears the field. */
    private void clearGetDocumentRequest() {  this.getDocumentRequest = null; }

    /**
     * True only when the Document field is non-null.
     */
    @Override
    public boolean hasTransaction() {
        return this.document != null;
    }

    /**
     * Holds field 2; null means unset.
     */
    public Document document;
    public static final int DOCUMENT_FIELD_NUMBER = 2;

    /**
     * Same rule as field 1: an unset field returns Document's default instance, never null.
     */
    @Override
    public Document getDocument() {
        return this.document == null ? Document.getDefaultInstance() : this.document;
    }

    private void setDocument(Document value) {
        value.getClass();
        this.document = value;
    }

    /**
     * Same null guard and merge rule as field 1, applied to the Document.
     */
    private void mergeDocument(Document value) {
        value.getClass();
        if (this.document != null &&
                this.document != Document.getDefaultInstance()) {
            this.document =
                    Document.newBuilder(this.document).mergeFrom(value).buildPartial();
        } else {
            this.document = value;
        }
    }

    /** Clears the field. */
    private void clearDocument() {  this.document = null; }


    /**
     * Every from* overload parses a whole message from its input with the inherited parseFrom,
     * using DEFAULT_INSTANCE as the prototype; malformed bytes raise
     * InvalidProtocolBufferException.
     */
    public static DocumentLookup fromByteBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DocumentLookup fromByteBuffer(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DocumentLookup fromByteString(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DocumentLookup fromByteString(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DocumentLookup fromByteArray(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DocumentLookup fromByteArray(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DocumentLookup fromStream(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DocumentLookup fromStream(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can follow one
     * another in one stream.
     */
    public static DocumentLookup fromDelimitedStream(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DocumentLookup fromDelimitedStream(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DocumentLookup fromCodedStream(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DocumentLookup fromCodedStream(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builders start from the default instance; the prototype overload copies the given message
     * into the new builder.
     */
    public static DocumentResponseBuilder newBuilder() {
        return (DocumentResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static DocumentResponseBuilder newBuilder(DocumentLookup prototype) {
        return (DocumentResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }


    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The protobuf-lite runtime calls this for every reflective operation on this type.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DocumentLookup();
            }
            case NEW_BUILDER: {
                return new DocumentResponseBuilder();
            }
            // Builds the two-entry objects array and the info string that newMessageInfo uses to
            // lay out field parsing and serialization for this class.
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[2];
                short s = (short) (SeedProvider.seedValue() ^ 0xffff8cdd);
                int[] iArr = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int nextChar = cursor.nextChar();
                    Utf8Category byValue = Utf8Category.kindOf(nextChar);
                    iArr[i] = byValue.decodeValue(byValue.encodeValue(nextChar) - (s + s + s + i));
                    i++;
                }
                objects[0] = new String(iArr, 0, i);
                objects[1] = JarVerifier.decodeWithOffset("", (short) (KeyProviderE.key() ^ 0x165c));
                short s1 = (short) (KeyProviderC.key() ^ 0xffffdfd5);
                short s2 = (short) (KeyProviderC.key() ^ 0xffff9cda);
                int[] iArr1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int i1 = 0;
                while (cursor1.hasNext()) {
                    int nextChar = cursor1.nextChar();
                    Utf8Category byValue = Utf8Category.kindOf(nextChar);
                    iArr1[i1] = byValue.decodeValue((i1 * s2 ^ s1) + byValue.encodeValue(nextChar));
                    i1++;
                }
                String info = new String(iArr1, 0, i1);
               return newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation: the unlocked read of the volatile PARSER avoids
                // locking once it is set, and the second read under the class lock stops two
                // threads from both creating and publishing a parser.
                Parser<DocumentLookup> parser = PARSER;
                if (parser == null) {
                    synchronized (DocumentLookup.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<DocumentLookup>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Always answers 1, so initialization checks pass without inspecting fields; the set
            // request below is ignored.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return( byte ) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            // Any other operation is rejected.
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Created and registered once in the static block so the runtime can find it by class; every
     * parse and newBuilder call starts from it.
     */
    public static final DocumentLookup DEFAULT_INSTANCE;
    static {
        DocumentLookup defaultInstance = new DocumentLookup();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                DocumentLookup.class, defaultInstance);
    }

    public static DocumentLookup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Volatile, so threads that read it without the lock see the parser fully built.
     */
    public static volatile Parser<DocumentLookup> PARSER;

    /**
     * getParserForType reaches the GET_PARSER case above, so this returns the lazily created
     * shared parser.
     */
    public static Parser<DocumentLookup> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

}
