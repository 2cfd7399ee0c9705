/*
 * Supplies static guard and throw helpers: null checks, state and argument checks,
 * unsupported-operation throws, class-presence checks, null-safe equality for boxed and primitive
 * numbers, and three-way comparisons. Every exception thrown here except
 * UnsupportedOperationException first passes through trimStackTrace, which removes this class's
 * frames so the trace starts in the calling code. Several messages are built from the caller's
 * strings together with text produced by code-point loops or decoder calls. The caller-naming
 * variants also read the current thread's stack to name the calling class and method.
 */
package app.util;

import java.util.Arrays;

public class Preconditions5 {
	public static String concat(String template, Object p1) {
		// Plain string concatenation, so a null p1 shows up as "null".
		return template + p1;
	}

	public static void checkNotNull(Object reference) {
		// Throws a NullPointerException with no message; the overload below adds one.
		if (reference == null) {
			throwNullPointer();
		}
	}

	public static void checkNotNull(Object reference, String errorMessage) {
		if (reference == null) {
			throwNullPointerWithMessage(errorMessage);
		}
	}

	public static void throwNullValue() {
		throw trimStackTrace(new NullValueException());
	}

	public static void throwNullValue(String errorMessage) {
		throw trimStackTrace(new NullValueException(errorMessage));
	}

	public static void throwNullPointer() {
		throw trimStackTrace(new NullPointerException());
	}

	public static void throwNullPointerWithMessage(String errorMessage) {
		throw trimStackTrace(new NullPointerException(errorMessage));
	}

	public static void throwStateAccess(String errorMessage) {
		throw trimStackTrace(new StateAccessException(errorMessage));
	}

	public static void throwStateAccessFor(String name) {
		// The message is a computed prefix, then name, then a computed suffix. It is passed to
		// throwStateAccess, which trims the trace and throws a StateAccessException.
		StringBuilder builder = new StringBuilder();
		short prefixKey = (short) (MaskKey.value() ^ 0xffffd17f);
		// Gets one slot per char of the source text. Each code point fills one slot and a string
		// never has more code points than chars, so the array cannot overflow.
		int[] prefixCodes = new int["".length()];
		CodePointReader prefixReader = new CodePointReader("");
		int prefixLength = 0;
		while (prefixReader.hasNext()) {
			int codePoint = prefixReader.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// Each code point is decoded, shifted down by three times the key plus its position,
			// and re-encoded.
			prefixCodes[prefixLength] = codec.encode(codec.decode(codePoint) - (prefixKey + prefixKey + prefixKey + prefixLength));
			prefixLength++;
		}
		StringBuilder withName = builder.append(new String(prefixCodes, 0, prefixLength)).append(name);
		short suffixKey = (short) (SaltKey.value() ^ 0x24f4);
		int[] suffixCodes = new int["".length()];
		CodePointReader suffixReader = new CodePointReader("");
		int suffixLength = 0;
		while (suffixReader.hasNext()) {
			int codePoint = suffixReader.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// The suffix uses a single key plus the position as its shift.
			suffixCodes[suffixLength] = codec.encode(codec.decode(codePoint) - (suffixKey + suffixLength));
			suffixLength++;
		}
		throwStateAccess(withName.append(new String(suffixCodes, 0, suffixLength)).toString());
	}

	public static void throwAssertion() {
		throw trimStackTrace(new AssertionError());
	}

	public static void throwAssertionWithMessage(String errorMessage) {
		throw trimStackTrace(new AssertionError(errorMessage));
	}

	public static void throwIllegalArgument() {
		throw trimStackTrace(new IllegalArgumentException());
	}

	public static void throwIllegalArgumentWithMessage(String errorMessage) {
		throw trimStackTrace(new IllegalArgumentException(errorMessage));
	}

	public static void throwIllegalState() {
		throw trimStackTrace(new IllegalStateException());
	}

	public static void throwIllegalStateWithMessage(String errorMessage) {
		throw trimStackTrace(new IllegalStateException(errorMessage));
	}

