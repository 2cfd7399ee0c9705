/*
 * Holds a protobuf-lite message with a string name in field 1 and an optional Duration in field 2.
 * Private mutators change the fields, and the public static invoke helpers forward to them, since
 * nothing else in the package can reach them. Every parse and builder entry point starts from
 * DEFAULT_INSTANCE. The protobuf runtime calls back through dynamicMethod to get new instances,
 * builders, the field layout, the default instance and a lazily created shared parser. A null
 * duration field marks the duration as unset.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NamedDuration extends GeneratedMessageLite<NamedDuration, NamedDurationBuilder> implements DurationHolder {
    /**
     * These wire field numbers must agree with the field layout that BUILD_MESSAGE_INFO builds.
     */
    public static final int DURATION_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Volatile so that the double-checked lazy creation in GET_PARSER publishes a fully built
     * parser to other threads.
     */
    public static volatile Parser<NamedDuration> PARSER;
    /**
     * This is the shared empty prototype behind parsing, newBuilder and getDefaultInstance, so it
     * must not be mutated.
     */
    public static final NamedDuration DEFAULT_INSTANCE = new NamedDuration();
    /**
     * Null means unset; hasDuration and getDuration rely on that.
     */
    public Duration duration;
    /**
     * Stays non-null, because setName rejects null and clearName copies the default instance's
     * value.
     */
    public String name = "";

    static {
        // Registering lets the runtime look up the default instance by class before any instance
        // method runs.
        GeneratedMessageLite.registerDefaultInstance(NamedDuration.class, DEFAULT_INSTANCE);
    }

    public static void invokeClearName(NamedDuration message) {
        message.clearName();
    }

    public static void invokeClearDuration(NamedDuration message) {
        message.clearDuration();
    }

    public static void invokeMergeDuration(NamedDuration message, Duration duration) {
        message.mergeDuration(duration);
    }

    public static void invokeSetDuration(NamedDuration message, Duration duration) {
        message.setDuration(duration);
    }

    public static void invokeSetNameBytes(NamedDuration message, ByteString string) {
        message.setNameBytes(string);
    }

    public static NamedDuration defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void invokeSetName(NamedDuration message, String value) {
        message.setName(value);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public ByteString getNameBytes() {
        // Builds a new ByteString on each call by encoding the name as UTF-8.
        return ByteString.copyFromUtf8(this.name);
    }

    private void setName(String value) {
        // getClass throws a NullPointerException on null, so name never becomes null.
        value.getClass();
        this.name = value;
    }

    private void clearName() {
        this.name = getDefaultInstance().getName();
    }

    private void setNameBytes(ByteString value) {
        // Throws IllegalArgumentException on invalid UTF-8 before anything is assigned, so a bad
        // value leaves the name unchanged.
        checkByteStringIsUtf8(value);
        this.name = value.toStringUtf8();
    }

    @Override
    public boolean hasDuration() {
        return this.duration != null;
    }

    @Override
    public Duration getDuration() {
        Duration current = this.duration;
        // An unset duration reads as the default Duration of 0 seconds and 0 nanos, so callers
        // never get null; use hasDuration to tell unset apart from zero.
        return current == null ? Duration.getDefaultInstance() : current;
    }

    private void setDuration(Duration value) {
        value.getClass();
        this.duration = value;
    }

    /**
     * When a duration is already set, the incoming value is merged field by field, and only its
     * non-zero fields overwrite. For example, current 5s/0ns merged with 0s/7ns gives 5s/7ns.
     */
    private void mergeDuration(Duration value) {
        value.getClass();
        Duration current = this.duration;
        if (current == null || current == Duration.getDefaultInstance()) {
            this.duration = value;
        } else {
            // buildPartial skips the initialization check on the merged copy.
            this.duration = Duration.newBuilder(this.duration).mergeFrom(value).buildPartial();
        }
    }

    private void clearDuration() {
        this.duration = null;
    }

    /**
     * All parseFrom overloads delegate to GeneratedMessageLite using the default instance as the
     * template, and malformed input throws InvalidProtocolBufferException.
     */
    public static NamedDuration parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NamedDuration parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NamedDuration parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NamedDuration parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NamedDuration parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NamedDuration parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NamedDuration parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NamedDuration parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can follow one another on one
     * stream.
     */
    public static NamedDuration parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NamedDuration parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NamedDuration parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NamedDuration parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NamedDurationBuilder newBuilder() {
        // The cast holds because the NEW_BUILDER case creates a NamedDurationBuilder.
        return (NamedDurationBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NamedDurationBuilder newBuilder(NamedDuration prototype) {
        return (NamedDurationBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NamedDuration();
            case NEW_BUILDER:
                return new NamedDurationBuilder(null);
            case BUILD_MESSAGE_INFO:
                {
                    // newMessageInfo receives these objects together with the info string built
                    // below, and the two describe the fields to the runtime.
                    Object[] objects = {StringDecoder.decode("", (short) (PrimarySeed.seedValue() ^ 0xffffba6c),
                            (short) (PrimarySeed.seedValue() ^ 0xffffd174)),
                            TextDecoder.decode("", (short) (SecondarySeed.seedValue() ^ 0x2908),
                            (short) (SecondarySeed.seedValue() ^ 0x6ea0))};
                    short key = (short) (MessageInfoSeed.seedValue() ^ 0xfffff689);
                    short step = (short) (MessageInfoSeed.seedValue() ^ 0xffffb19b);
                    // decode the message info string character by character
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int nextChar = cursor.nextChar();
                        CharCodec codec = CharCodec.forChar(nextChar);
                        int code = codec.codeOf(nextChar);
                        short[] table = Utf8Utils.table;
                        // Java precedence groups this as table entry XOR (i * step + key), and
                        // that result is subtracted from the character's code.
                        codes[i] = codec.peek(code - (table[i % table.length] ^ i * step + key));
                        i++;
                    }
                    // Uses only the first i codes that were filled.
                    String info = new String(codes, 0, i);
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    // Reads the field into a local first, then re-checks it under the class lock
                    // so that two threads never install different parsers.
                    Parser<NamedDuration> parser = PARSER;
                    if (parser == null) {
                        synchronized (NamedDuration.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, so the SET case below has nothing to
                // store.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static NamedDuration getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NamedDuration> parser() {
        // getParserForType comes back through the GET_PARSER case, so this returns the same lazily
        // created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
