/*
 * Builds two lookup tables once, when the class is initialized, and answers lookups from them; it
 * also has one helper that edits a shared scanner list. The first static block sets TAG and maps
 * each ScannerResults constant's integer value to that constant. The second static block maps
 * decoder label names to ScanDataCollection.LabelType and then freezes the map; each name is
 * produced at load time, either by a codec helper call or by an inline per-character loop.
 * getScannerResult and getLabelType read those maps and return UNDEFINED when nothing matches.
 * updateSupportedList adds a scanner to BarcodeManager.barcodeManager.supportedScanners, or
 * removes it, matching by friendly name.
 */
package com.symbol.emdk.barcode;

import android.util.Log;

import codec.CharCodec;
import codec.CharIterator;
import codec.KeySource;
import codec.KeyTable;
import codec.MaskSource;
import codec.NonceSource;
import codec.OffsetSource;
import codec.SaltSource;
import codec.SeedSource;
import codec.ShiftSource;
import codec.StringCipher;
import codec.StringEncoding;
import codec.StringMask;
import codec.StringObfuscator;
import codec.StringScrambler;
import codec.StringTransform;
import codec.TweakSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Maps scanner result codes and decoder label names to their enum values.
public class ScannerUtils {
	/**
	 * Blank final, so the compiler requires the first static block to assign it exactly once,
	 * which the decoding loop below does before anything else in the class runs.
	 */
	public static final String TAG;
	/**
	 * Keyed by ScannerResults.getValue(), filled in the first static block and read by
	 * getScannerResult. It is public and not final, so code elsewhere that reassigns or edits it
	 * changes what getScannerResult returns.
	 */
	public static Map<Integer, ScannerResults> scannerResultsLookUp;
	
