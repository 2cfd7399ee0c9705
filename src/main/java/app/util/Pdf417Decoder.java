/*
 * Decodes a PDF417 codeword stream into text, where codes[0] holds the number of codewords in use
 * and codes[1] the first mode codeword. decodeSegments walks the stream and hands each segment to
 * the text, byte or numeric decoder. Each step yields the offset of the next mode codeword, which
 * picks the following decoder. Text codewords become base-30 sub-values that decodeTextChars maps
 * through a sub-mode machine, numeric groups are converted from base 900 through POWERS_OF_900,
 * and byte groups of five codewords become six bytes. Macro control blocks are parsed into a
 * ProgressState attached to the result.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Pdf417Decoder {
	/**
	 * Named codeword and sub-value constants. The decoders mostly compare against the literals
	 * directly, and some names share a value, such as 28 for both MIXED_LATCH and ALPHA_LATCH.
	 */
	public static final int ALPHA_LIMIT = 25;

	public static final int MIXED_LATCH = 28;

	public static final int ALPHA_LATCH = 28;

	public static final int PUNCT_LATCH = 29;

	public static final int PUNCT_ALPHA_LATCH = 29;

	public static final int BYTE_LATCH = 901;

	public static final int NUMERIC_LATCH = 902;

	public static final int BYTE_SHIFT = 913;

	public static final int TEXT_LATCH = 900;

	public static final int BYTE_LATCH_ALT = 924;

	public static final int LOWER_LATCH = 27;

	public static final int ALPHA_SHIFT_CODE = 27;

	public static final int ECI_CHARSET = 927;

	public static final int MACRO_START = 923;

	public static final int MACRO_SEGMENT = 928;

	public static final int MACRO_TERMINATOR = 922;

	public static final int ECI_SKIP_TWO = 926;

	public static final int ECI_SKIP_ONE = 925;

	public static final int NUL_CODE = 0;

	public static final int SHIFT_CODE_1 = 1;

	public static final int SHIFT_CODE_2 = 2;

	public static final int SHIFT_CODE_3 = 3;

	public static final int SHIFT_CODE_4 = 4;

	public static final int SHIFT_CODE_5 = 5;

	public static final int SHIFT_CODE_6 = 6;

	public static final int CHAR_COUNT = 2;

	public static final int NUMERIC_GROUP_LEN = 15;

	/**
	 * Lookup tables for the PUNCT sub-modes and the MIXED sub-mode in decodeTextChars, filled in
	 * the static block. Only indexes below 29 and below 25 respectively are read.
	 */
	public static final char[] PUNCT_TABLE;

	public static final char[] ALPHA_TABLE;

	/**
	 * POWERS_OF_900[i] holds 900 to the power i for i from 0 to 15, so decodeNumericChunk can take
	 * groups of at most 15 codewords.
	 */
	public static final BigInteger[] POWERS_OF_900;

	/**
	 * Decodes the whole stream. It throws CachedException on a 922 or 923 mode codeword, on a
	 * segment whose stop index is past the array, or on empty output. rawBytes is only passed
	 * through to the DecodedResult.
	 */
	public static DecodedResult decodeSegments(int[] codes, String rawBytes) throws CachedException {
		StringBuilder decoded = new StringBuilder(codes.length << 1);
		// Byte segments use ISO-8859-1 until a 927 codeword selects another charset.
		Charset encoding = StandardCharsets.ISO_8859_1;
		// The first mode codeword sits at index 1, so decoding starts at 2. The loop ends once
		// offset reaches the count in codes[0].
		int submode = codes[1];
		ProgressState macroState = new ProgressState();
		int offset = 2;
		while (offset < codes[0]) {
			int nextOffset;
			switch (submode) {
			case 900:
				nextOffset = decodeText(codes, offset, decoded);
				break;
			case 901:
			case 924:
				nextOffset = decodeByteCompaction(submode, codes, encoding, offset, decoded);
				break;
			case 902:
				nextOffset = decodeNumeric(codes, offset, decoded);
				break;
			case 913:
				// 913 copies the single following codeword into the output as one char.
				nextOffset = offset + 1;
				decoded.append((char) codes[offset]);
				break;
			// 926 and 925 skip two codewords and one codeword respectively, without output.
			case 926:
				nextOffset = offset + 2;
				break;
			case 925:
				nextOffset = offset + 1;
				break;
			case 927:
				nextOffset = offset + 1;
				// The codeword is mapped by EnumOrdinalMap2.fromValue and its name is looked up
				// with Charset.forName, which throws for an unknown name. Only later byte segments
				// see the change.
				encoding = Charset.forName(EnumOrdinalMap2.fromValue(codes[offset]).name());
				break;
			case 922:
			case 923:
				throw CachedException.getInstance();
			case 928:
				nextOffset = parseMacro(codes, offset, macroState);
				break;
			// A codeword that is not a mode indicator is read as text, so decoding restarts one
			// index back to include it.
			default:
				nextOffset = decodeText(codes, offset - 1, decoded);
			}
			// The codeword that ended the segment is read as the next mode, so its index must lie
			// inside the array.
			if (nextOffset >= codes.length) {
				throw CachedException.getInstance();
			}
			submode = codes[nextOffset];
			offset = nextOffset + 1;
		}
		if (decoded.length() == 0) {
			throw CachedException.getInstance();
		}
		DecodedResult result = new DecodedResult(null, decoded.toString(), null, rawBytes);
		result.setMacroState(macroState);
		return result;
	}

	/**
	 * Parses a macro control block. Two codewords give the count as a numeric chunk, a text run
	 * gives the text, and then 922 flags and 923 fields follow until codes[0]. It returns the
	 * offset after the block, and any other codeword throws CachedException.
	 */
	public static int parseMacro(int[] stream, int offset, ProgressState macroState) throws CachedException {
		if (offset + 2 > stream[0]) {
			throw CachedException.getInstance();
		}
		// The two codewords go through decodeNumericChunk, so their base-900 value must start with
		// the guard digit 1. For example, 1 and 5 give 905 and therefore a count of 5.
		int[] chunks = new int[2];
		for (int i = 0; i < 2; ++offset, ++i) {
			chunks[i] = stream[offset];
		}
		macroState.setCount(Integer.parseInt(decodeNumericChunk(chunks, 2)));
		StringBuilder control = new StringBuilder();
		offset = decodeText(stream, offset, control);
		macroState.setText(control.toString());
		int submode;
		// The char literal equals 923. When a field follows the text directly, its index is kept
		// in submode for the copy at the end.
		if (stream[offset] == '\u039b') {
			submode = offset + 1;
		}
		else {
			submode = -1;
		}
		while (offset < stream[0]) {
			switch (stream[offset]) {
			case 922:
				++offset;
				macroState.setEnabled(true);
				break;
			case 923:
				StringBuilder control2;
				// The codeword after 923 picks the field. Fields 0, 3 and 4 are read as text;
				// fields 1, 2, 5 and 6 are read as numeric digits and parsed with Integer.parseInt
				// or Long.parseLong, which throw NumberFormatException for digits they cannot
				// parse.
				switch (stream[++offset]) {
				case 0:
					control2 = new StringBuilder();
					offset = decodeText(stream, offset + 1, control2);
					macroState.setTitle(control2.toString());
					break;
				case 1:
					control2 = new StringBuilder();
					offset = decodeNumeric(stream, offset + 1, control2);
					macroState.setMode(Integer.parseInt(control2.toString()));
					break;
				case 2:
					control2 = new StringBuilder();
					offset = decodeNumeric(stream, offset + 1, control2);
					macroState.setEndOffset(Long.parseLong(control2.toString()));
					break;
				case 3:
					control2 = new StringBuilder();
					offset = decodeText(stream, offset + 1, control2);
					macroState.setTag(control2.toString());
					break;
				case 4:
					control2 = new StringBuilder();
					offset = decodeText(stream, offset + 1, control2);
					macroState.setLabel(control2.toString());
					break;
				case 5:
					control2 = new StringBuilder();
					offset = decodeNumeric(stream, offset + 1, control2);
					macroState.setStartOffset(Long.parseLong(control2.toString()));
					break;
				case 6:
					control2 = new StringBuilder();
					offset = decodeNumeric(stream, offset + 1, control2);
					macroState.setLevel(Integer.parseInt(control2.toString()));
					break;
				default:
					throw CachedException.getInstance();
				}
				break;
			default:
				throw CachedException.getInstance();
			}
		}
		// Copies the raw codewords from the first 923 up to the stop offset into the indices,
		// dropping the last one when a 922 was seen.
		if (submode != -1) {
			int length = offset - submode;
			if (macroState.isEnabled()) {
				--length;
			}
			macroState.setIndices(Arrays.copyOfRange(stream, submode, submode + length));
		}
		return offset;
	}

	/**
	 * Gathers text codewords from offset until a byte, numeric or macro codeword or codes[0], then
	 * decodes them. It returns the stopping offset, so the caller reads that codeword as the next
	 * mode.
	 */
	public static int decodeText(int[] codes, int offset, StringBuilder decoded) {
		// Each codeword below 900 yields two sub-values, so twice the remaining count leaves room
		// enough. rawBytes is a parallel array filled only at 913 positions.
		int[] chars = new int[codes[0] - offset << 1];
		int[] rawBytes = new int[codes[0] - offset << 1];
		int count = 0;
		boolean exit = false;
		while (offset < codes[0] && !exit) {
			int ch = codes[offset++];
			switch (ch) {
			case 900:
				// 900 is kept as a marker value, which decodeTextChars treats as a reset to ALPHA.
				chars[count] = TEXT_LATCH;
				++count;
				break;
			case 901:
			case 902:
			case 922:
			case 923:
			case 924:
			case 928:
				exit = true;
				// Steps back so the terminating codeword stays unconsumed for the caller.
				--offset;
				break;
			case 913:
				chars[count] = BYTE_SHIFT;
				// The codeword after 913 is stored beside the marker and consumed here, so it is
				// never split into sub-values.
				rawBytes[count] = codes[offset++];
				++count;
				break;
			default:
				// other control codewords are skipped
				if (ch < 900) {
					// Each codeword splits into two base-30 sub-values, high part first: 567 gives
					// 18 and 27.
					chars[count] = ch / 30;
					chars[count + 1] = ch % 30;
					count += 2;
				}
				break;
			}
		}
		decodeTextChars(chars, rawBytes, count, decoded);
		return offset;
	}

	/**
	 * Runs a sub-mode machine over the sub-values. ALPHA, LOWER, MIXED and PUNCT are latches that
	 * persist, while ALPHA_SHIFT and PUNCT_SHIFT apply to one value and then return to priorShift.
	 * Starting in ALPHA, the pair 18, 27 appends 'S' and then latches LOWER.
	 */
	public static void decodeTextChars(int[] chars, int[] rawBytes, int count, StringBuilder decoded) {
		TextMode submode = TextMode.ALPHA;
		TextMode priorShift = TextMode.ALPHA;
		for (int i = 0; i < count; ++i) {
			int ch = chars[i];
			// output stays 0 for mode changes, so only values that map to a character are appended
			// at the bottom.
			char output = 0;
			switch (submode) {
			case ALPHA:
				if (ch < 26) {
					output = (char) (65 + ch);
				}
				else {
					switch (ch) {
					case 26:
						output = ' ';
						break;
					case 27:
						submode = TextMode.LOWER;
						break;
					case 28:
						submode = TextMode.MIXED;
						break;
					case 29:
						priorShift = submode;
						submode = TextMode.PUNCT_SHIFT;
						break;
					case 900:
						submode = TextMode.ALPHA;
						break;
					case 913:
						// A 913 marker appends its stored raw codeword directly as a char.
						decoded.append((char) rawBytes[i]);
						break;
					}
				}
				break;
			case LOWER:
				if (ch < 26) {
					output = (char) (97 + ch);
				}
				else {
					switch (ch) {
					case 26:
						output = ' ';
						break;
					case 27:
						// In LOWER, 27 shifts a single value to upper case instead of latching
						// ALPHA.
						priorShift = submode;
						submode = TextMode.ALPHA_SHIFT;
						break;
					case 28:
						submode = TextMode.MIXED;
						break;
					case 29:
						priorShift = submode;
						submode = TextMode.PUNCT_SHIFT;
						break;
					case 900:
						submode = TextMode.ALPHA;
						break;
					case 913:
						decoded.append((char) rawBytes[i]);
						break;
					}
				}
				break;
			case MIXED:
				// MIXED reads values below 25 from ALPHA_TABLE, and 25 latches PUNCT.
				if (ch < 25) {
					output = ALPHA_TABLE[ch];
				}
				else {
					switch (ch) {
					case 25:
						submode = TextMode.PUNCT;
						break;
					case 26:
						output = ' ';
						break;
					case 27:
						submode = TextMode.LOWER;
						break;
					case 28:
						submode = TextMode.ALPHA;
						break;
					case 29:
						priorShift = submode;
						submode = TextMode.PUNCT_SHIFT;
						break;
					case 900:
						submode = TextMode.ALPHA;
						break;
					case 913:
						decoded.append((char) rawBytes[i]);
						break;
					}
				}
				break;
			case PUNCT:
				if (ch < 29) {
					output = PUNCT_TABLE[ch];
				}
				else {
					switch (ch) {
					case 29:
						submode = TextMode.ALPHA;
						break;
					case 900:
						submode = TextMode.ALPHA;
						break;
					case 913:
						decoded.append((char) rawBytes[i]);
						break;
					}
				}
				break;
			case ALPHA_SHIFT:
				if (ch < 26) {
					output = (char) (65 + ch);
				}
				else if (ch == 26) {
					output = ' ';
				}
				else if (ch == 900) {
					submode = TextMode.ALPHA;
					break;
				}
				// After one shifted value the previous latch is restored, except that 900 resets
				// to ALPHA.
				submode = priorShift;
				break;
			case PUNCT_SHIFT:
				if (ch < 29) {
					output = PUNCT_TABLE[ch];
				}
				else if (ch == 29 || ch == 900) {
					// In PUNCT_SHIFT, 29 or 900 ends in ALPHA rather than in the prior mode.
					submode = TextMode.ALPHA;
					break;
				}
				else if (ch == 913) {
					decoded.append((char) rawBytes[i]);
				}
				submode = priorShift;
				break;
			}
			if (output != 0) {
				decoded.append(output);
			}
		}
	}

	/**
	 * Converts byte-compaction codewords to bytes and appends them, decoded with the given
	 * charset. It returns the offset of the stopping mode codeword, or codes[0]. Six bytes fit in
	 * five base-900 codewords because 256^6 is below 900^5.
	 */
	public static int decodeByteCompaction(int submode, int[] codes, Charset encoding, int offset, StringBuilder decoded) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int value = 0;
		if (submode == 901) {
			// 901 mode reads one codeword ahead in code. A full group of five is packed only when
			// the codeword after it is not a mode codeword; otherwise the group stays in digits.
			long accumulator = 0L;
			int digitCount = 0;
			int[] digits = new int[6];
			int code = codes[offset++];
			boolean exit = false;
			while (offset < codes[0] && !exit) {
				digits[digitCount++] = code;
				accumulator = 900L * accumulator + code;
				code = codes[offset++];
				switch (code) {
				case 900:
				case 901:
				case 902:
				case 922:
				case 923:
				case 924:
				case 928:
					--offset;
					exit = true;
					break;
				default:
					if (digitCount % 5 == 0 && digitCount > 0) {
						for (int j = 0; j < 6; ++j) {
							// Writes the 48-bit group big-endian: j = 0 shifts by 40 bits for the
							// top byte, and j = 5 shifts by 0.
							out.write((byte) (accumulator >> 8 * (5 - j)));
						}
						accumulator = 0L;
						digitCount = 0;
					}
					break;
				}
			}
			// At the end of the stream the read-ahead codeword was never stored, so it joins the
			// leftovers when it is below 900.
			if (offset == codes[0] && code < 900) {
				digits[digitCount++] = code;
			}
			// Leftover codewords of an incomplete or mode-terminated group are written one byte
			// each, keeping only their low eight bits.
			while (value < digitCount) {
				out.write((byte) digits[value]);
				++value;
			}
		}
		else if (submode == 924) {
			// 924 mode packs every group of five codewords into six bytes. Codewords after the
			// last full group write nothing, and codewords of 900 or more that are not in the stop
			// list are skipped.
			int digitCount = 0;
			long accumulator = 0L;
			boolean exit = false;
			while (offset < codes[0] && !exit) {
				int code = codes[offset++];
				if (code < 900) {
					++digitCount;
					accumulator = 900L * accumulator + code;
				}
				else {
					switch (code) {
					case 900:
					case 901:
					case 902:
					case 922:
					case 923:
					case 924:
					case 928:
						--offset;
						exit = true;
						break;
					}
				}
				if (digitCount % 5 == 0 && digitCount > 0) {
					for (int j = 0; j < 6; ++j) {
						out.write((byte) (accumulator >> 8 * (5 - j)));
					}
					accumulator = 0L;
					digitCount = 0;
				}
			}
		}
		// All bytes are decoded in one pass with the charset chosen by decodeSegments.
		decoded.append(new String(out.toByteArray(), encoding));
		return offset;
	}

	/**
	 * Collects numeric codewords in groups of at most NUMERIC_GROUP_LEN and appends each group's
	 * decimal digits. It returns the offset of the stopping mode codeword, or codes[0].
	 */
	public static int decodeNumeric(int[] codes, int offset, StringBuilder decoded) throws CachedException {
		int count = 0;
		int[] numericWords = new int[NUMERIC_GROUP_LEN];
		boolean exit = false;
		while (offset < codes[0] && !exit) {
			int code = codes[offset++];
			// Consuming the last codeword ends the loop, and exit also forces the pending group to
			// flush below.
			if (offset == codes[0]) {
				exit = true;
			}
			switch (code) {
			case 900:
			case 901:
			case 922:
			case 923:
			case 924:
			case 928:
				// Steps back over the mode codeword and falls through to the 902 break. A 902
				// inside the segment only flushes the current group.
				--offset;
				exit = true;
			case 902:
				break;
			default:
				if (code < 900) {
					numericWords[count] = code;
					++count;
				}
				break;
			}
			// count is also 0 modulo 15 right after a flush, hence the count > 0 guard.
			if (count % NUMERIC_GROUP_LEN == 0 || code == NUMERIC_LATCH || exit) {
				if (count > 0) {
					decoded.append(decodeNumericChunk(numericWords, count));
					count = 0;
				}
			}
		}
		return offset;
	}

	/**
	 * Evaluates the codewords as a base-900 number, most significant first, and drops the leading
	 * guard digit 1. Codewords 1 and 100 give 1000 and return "000", so leading zeros are kept. A
	 * value not starting with 1 throws CachedException, and length must be at most 15.
	 */
	public static String decodeNumericChunk(int[] numericWords, int length) throws CachedException {
		BigInteger accumulator = BigInteger.ZERO;
		for (int pos = 0; pos < length; ++pos) {
			accumulator = accumulator.add(POWERS_OF_900[length - pos - 1].multiply(BigInteger.valueOf(numericWords[pos])));
		}
		String decimal = accumulator.toString();
		if (decimal.charAt(0) != '1') {
			throw CachedException.getInstance();
		}
		return decimal.substring(1);
	}

	static {
		// The two text tables are filled from ApkPathResolver helper calls when the class loads.
		PUNCT_TABLE = ApkPathResolver.decodeXorText("", (short) (SeedGenerator.getSeed() ^ 0xFFFFFD1A)).toCharArray();
		ALPHA_TABLE = ApkPathResolver.decodeText("", (short) (KeyProviderC.getSeed() ^ 0xFFFFB3E2)).toCharArray();
		// Sixteen entries cover exponents 0 through 15, built by repeated multiplication.
		POWERS_OF_900 = new BigInteger[NUMERIC_GROUP_LEN + 1];
		POWERS_OF_900[0] = BigInteger.ONE;
		BigInteger val900 = BigInteger.valueOf(900L);
		POWERS_OF_900[1] = val900;
		for (int i = 2; i < POWERS_OF_900.length; ++i) {
			POWERS_OF_900[i] = POWERS_OF_900[i - 1].multiply(val900);
		}
	}
}