	public static void checkStateNotNull(Object value, String message) {
		if (value == null) {
			// The caller's message comes first, followed by text returned from TextDecoder.
			throw trimStackTrace(new IllegalStateException(message + TextDecoder.decodeTextWithKey("",
					(short) (SeedKey.value() ^ 0xffffcac4), (short) (SeedKey.value() ^ 0xfffffea1))));
		}
	}

	public static void checkValueNotNull(Object value, String message) {
		if (value == null) {
			throw trimStackTrace(new NullPointerException(message
					+ StringDecoder.decodeShifted("", (short) (SeedKey.value() ^ 0xffff89c0))));
		}
	}

	public static void checkFieldNotNull(Object value, String first, String second) {
		if (value == null) {
			// The message layout is fixed text, then first, then more fixed text, then second.
			throw trimStackTrace(new IllegalStateException(CharDecoder.decodeOffset("",
					(short) (SeedKey.value() ^ 0xffff9f5f)) + first + KeyedDecoder.decodeKeyed("", (short) (HashKey.value() ^ 0xffff87e6)) + second));
		}
	}

	public static void checkNotNullState(Object value, String message) {
		if (value == null) {
			throw trimStackTrace(new IllegalStateException(message));
		}
	}

	public static void checkMemberNotNull(Object value, String first, String second) {
		// Non-null values return at once, so the message is built only on failure.
		if (value != null) {
			return;
		}
		StringBuilder builder = new StringBuilder();
		short baseKey = (short) (MixKey.value() ^ 0xffff831e);
		short stepKey = (short) (MixKey.value() ^ 0xffffe2de);
		int[] prefixCodes = new int["".length()];
		CodePointReader prefixReader = new CodePointReader("");
		int prefixLength = 0;
		while (prefixReader.hasNext()) {
			int codePoint = prefixReader.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			int decoded = codec.decode(codePoint);
			short[] keys = KeyTable.keys;
			// Because + and * bind tighter than ^, the table entry, picked cyclically by position
			// modulo the table length, is XORed with (position * stepKey + baseKey) as a whole.
			prefixCodes[prefixLength] = codec.encode(decoded - (keys[prefixLength % keys.length] ^ prefixLength * stepKey + baseKey));
			prefixLength++;
		}
		StringBuilder withFirst = builder.append(new String(prefixCodes, 0, prefixLength)).append(first);
		short separatorKey = (short) (OffsetKey.value() ^ 0x3759);
		int[] separatorCodes = new int["".length()];
		CodePointReader separatorReader = new CodePointReader("");
		int separatorLength = 0;
		while (separatorReader.hasNext()) {
			int codePoint = separatorReader.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// The key is XORed with the position before the subtraction.
			separatorCodes[separatorLength] = codec.encode(codec.decode(codePoint) - (separatorKey ^ separatorLength));
			separatorLength++;
		}
		// The message layout is prefix, first, separator, second.
		String message = withFirst.append(new String(separatorCodes, 0, separatorLength)).append(second).toString();
		throw trimStackTrace(new IllegalStateException(message));
	}

	public static void requireStateNotNull(Object value, String message) {
		if (value == null) {
			throw trimStackTrace(new IllegalStateException(message));
		}
	}

	public static void checkArgumentNotNull(Object value, String name) {
		if (value == null) {
			// Goes through one helper into describeCaller, whose frame index depends on exactly
			// this call depth.
			throwIllegalArgumentWithCaller(name);
		}
	}

	public static void requireNotNull(Object obj, String errorMessage) {
		if (obj == null) {
			throwNullPointerWithCaller(errorMessage);
		}
	}

	public static void throwIllegalArgumentWithCaller(String name) {
		throw trimStackTrace(new IllegalArgumentException(describeCaller(name)));
	}

	public static void throwNullPointerWithCaller(String name) {
		throw trimStackTrace(new NullPointerException(describeCaller(name)));
	}

