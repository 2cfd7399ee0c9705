/*
 * Protobuf-lite message with a string in field 1, a bool named enabled in field 2 and a bool named
 * active in field 3. The mutators are private, and the public static *Of helpers are the route to
 * them from other code. Every parse method hands DEFAULT_INSTANCE to GeneratedMessageLite as the
 * prototype. The runtime calls back into dynamicMethod for new instances, builders, schema info,
 * the default instance and a lazily built parser. The static block must create and register
 * DEFAULT_INSTANCE before any parse or builder call can work.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ConfigMessage3 extends
		GeneratedMessageLite<ConfigMessage3, ConfigMessage3Builder> implements
		ConfigMessage3OrBuilder {
	public static final int TEXT_FIELD_NUMBER = 1;
	/**
	 * Starts as "" from the constructor, and setText rejects null, so the public mutators never
	 * leave it null.
	 */
	public String text;

	/**
	 * These static wrappers expose the private mutators and forward to them without adding any
	 * checks of their own.
	 */
	public static void clearTextOf(ConfigMessage3 message) {
		message.clearText();
	}

	public static void setTextBytesOf(ConfigMessage3 message, ByteString value) {
		message.setTextBytes(value);
	}

	public static void clearEnabledOf(ConfigMessage3 message) {
		message.clearEnabled();
	}

	public static void clearActiveOf(ConfigMessage3 message) {
		message.clearActive();
	}

	public static void setActiveOf(ConfigMessage3 message, boolean value) {
		message.setActive(value);
	}

	public static void setEnabledOf(ConfigMessage3 message, boolean value) {
		message.setEnabled(value);
	}

	/**
	 * Returns the same shared object as getDefaultInstance, so callers must not mutate it.
	 */
	public static ConfigMessage3 defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static void setTextOf(ConfigMessage3 message, String value) {
		message.setText(value);
	}

	/**
	 * <code>string text = 1;</code>
	 *
	 */
	@Override
	public String getText() {
		return text;
	}

	/**
	 * <code>string text = 1;</code>
	 *
	 */
	@Override
	public ByteString getTextBytes() {
		// Encodes the string as UTF-8 again on every call, so each call yields a new ByteString.
		return ByteString.copyFromUtf8(text);
	}

	/**
	 * <code>string text = 1;</code>
	 *
	 * @param value The text to set.
	 */
	private void setText(
			String value) {
		// Calling getClass on null throws NullPointerException, which rejects null before the
		// field is touched.
		value.getClass();
		text = value;
	}

	/**
	 * <code>string text = 1;</code>
	 */
	private void clearText() {
		// Resets to whatever text the shared default instance currently holds.
		text = getDefaultInstance().getText();
	}

	/**
	 * <code>string text = 1;</code>
	 *
	 * @param value The bytes for text to set.
	 */
	private void setTextBytes(
			ByteString value) {
		// checkByteStringIsUtf8 throws IllegalArgumentException on malformed UTF-8, so invalid
		// bytes never reach the field.
		checkByteStringIsUtf8(value);
		text = value.toStringUtf8();
	}

	/**
	 * Wire field 3 is stored in the Java field active, although the proto comments name it flags.
	 */
	public static final int FLAGS_FIELD_NUMBER = 3;
	public boolean active;

	/**
	 * <code>bool flags = 3;</code>
	 *
	 * @return The flags.
	 */
	@Override
	public boolean isActive() {
		return active;
	}

	/**
	 * <code>bool flags = 3;</code>
	 *
	 * @param value The flags to set.
	 */
	private void setActive(boolean value) {

		active = value;
	}

	/**
	 * <code>bool flags = 3;</code>
	 */
	private void clearActive() {

		// Clearing restores the proto3 default for a bool, which is false.
		active = false;
	}

	/**
	 * Declared after field 3, but only the number matters on the wire, not the order of
	 * declaration.
	 */
	public static final int ENABLED_FIELD_NUMBER = 2;
	public boolean enabled;

	/**
	 * <code>bool enabled = 2;</code>
	 *
	 * @return The enabled.
	 */
	@Override
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * <code>bool enabled = 2;</code>
	 *
	 * @param value The enabled to set.
	 */
	private void setEnabled(boolean value) {

		enabled = value;
	}

	/**
	 * <code>bool enabled = 2;</code>
	 */
	private void clearEnabled() {

		enabled = false;
	}

	/**
	 * Malformed input raises InvalidProtocolBufferException; the overloads differ only in their
	 * input source and whether an extension registry is passed.
	 */
	public static ConfigMessage3 parseFromByteString(
			ByteString data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data);
	}

	public static ConfigMessage3 parseFromByteString(
			ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static ConfigMessage3 parseFromBytes(byte[] data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data);
	}

	public static ConfigMessage3 parseFromBytes(
			byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static ConfigMessage3 parseFromStream(InputStream input)
			throws IOException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, input);
	}

	public static ConfigMessage3 parseFromStream(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix and then exactly that many bytes, so several messages can share
	 * one stream. It yields null when the stream is already at its end.
	 */
	public static ConfigMessage3 parseDelimitedFromStream(InputStream input)
			throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static ConfigMessage3 parseDelimitedFromStream(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static ConfigMessage3 parseFromCodedStream(CodedInputStream input)
			throws IOException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, input);
	}

	public static ConfigMessage3 parseFromCodedStream(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, input, extensionRegistry);
	}

	/**
	 * A builder taken from the default instance starts with default fields, while the prototype
	 * overload starts from a copy of the given message.
	 */
	public static ConfigMessage3Builder newBuilder() {
		return DEFAULT_INSTANCE.createBuilder();
	}

	public static ConfigMessage3Builder newBuilder(ConfigMessage3 prototype) {
		return DEFAULT_INSTANCE.createBuilder(prototype);
	}

	/**
	 * Each operation the runtime needs is a case here, and any MethodToInvoke value without a case
	 * falls through to UnsupportedOperationException.
	 */
	@Override
	public final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0,
			Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new ConfigMessage3();
			}
			case NEW_BUILDER: {
				return new ConfigMessage3Builder(null);
			}
			// Builds the three-entry objects array and the info string that newMessageInfo
			// combines into this message's schema.
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[3];
				objects[0] = InfoDecoder.decodeName("", (short) (KeySeed.get() ^ 0xffffbc03));
				// Decode the second message info entry
				short key = (short) (ShiftSeed.get() ^ 0x47a4);
				// The array is sized by the source's char count, which bounds the code-point count
				// because each code point takes one or two chars.
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int count = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CharCodec codec = CharCodec.of(codePoint);
					// Shifts each codec index by three times the key plus the position, so
					// position 2 adds 3*key+2.
					codes[count] = codec.fromIndex(key + key + key + count + codec.toIndex(codePoint));
					count++;
				}
				objects[1] = new String(codes, 0, count);
				// Decode the third message info entry
				short firstKey = (short) (PadSeed.get() ^ 0xffffe27b);
				short secondKey = (short) (PadSeed.get() ^ 0xffffc480);
				int[] secondCodes = new int["".length()];
				CodePointReader secondReader = new CodePointReader("");
				int secondCount = 0;
				while (secondReader.hasNext()) {
					int codePoint = secondReader.next();
					CharCodec codec = CharCodec.of(codePoint);
					// Both keys come from the same seed XORed with different constants, and both
					// are added along with the position.
					secondCodes[secondCount] = codec.fromIndex(firstKey + secondCount + codec.toIndex(codePoint) + secondKey);
					secondCount++;
				}
				objects[2] = new String(secondCodes, 0, secondCount);
				String info =
						InfoDecoder.decodeInfo("", (short) (KeySeed.get() ^ 0xffffdc27));
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				// Double-checked locking: the volatile PARSER lets a thread skip the lock once
				// set, and the second read under the lock stops two threads from each building a
				// parser.
				Parser<ConfigMessage3> parser = PARSER;
				if (parser == null) {
					synchronized (ConfigMessage3.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new DefaultInstanceBasedParser<>(
											DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			// Always reports initialized (1), and the matching set request is ignored, so no
			// memoized state is kept.
			case GET_MEMOIZED_IS_INITIALIZED: {
				return (byte) 1;
			}
			case SET_MEMOIZED_IS_INITIALIZED: {
				return null;
			}
		}
		throw new UnsupportedOperationException();
	}

	public static final ConfigMessage3 DEFAULT_INSTANCE;

	static {
		ConfigMessage3 defaultInstance = new ConfigMessage3();
		DEFAULT_INSTANCE = defaultInstance;
		// Registering the instance lets the protobuf runtime find the default for this class when
		// it parses or builds.
		registerDefaultInstance(
				ConfigMessage3.class, defaultInstance);
	}

	public static ConfigMessage3 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Starts null and is filled on the first GET_PARSER request.
	 */
	public static volatile Parser<ConfigMessage3> PARSER;

	public static Parser<ConfigMessage3> parser() {
		// getParserForType goes through dynamicMethod's GET_PARSER case, so it returns the same
		// cached parser.
		return DEFAULT_INSTANCE.getParserForType();
	}

	public ConfigMessage3() {
		text = "";
	}

	public static ConfigMessage3 parseFromByteBuffer(ByteBuffer data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data);
	}

	public static ConfigMessage3 parseFromByteBuffer(
			ByteBuffer data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data, extensionRegistry);
	}
}