	static {
		// Names are stored encoded and decoded char by char when the class loads.
		short tagKey = (short) (KeySource.value() ^ 0xfffff85e);
		// Sized by the encoded text's char count, which bounds how many entries the loop can
		// write; tagLength records how many were actually filled.
		int[] tagCodes = new int["".length()];
		CharIterator tagChars = new CharIterator("");
		int tagLength = 0;
		// Runs once per item the iterator yields; tagLength serves both as the output index and as
		// the position part of the key.
		while (tagChars.hasNext()) {
			int c = tagChars.next();
			CharCodec codec = CharCodec.forChar(c);
			// CharCodec.forChar picks the codec for c, and that same codec maps the shifted value
			// back to a code point. Each value is lowered by the key plus its position: with key
			// K, the first character loses K and the third loses K + 2.
			tagCodes[tagLength] = codec.fromValue(codec.toValue(c) - (tagKey + tagLength));
			tagLength++;
		}
		// Uses the String(int[], int, int) code-point constructor with tagLength rather than the
		// array length, so unfilled trailing slots are never included.
		TAG = new String(tagCodes, 0, tagLength);
	    try {
	      // values() returns constants in declaration order, so if two constants share a
	      // getValue(), the later one replaces the earlier in the map; the capacity is preset to
	      // the number of constants.
	      final ScannerResults[] list = ScannerResults.values();
	      scannerResultsLookUp = new HashMap<Integer, ScannerResults>(list.length);
	      for (ScannerResults s : list) {
	    	  scannerResultsLookUp.put(s.getValue(), s);
	      }
	    } catch (Exception ex) {
	    	// String concatenation turns a null message into the text "null", so Log.e receives a
	    	// non-null message.
	    	String e = "" + ex.getMessage();
			// The exception is logged and swallowed, so class initialization goes on into the
			// LabelType block. The map keeps whatever entries were put before the failure, or
			// stays null if the failure came before it was assigned.
			Log.e(StringObfuscator.reveal("", (short) (SeedSource.value() ^ 0xffffc40f), (short) (SeedSource.value() ^ 0xffff9b46)), e);
	    }
    }
	/**
	 * Maps a decoded label name to its LabelType. It is assigned at the end of the next static
	 * block as an unmodifiable view and read by getLabelType.
	 */
	public static Map<String, ScanDataCollection.LabelType> LabelMap;
	//Fill the Map
	static {
		// Built as a local HashMap and published through LabelMap only at the end. Several
		// LabelType values are registered under more than one name. If two decoded names were
		// equal, the later put would replace the earlier mapping.
		Map<String, ScanDataCollection.LabelType> LMap = new HashMap<>();
		// Helper-based entries pass the encoded text plus one or two short keys, each derived from
		// a source value XORed with its own constant; the result of the call becomes the map key.
		LMap.put(StringCipher.decode("", (short) (MaskSource.value() ^ 0xffff9db5), (short) (MaskSource.value() ^ 0xffffc8df)), ScanDataCollection.LabelType.AUSPOSTAL);
		{
			// Each inline block derives its own key, and sometimes a mix, from one source value
			// XORed with a distinct constant. It then applies a single arithmetic rule to every
			// character and builds the name exactly as the TAG loop does.
			short key = (short) (KeySource.value() ^ 0xffff81cb);
			short mix = (short) (KeySource.value() ^ 0xffffa8f9);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				// Both the positional key and the fixed mix are subtracted: with key K and mix M,
				// position 1 loses K + 1 + M.
				codes[count] = codec.fromValue(codec.toValue(c) - (key + count) - mix);
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.AUSPOSTAL);
		}
		LMap.put(StringMask.unmask("", (short) (SaltSource.value() ^ 0xffffe914), (short) (SaltSource.value() ^ 0xffff89af)), ScanDataCollection.LabelType.AZTEC);
		LMap.put(StringScrambler.unscramble("", (short) (MaskSource.value() ^ 0xffffa3e3)), ScanDataCollection.LabelType.BOOKLAND);
		{
			short key = (short) (OffsetSource.value() ^ 0x6459);
			short mix = (short) (OffsetSource.value() ^ 0xb0b);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				// Multiplication binds before XOR, so position 3 is lowered by (3 * mix) ^ key,
				// and position 0 by key alone.
				codes[count] = codec.fromValue(codec.toValue(c) - (count * mix ^ key));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.CANPOSTAL);
		}
		LMap.put(StringObfuscator.revealShifted("", (short) (ShiftSource.value() ^ 0x39e3), (short) (ShiftSource.value() ^ 0x4a6d)), ScanDataCollection.LabelType.CANPOSTAL);
		{
			short key = (short) (NonceSource.value() ^ 0xffffe235);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				// The key is counted twice, so with key K, position 2 loses 2K + 2.
				codes[count] = codec.fromValue(codec.toValue(c) - (key + key + count));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.CHINESE_2OF5);
		}
		LMap.put(StringEncoding.decode("", (short) (MaskSource.value() ^ 0xffffbedf)), ScanDataCollection.LabelType.CHINESE_2OF5);
		LMap.put(StringEncoding.decodeShifted("", (short) (KeySource.value() ^ 0xfffffdc2)), ScanDataCollection.LabelType.CODABAR);
		LMap.put(StringScrambler.unscrambleShifted("", (short) (ShiftSource.value() ^ 0x7cb4)), ScanDataCollection.LabelType.CODE11);
		LMap.put(StringMask.unmaskSingle("", (short) (SaltSource.value() ^ 0xffff8778)), ScanDataCollection.LabelType.CODE128);
		LMap.put(StringObfuscator.revealMasked("", (short) (SeedSource.value() ^ 0xffffdb4d), (short) (SeedSource.value() ^ 0xffffd28f)), ScanDataCollection.LabelType.CODE32);
		{
			short key = (short) (KeySource.value() ^ 0xffffe4f7);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				// This rule adds instead of subtracting: position n gains K + n.
				codes[count] = codec.fromValue(key + count + codec.toValue(c));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.CODE39);
		}
		LMap.put(StringCipher.decodeShifted("", (short) (SaltSource.value() ^ 0xfffff47c), (short) (SaltSource.value() ^ 0xfffff34d)), ScanDataCollection.LabelType.CODE93);
		LMap.put(StringTransform.invert("", (short) (OffsetSource.value() ^ 0x502f)), ScanDataCollection.LabelType.COMPOSITE_AB);
		{
			short key = (short) (NonceSource.value() ^ 0xfffff333);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				// Three times the key plus the position is subtracted, so position 1 loses 3K + 1.
				codes[count] = codec.fromValue(codec.toValue(c) - (key + key + key + count));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.COMPOSITE_AB);
		}
		LMap.put(StringEncoding.decodeMasked("", (short) (SeedSource.value() ^ 0xffff9af3)), ScanDataCollection.LabelType.COMPOSITE_C);
		{
			short key = (short) (TweakSource.value() ^ 0xfffff677);
			short mix = (short) (TweakSource.value() ^ 0xffffbbbe);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				// Same parsing as the CANPOSTAL block, but the amount is added: position 2 gains
				// (2 * mix) ^ key.
				codes[count] = codec.fromValue((count * mix ^ key) + codec.toValue(c));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.COMPOSITE_C);
		}
		LMap.put(StringCipher.decode("", (short) (SaltSource.value() ^ 0xffffa572), (short) (SaltSource.value() ^ 0xffffea7c)), ScanDataCollection.LabelType.COUPON);
		LMap.put(StringTransform.invertPair("", (short) (NonceSource.value() ^ 0xffffb85e), (short) (NonceSource.value() ^ 0xfffff6c1)), ScanDataCollection.LabelType.D2OF5);
		{
			short key = (short) (MaskSource.value() ^ 0xffffd2b4);
			short mix = (short) (MaskSource.value() ^ 0xffff8163);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				int value = codec.toValue(c);
				// The table is indexed by position modulo its length, so positions past its end
				// wrap back to its start. An empty table would make the modulo throw
				// ArithmeticException.
				short[] table = KeyTable.values;
				// Addition and multiplication bind before XOR, so the amount taken off is table[n
				// % len] ^ (n * mix + key); at n = 0 it is table[0] ^ key.
				codes[count] = codec.fromValue(value - (table[count % table.length] ^ count * mix + key));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.D2OF5);
		}
		LMap.put(StringScrambler.unscramble("", (short) (KeySource.value() ^ 0xffff9345)), ScanDataCollection.LabelType.DATABAR_COUPON);
		LMap.put(StringCipher.decodeMasked("", (short) (OffsetSource.value() ^ 0x261c), (short) (OffsetSource.value() ^ 0x5865)), ScanDataCollection.LabelType.DATABAR_COUPON);
		LMap.put(StringObfuscator.revealShifted("", (short) (SeedSource.value() ^ 0xffffb83c), (short) (SeedSource.value() ^ 0xffffefdb)), ScanDataCollection.LabelType.DATAMATRIX);
		{
			short key = (short) (NonceSource.value() ^ 0xffffa7d9);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				codes[count] = codec.fromValue(codec.toValue(c) - (key + key + count));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.DUTCHPOSTAL);
		}
		LMap.put(StringEncoding.decode("", (short) (KeySource.value() ^ 0xffff862f)), ScanDataCollection.LabelType.DUTCHPOSTAL);
		LMap.put(StringEncoding.decodeShifted("", (short) (TweakSource.value() ^ 0xffffe70b)), ScanDataCollection.LabelType.EAN128);
		{
			short key = (short) (SaltSource.value() ^ 0xffffcd23);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				int value = codec.toValue(c);
				short[] table = KeyTable.values;
				// Parsed as table[n % len] ^ (2K + n), and that amount is then added to the value.
				codes[count] = codec.fromValue((table[count % table.length] ^ key + key + count) + value);
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.EAN13);
		}
		LMap.put(StringMask.unmaskSingle("", (short) (SaltSource.value() ^ 0xffff83bf)), ScanDataCollection.LabelType.EAN8);
		{
			short key = (short) (SaltSource.value() ^ 0xffffdfaa);
			short mix = (short) (SaltSource.value() ^ 0xffffcb64);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				// Key, position and mix are all added, so position 1 gains K + 1 + M.
				codes[count] = codec.fromValue(key + count + codec.toValue(c) + mix);
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.GS1_DATABAR);
		}
		{
			// A second name for GS1_DATABAR; both keys lead to the same constant.
			short key = (short) (MaskSource.value() ^ 0xffff9608);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				codes[count] = codec.fromValue(key + count + codec.toValue(c));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.GS1_DATABAR);
		}
		LMap.put(StringCipher.decodeShifted("", (short) (ShiftSource.value() ^ 0x6b9f), (short) (ShiftSource.value() ^ 0x1d43)), ScanDataCollection.LabelType.GS1_DATABAR_EXP);
		{
			short key = (short) (MaskSource.value() ^ 0xffff829b);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				// The key is XORed with the position and added. With a key of 4, position 1 gains
				// 5 and position 4 gains 0.
				codes[count] = codec.fromValue((key ^ count) + codec.toValue(c));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.GS1_DATABAR_EXP);
		}
		LMap.put(StringTransform.invertShifted("", (short) (SeedSource.value() ^ 0xffffb6e5)), ScanDataCollection.LabelType.GS1_DATABAR_LIM);
		{
			short key = (short) (NonceSource.value() ^ 0xffffd233);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				codes[count] = codec.fromValue(codec.toValue(c) - (key + count));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.GS1_DATABAR_LIM);
		}
		LMap.put(StringObfuscator.reveal("", (short) (MaskSource.value() ^ 0xffff9be8), (short) (MaskSource.value() ^ 0xffffbfcb)), ScanDataCollection.LabelType.HANXIN);
		LMap.put(StringCipher.decode("", (short) (TweakSource.value() ^ 0xfffff3d6), (short) (TweakSource.value() ^ 0xffffd7bf)), ScanDataCollection.LabelType.I2OF5);
		LMap.put(StringTransform.invertPair("", (short) (OffsetSource.value() ^ 0x5be9), (short) (OffsetSource.value() ^ 0x69e4)), ScanDataCollection.LabelType.I2OF5);
		{
			short key = (short) (NonceSource.value() ^ 0xfffffefd);
			short mix = (short) (NonceSource.value() ^ 0xffff8f9a);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				int value = codec.toValue(c);
				short[] table = KeyTable.values;
				codes[count] = codec.fromValue(value - (table[count % table.length] ^ count * mix + key));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.IATA2OF5);
		}
		{
			short key = (short) (SaltSource.value() ^ 0xffffc9e1);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				// Key XOR position is subtracted here, so a key of 4 leaves position 4 unchanged.
				codes[count] = codec.fromValue(codec.toValue(c) - (key ^ count));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.ISBT128);
		}
		{
			short key = (short) (SaltSource.value() ^ 0xffff9c09);
			short mix = (short) (SaltSource.value() ^ 0xffffa6cf);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				// Parsed as (n * mix) ^ key, the same rule as the CANPOSTAL block but with its own
				// key and mix.
				codes[count] = codec.fromValue(codec.toValue(c) - (count * mix ^ key));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.JAPPOSTAL);
		}
		LMap.put(StringObfuscator.revealShifted("", (short) (SeedSource.value() ^ 0xffff96c4), (short) (SeedSource.value() ^ 0xffffacb0)), ScanDataCollection.LabelType.JAPPOSTAL);
		{
			short key = (short) (ShiftSource.value() ^ 0x337b);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				codes[count] = codec.fromValue(codec.toValue(c) - (key + key + count));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.KOREAN_3OF5);
		}
		LMap.put(StringEncoding.decode("", (short) (TweakSource.value() ^ 0xffffbd86)), ScanDataCollection.LabelType.KOREAN_3OF5);
		LMap.put(StringEncoding.decodeShifted("", (short) (KeySource.value() ^ 0xffff8e80)), ScanDataCollection.LabelType.MAILMARK);
		LMap.put(StringScrambler.unscrambleShifted("", (short) (ShiftSource.value() ^ 0x3595)), ScanDataCollection.LabelType.MATRIX_2OF5);
		LMap.put(StringMask.unmaskSingle("", (short) (MaskSource.value() ^ 0xffff92c9)), ScanDataCollection.LabelType.MATRIX_2OF5);
		{
			short key = (short) (MaskSource.value() ^ 0xffff911f);
			short mix = (short) (MaskSource.value() ^ 0xffffba01);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				codes[count] = codec.fromValue(key + count + codec.toValue(c) + mix);
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.MAXICODE);
		}
		LMap.put(StringScrambler.unscrambleMasked("", (short) (TweakSource.value() ^ 0xffffd3cc)), ScanDataCollection.LabelType.MICROPDF);
		{
			short key = (short) (SaltSource.value() ^ 0xffffb116);
			short mix = (short) (SaltSource.value() ^ 0xffffb759);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				int value = codec.toValue(c);
				short[] table = KeyTable.values;
				// Parsed as table[n % len] ^ (2K + n * mix), and that amount is then added to the
				// value.
				codes[count] = codec.fromValue((table[count % table.length] ^ key + key + count * mix) + value);
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.MICROQR);
		}
		LMap.put(StringTransform.invert("", (short) (NonceSource.value() ^ 0xffff9719)), ScanDataCollection.LabelType.MSI);
		{
			short key = (short) (SaltSource.value() ^ 0xffff8dc2);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				codes[count] = codec.fromValue(codec.toValue(c) - (key + key + key + count));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.OCR);
		}
		{
			short key = (short) (ShiftSource.value() ^ 0x6b78);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				codes[count] = codec.fromValue(codec.toValue(c) - (key + count));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.PDF417);
		}
		LMap.put(StringObfuscator.reveal("", (short) (SeedSource.value() ^ 0xffffcb57), (short) (SeedSource.value() ^ 0xfffff6a0)), ScanDataCollection.LabelType.QRCODE);
		{
			short key = (short) (ShiftSource.value() ^ 0x6699);
			short mix = (short) (ShiftSource.value() ^ 0x5166);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				// Key and position are added and the mix is taken off, so position 2 changes by K
				// + 2 - M.
				codes[count] = codec.fromValue(key + count + codec.toValue(c) - mix);
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.SIGNATURE);
		}
		{
			short key = (short) (KeySource.value() ^ 0xfffff139);
			short mix = (short) (KeySource.value() ^ 0xffffbf95);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				codes[count] = codec.fromValue(codec.toValue(c) - (key + count) - mix);
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.TLC39);
		}
		{
			short key = (short) (SeedSource.value() ^ 0xffffb52a);
			short mix = (short) (SeedSource.value() ^ 0xfffff665);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				int value = codec.toValue(c);
				short[] table = KeyTable.values;
				codes[count] = codec.fromValue(value - (table[count % table.length] ^ count * mix + key));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.TRIOPTIC39);
		}
		LMap.put(StringScrambler.unscramble("", (short) (SeedSource.value() ^ 0xffffacd7)), ScanDataCollection.LabelType.UKPOSTAL);
		LMap.put(StringCipher.decodeMasked("", (short) (SeedSource.value() ^ 0xffff8d31), (short) (SeedSource.value() ^ 0xffffb62f)), ScanDataCollection.LabelType.UKPOSTAL);
		{
			short key = (short) (SaltSource.value() ^ 0xffffdf67);
			short mix = (short) (SaltSource.value() ^ 0xffffd0e3);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				// The mix is added back after subtracting key plus position, so position 0 changes
				// by M - K.
				codes[count] = codec.fromValue(codec.toValue(c) - (key + count) + mix);
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.UPCA);
		}
		{
			short key = (short) (KeySource.value() ^ 0xffffa4ad);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				codes[count] = codec.fromValue(codec.toValue(c) - (key + key + count));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.UPCE0);
		}
		LMap.put(StringEncoding.decode("", (short) (NonceSource.value() ^ 0xffffeb6d)), ScanDataCollection.LabelType.UPCE1);
		LMap.put(StringEncoding.decodeShifted("", (short) (OffsetSource.value() ^ 0x6418)), ScanDataCollection.LabelType.US4STATE);
		{
			short key = (short) (NonceSource.value() ^ 0xffff9fa0);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				int value = codec.toValue(c);
				short[] table = KeyTable.values;
				codes[count] = codec.fromValue((table[count % table.length] ^ key + key + count) + value);
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.US4STATE_FICS);
		}
		{
			short key = (short) (MaskSource.value() ^ 0xffffdcdd);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				// Three times the key plus the position is added to each value.
				codes[count] = codec.fromValue(key + key + key + count + codec.toValue(c));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.US4STATE_FICS);
		}
		{
			short key = (short) (SaltSource.value() ^ 0xffffc82a);
			short mix = (short) (SaltSource.value() ^ 0xffffbfc3);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				codes[count] = codec.fromValue(key + count + codec.toValue(c) + mix);
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.USPLANET);
		}
		LMap.put(StringScrambler.unscrambleMasked("", (short) (OffsetSource.value() ^ 0x5432)), ScanDataCollection.LabelType.USPLANET);
		LMap.put(StringCipher.decodeShifted("", (short) (NonceSource.value() ^ 0xffff8122), (short) (NonceSource.value() ^ 0xfffffbd4)), ScanDataCollection.LabelType.USPOSTNET);
		LMap.put(StringTransform.invert("", (short) (OffsetSource.value() ^ 0x6a0a)), ScanDataCollection.LabelType.USPOSTNET);
		{
			short key = (short) (OffsetSource.value() ^ 0x19fc);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				codes[count] = codec.fromValue(codec.toValue(c) - (key + key + key + count));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.GS1_DATAMATRIX);
		}
		{
			short key = (short) (MaskSource.value() ^ 0xffff8cab);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				codes[count] = codec.fromValue(codec.toValue(c) - (key + count));
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.GS1_QRCODE);
		}
		LMap.put(StringObfuscator.reveal("", (short) (SaltSource.value() ^ 0xffffbd7a), (short) (SaltSource.value() ^ 0xffffcde9)), ScanDataCollection.LabelType.DOTCODE);
		{
			short key = (short) (SaltSource.value() ^ 0xfffff01c);
			short mix = (short) (SaltSource.value() ^ 0xffffcc91);
			int[] codes = new int["".length()];
			CharIterator chars = new CharIterator("");
			int count = 0;
			while (chars.hasNext()) {
				int c = chars.next();
				CharCodec codec = CharCodec.forChar(c);
				codes[count] = codec.fromValue(key + count + codec.toValue(c) - mix);
				count++;
			}
			LMap.put(new String(codes, 0, count), ScanDataCollection.LabelType.GRIDMATRIX);
		}
		LMap.put(StringTransform.invertPair("", (short) (SeedSource.value() ^ 0xfffff07e), (short) (SeedSource.value() ^ 0xffffe9dd)), ScanDataCollection.LabelType.FINNISHPOSTAL_4S);
		// Wraps LMap in a read-only view, so a put or remove through LabelMap throws
		// UnsupportedOperationException. LMap is a local variable, so no other code holds a
		// reference that could change the entries afterwards.
		LabelMap = Collections.unmodifiableMap(LMap);
	}
	
	/**
	 * Looks the scanner up by friendly name, compared case-insensitively. On a match, the stored
	 * entry is removed whatever isAdd says, and the incoming object is not touched. Only when
	 * nothing matches is isConnected set from isAdd and the incoming object appended. A null
	 * friendlyName on a stored entry would throw, because equalsIgnoreCase is called on it.
	 */
	public static void updateSupportedList(ScannerInfo scannerInfo, boolean isAdd) {
		for (ScannerInfo temp: BarcodeManager.barcodeManager.supportedScanners) {
			if (temp.friendlyName.equalsIgnoreCase(scannerInfo.friendlyName)) {
				// The method returns right after the removal, so the for-each iterator is never
				// advanced over the changed collection, and at most one matching entry is removed
				// per call.
				BarcodeManager.barcodeManager.supportedScanners.remove(temp);
				return;
			}
		}
		scannerInfo.isConnected = isAdd;
		  BarcodeManager.barcodeManager.supportedScanners.add(scannerInfo);
	}
	
	/**
	 * The int is boxed to key the lookup. A code with no registered constant comes back as
	 * UNDEFINED, so callers never get null from this method.
	 */
	public static ScannerResults getScannerResult(int internalResult) {
	    ScannerResults s = scannerResultsLookUp.get(internalResult);
	    return s == null ? ScannerResults.UNDEFINED : s;
	  }
	
	/**
	 * Exact, case-sensitive lookup of the label name. An unknown name yields UNDEFINED, and so
	 * does null, because the backing HashMap accepts a null key and has no entry for it.
	 */
	public static ScanDataCollection.LabelType getLabelType(String labelTypeStr) {
		ScanDataCollection.LabelType actualLabelType = ScanDataCollection.LabelType.UNDEFINED;
		ScanDataCollection.LabelType mapEntry = LabelMap.get(labelTypeStr);
		return (mapEntry != null) ? mapEntry : actualLabelType;
	}
}