	// Builds a message naming the class and method four frames up, i.e. the caller of the public check
	public static String describeCaller(String name) {
		// The fixed index assumes the path check method, then throw…WithCaller, then
		// describeCaller. Calling describeCaller by any other route names a different frame, or
		// throws ArrayIndexOutOfBoundsException on a shallow stack.
		StackTraceElement element = Thread.currentThread().getStackTrace()[4];
		String className = element.getClassName();
		String methodName = element.getMethodName();
		StringBuilder builder = new StringBuilder();
		short firstKey = (short) (XorKey.value() ^ 0xffffd9df);
		short secondKey = (short) (XorKey.value() ^ 0xfffff946);
		int[] prefixCodes = new int["".length()];
		CodePointReader prefixReader = new CodePointReader("");
		int prefixLength = 0;
		while (prefixReader.hasNext()) {
			int codePoint = prefixReader.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			// Both keys and the position are added to the decoded code point.
			prefixCodes[prefixLength] = codec.encode(firstKey + prefixLength + codec.decode(codePoint) + secondKey);
			prefixLength++;
		}
		StringBuilder withCaller = builder.append(new String(prefixCodes, 0, prefixLength)).append(className)
				.append(CharDecoder.decodeIndexed("", (short) (SeedKey.value() ^ 0xffffb875))).append(methodName);
		short thirdKey = (short) (MaskKey.value() ^ 0xffffbef6);
		short fourthKey = (short) (MaskKey.value() ^ 0xffffb7d3);
		int[] suffixCodes = new int["".length()];
		CodePointReader suffixReader = new CodePointReader("");
		int suffixLength = 0;
		while (suffixReader.hasNext()) {
			int codePoint = suffixReader.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			int decoded = codec.decode(codePoint);
			short[] keys = KeyTable.keys;
			// The parentheses make the XOR take (thirdKey + thirdKey + position * fourthKey) as
			// its right operand; the result is then added to the decoded code point.
			suffixCodes[suffixLength] = codec.encode((keys[suffixLength % keys.length] ^ thirdKey + thirdKey + suffixLength * fourthKey) + decoded);
			suffixLength++;
		}
		return withCaller.append(new String(suffixCodes, 0, suffixLength)).append(name).toString();
	}

	public static boolean areEqual(Object a, Object b) {
		// Null-safe: two nulls are equal, and a null never equals a non-null.
		return a == null ? b == null : a.equals(b);
	}

	public static boolean areDoublesEqual(Double boxedA, Double boxedB) {
		// Compares with primitive ==, so NaN never equals NaN and 0.0 equals -0.0, unlike
		// Double.equals.
		return boxedA == null ? boxedB == null : boxedB != null && boxedA.doubleValue() == boxedB.doubleValue();
	}

	public static boolean isBoxedDoubleEqual(Double a, double b) {
		// The null check comes first because a == b unboxes a and would throw a
		// NullPointerException on null.
		return a != null && a == b;
	}

	public static boolean isPrimitiveDoubleEqual(double a, Double b) {
		return b != null && a == b;
	}

	public static boolean areFloatsEqual(Float boxedA, Float boxedB) {
		// Uses the same primitive == rules as the double version: NaN never matches, and 0.0f
		// equals -0.0f.
		return boxedA == null ? boxedB == null : boxedB != null && boxedA.floatValue() == boxedB.floatValue();
	}

	public static boolean isBoxedFloatEqual(Float a, float b) {
		return a != null && a == b;
	}

	public static boolean isPrimitiveFloatEqual(float a, Float b) {
		return b != null && a == b;
	}

	public static void throwUnsupported() {
		throwUnsupportedWithMessage(TextDecoder.decodeXorText("", (short) (SeedKey.value() ^ 0xffffb494)));
	}

	public static void throwUnsupportedWithMessage(String errorMessage) {
		// Unlike the other throws here, this one keeps its full stack trace.
		throw new UnsupportedOperationException(errorMessage);
	}

	public static void throwUnsupportedWithIndex(int index, String message) {
		throwUnsupported();
	}

	public static void throwUnsupportedWithDetail(int index, String message, String detail) {
		throwUnsupportedWithMessage(detail);
	}

	public static void throwUnsupportedDefault() {
		throwUnsupported();
	}

