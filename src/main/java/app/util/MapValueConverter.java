/*
 * Writes a Map parameter as form parts: one part per entry, whose metadata is four header strings
 * built around the entry key and the configured suffix, and whose body is the converted value. A
 * null map, a null key or a null value each stops with a ParameterException that names the method
 * and parameter index. Entries are written in the map's own iteration order, so parts for entries
 * before a bad one have already been added when the exception is thrown.
 */
package app.util;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import javax.annotation.Nullable;

public final class MapValueConverter<T> extends TypeAdapter2<Map<String, T>> {
	public final Method method;
	/**
	 * Position of this parameter in the method's parameter list, used only in error reports.
	 */
	public final int parameterIndex;
	/**
	 * Turns each entry value into the content of its own part.
	 */
	public final ResponseConverter<T, RequestContent> valueConverter;
	/**
	 * Stored as the fourth header string of every part.
	 */
	public final String suffix;

	public MapValueConverter(Method method, int parameterIndex, ResponseConverter<T, RequestContent> valueConverter,
			String suffix) {
		this.method = method;
		this.parameterIndex = parameterIndex;
		this.valueConverter = valueConverter;
		this.suffix = suffix;
	}

	@Override
	public void write(FormRequestBuilder writer, @Nullable Map<String, T> value) throws IOException {
		// A null map is rejected as a whole rather than written as zero parts.
		if (value == null) {
			throw ParameterException.parameterError(method, parameterIndex, TextCodec.decodeStringWithKey("", (short) (AppSeedSource.getSeed() ^ 0xFFFF8688), (short) (AppSeedSource.getSeed() ^ 0xFFFF8212)));
		}
		for (Map.Entry<String, T> entry : value.entrySet()) {
			String entryKey = entry.getKey();
			// Null keys are rejected here because the key is spliced into the second header below.
			if (entryKey == null) {
				short seed = (short) (SeededRandom.nextInt() ^ 0xFFFF9911);
				short offset = (short) (SeededRandom.nextInt() ^ 0xFFFFA299);
				int[] codePoints = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int length = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					GlyphShifter shifter = GlyphShifter.of(codePoint);
					codePoints[length] = shifter.fromIndex(seed + length + shifter.toIndex(codePoint) - offset);
					length++;
				}
				throw ParameterException.parameterError(method, parameterIndex, new String(codePoints, 0, length));
			}
			T entryValue = entry.getValue();
			// The message for a null value embeds the offending key, so the bad entry can be
			// identified.
			if (entryValue == null) {
				throw ParameterException.parameterError(method, parameterIndex,
						JarVerifier.decodeWithOffset("", (short) (DeviceSeedSource.getSeed() ^ 0x3C1F)) + entryKey + StringDecoderC.decodeMixed("", (short) (SeededRandom.nextInt() ^ 0xFFFFECF5), (short) (SeededRandom.nextInt() ^ 0xFFFFD253)));
			}
			// Four header strings: a computed first one, a second that places the entry key
			// between two computed texts, a computed third, and the suffix; all four go to
			// Metadata3.of together.
			String[] headers = new String[4];

			short firstSeed = (short) (AppSeedSource.getSeed() ^ 0xFFFFB378);
			int[] firstCodePoints = new int["".length()];
			CodePointReader firstReader = new CodePointReader("");
			int firstLength = 0;
			while (firstReader.hasNext()) {
				int codePoint = firstReader.next();
				GlyphShifter shifter = GlyphShifter.of(codePoint);
				firstCodePoints[firstLength] = shifter.fromIndex(firstSeed + firstLength + shifter.toIndex(codePoint));
				firstLength++;
			}
			headers[0] = new String(firstCodePoints, 0, firstLength);

			StringBuilder builder = new StringBuilder();
			short secondSeed = (short) (SessionSeedSource.getSeed() ^ 0xFFFF84E1);
			short secondStep = (short) (SessionSeedSource.getSeed() ^ 0xFFFF9D4B);
			int[] secondCodePoints = new int["".length()];
			CodePointReader secondReader = new CodePointReader("");
			int secondLength = 0;
			while (secondReader.hasNext()) {
				int codePoint = secondReader.next();
				GlyphShifter shifter = GlyphShifter.of(codePoint);
				int index = shifter.toIndex(codePoint);
				short[] keys = KeyTable.values;
				secondCodePoints[secondLength] = shifter.fromIndex((keys[secondLength % keys.length] ^ secondSeed + secondSeed + secondLength * secondStep) + index);
				secondLength++;
			}
			// The entry key is inserted as-is, with no escaping applied in this method.
			StringBuilder withKey = builder.append(new String(secondCodePoints, 0, secondLength)).append(entryKey);

			short thirdSeed = (short) (HashSeedSource.getSeed() ^ 0xFFFFEB8C);
			int[] thirdCodePoints = new int["".length()];
			CodePointReader thirdReader = new CodePointReader("");
			int thirdLength = 0;
			while (thirdReader.hasNext()) {
				int codePoint = thirdReader.next();
				GlyphShifter shifter = GlyphShifter.of(codePoint);
				thirdCodePoints[thirdLength] = shifter.fromIndex((thirdSeed ^ thirdLength) + shifter.toIndex(codePoint));
				thirdLength++;
			}
			headers[1] = withKey.append(new String(thirdCodePoints, 0, thirdLength)).toString();
			headers[2] = TextCodec.decodeText("", (short) (AppSeedSource.getSeed() ^ 0xFFFFA592));
			headers[3] = suffix;
			// The value is converted only after its headers are built, so a converter failure
			// leaves earlier parts already added.
			writer.addPart(Metadata3.of(headers), valueConverter.convert(entryValue));
		}
	}
}