	public static void throwUnsupportedMessage(String message) {
		throwUnsupportedWithMessage(message);
	}

	public static void checkClassExists(String classNameWithSlashes) throws ClassNotFoundException {
		// Turns internal names such as java/lang/String into the dotted form that Class.forName
		// expects.
		String className = classNameWithSlashes.replace('/', '.');
		
		try {
			// One-argument Class.forName also initializes the class, so its static initializers
			// run here.
			Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			StringBuilder builder = new StringBuilder()
					.append(PairDecoder.decodePair("", (short) (MixKey.value() ^ 0xfffff32c), (short) (MixKey.value() ^ 0xffff8a91)))
					.append(className);
			short firstKey = (short) (HashKey.value() ^ 0xffff8afd);
			short secondKey = (short) (HashKey.value() ^ 0xfffff4d4);
			int[] suffixCodes = new int["".length()];
			CodePointReader suffixReader = new CodePointReader("");
			int suffixLength = 0;
			while (suffixReader.hasNext()) {
				int codePoint = suffixReader.nextCodePoint();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				suffixCodes[suffixLength] = codec.encode(codec.decode(codePoint) - (firstKey + suffixLength) + secondKey);
				suffixLength++;
			}
			String message = builder.append(new String(suffixCodes, 0, suffixLength)).toString();
			// The original exception is kept as the cause; the message is prefix, class name,
			// suffix.
			throw trimStackTrace(new ClassNotFoundException(message, e));
		}	
	}
	
	public static void checkClassExists(String classNameWithSlashes, String additionalPackagesOrClasses) throws ClassNotFoundException {
		String className = classNameWithSlashes.replace('/', '.');
		
		try {
			Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			StringBuilder builder = new StringBuilder();
			short prefixKey = (short) (XorKey.value() ^ 0xffffab11);
			int[] prefixCodes = new int["".length()];
			CodePointReader prefixReader = new CodePointReader("");
			int prefixLength = 0;
			while (prefixReader.hasNext()) {
				int codePoint = prefixReader.nextCodePoint();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				prefixCodes[prefixLength] = codec.encode(codec.decode(codePoint) - (prefixKey + prefixKey + prefixLength));
				prefixLength++;
			}
			// The message layout is prefix, class name, separator text, then
			// additionalPackagesOrClasses.
			String message = builder.append(new String(prefixCodes, 0, prefixLength)).append(className)
					.append(StringDecoder.decodeRotated("", (short) (HashKey.value() ^ 0xffffa5f9)))
					.append(additionalPackagesOrClasses).toString();
			throw trimStackTrace(new ClassNotFoundException(message, e));
		}
	}

	public static <T extends Throwable> T trimStackTrace(T throwable) {
		// Trims at this class, so only frames outside Preconditions5 remain.
		return trimStackTraceAbove(throwable, Preconditions5.class.getName());
	}
	
	public static <T extends Throwable> T trimStackTraceAbove(T throwable, String classToStopAt) {
		   final StackTraceElement[] trace = throwable.getStackTrace();
		    // Scans from the outermost frame inward and stops at the first frame of classToStopAt,
		    // which is that class's outermost frame.
		    int i = trace.length - 1;
		    int ourFrame = -1;
		    while (i >= 0) {
		        if (classToStopAt.equals(trace[i].getClassName())) {
		            ourFrame = i;
		            break;
		        }
		        i--;
		    }
		    // Example: the trace [Preconditions5.throwNullPointer, Preconditions5.checkNotNull,
		    // App.run, main] finds index 1 and keeps [App.run, main]. With no match, ourFrame
		    // stays -1 and the whole trace is kept.
		    throwable.setStackTrace(Arrays.copyOfRange(trace, ourFrame + 1, trace.length));
		    return throwable;
	}

	public static int compareInts(int a, int b) {
		// Uses comparisons instead of a - b, so results stay -1, 0 or 1 without overflow, even for
		// Integer.MIN_VALUE against 1.
		return a < b ? -1 : a == b ? 0 : 1;
	}

	public static int compareLongs(long a, long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}
}
