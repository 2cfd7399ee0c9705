/*
 * Builds Android Bundle payloads. Most of them are an ArrayList of small per-record Bundles stored
 * under a single list key, and some also carry a top-level boolean set to true. Every key, and
 * most string values, are produced at run time in one of two ways: a helper decoder is given one
 * or two short parameters, or an inline loop walks a source string by code point. That loop
 * classifies each code point with CharCategory, shifts its encoded value by a position-dependent
 * amount, and maps the result back. The shift amounts come from XORing lr() values with int
 * literals and narrowing the result to short. The static blocks fill the 49 public constants once,
 * at class initialization, while each builder method recomputes its keys on every call;
 * buildMapBundle takes its records from buildPairMap, and buildStatusBundle reads stored flags
 * through FlagStore using the application context.
 */
package app.util;

import android.os.Bundle;

import com.zebra.mdna.dg.DeviceGuardianApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the Bundles used for configuration calls.
 */
public class BundleBuilder2 {

    // String constants, decoded once when the class is loaded.
    public static final String textConst01;
    /**
     * Every constant in this list is final, so exactly one of the static blocks further down must
     * assign it. Removing or duplicating an assignment there leaves a field unassigned or assigned
     * twice, and the class then fails to compile.
     */
    public static final String textConst02;
    public static final String textConst03;
    public static final String textConst04;
    public static final String textConst05;
    public static final String textConst06;
    public static final String textConst07;
    public static final String textConst08;
    public static final String textConst09;
    public static final String textConst10;
    public static final String textConst11;
    public static final String textConst12;
    public static final String textConst13;
    public static final String textConst14;
    public static final String textConst15;
    public static final String textConst16;
    public static final String textConst17;
    public static final String textConst18;
    public static final String textConst19;
    public static final String textConst20;
    public static final String textConst21;
    public static final String textConst22;
    public static final String textConst23;
    public static final String textConst24;
    public static final String textConst25;
    public static final String textConst26;
    public static final String textConst27;
    public static final String textConst28;
    public static final String textConst29;
    public static final String textConst30;
    public static final String textConst31;
    public static final String textConst32;
    public static final String textConst33;
    public static final String textConst34;
    public static final String textConst35;
    public static final String textConst36;
    public static final String textConst37;
    public static final String textConst38;
    public static final String textConst39;
    public static final String textConst40;
    public static final String textConst41;
    public static final String textConst42;
    public static final String textConst43;
    public static final String textConst44;
    public static final String textConst45;
    public static final String textConst46;
    public static final String textConst47;
    public static final String textConst48;
    public static final String textConst49;

    static {
        // The shift is built in two XOR steps: a literal masks one lr() value, then a second lr()
        // value masks that key. The short cast keeps only the low 16 bits, so an int such as
        // 0x00012345 would narrow to 0x2345.
        int key = SeedSource.lr() ^ 0xe1c8a66a;
        short shift = (short) (SaltSource.lr() ^ key);
        // The output array is sized by the source's char count. The loop fills only the first
        // index slots, and the String constructor below reads exactly index entries, so any unused
        // tail is ignored.
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        // Each pass reads one code point, asks its CharCategory for an encoded value, offsets that
        // value, and asks the same category object to map the sum back to a code point.
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // The offset is three times shift plus the position, so with shift 10 at index 2 the
            // encoded value grows by 32. shift is a short but is promoted to int here, so the sum
            // does not wrap at 16 bits.
            chars[index] = cat.decodeValue(shift + shift + shift + index + cat.encodeValue(cp));
            index++;
        }
        // new String(int[], int, int) throws IllegalArgumentException if any produced value is not
        // a valid code point. Inside a static initializer that surfaces as
        // ExceptionInInitializerError, and later uses of the class then fail with
        // NoClassDefFoundError.
        textConst01 = new String(chars, 0, index);
    }

    static {
        int key = NonceSource.lr() ^ 0x92f2460b;
        // This variant uses two shorts: shift from MaskSource masked by a literal pair, and delta
        // from MaskSource masked by the NonceSource-based key. Both are added to the encoded
        // value.
        short shift = (short) (MaskSource.lr() ^ (0x2cb7b619 ^ 0xd34813bd));
        short delta = (short) (MaskSource.lr() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // The offset is shift + index + delta, all in int arithmetic; with shift 4 and delta 6
            // at index 3, the encoded value rises by 13.
            chars[index] = cat.decodeValue(shift + index + cat.encodeValue(cp) + delta);
            index++;
        }
        textConst02 = new String(chars, 0, index);
    }

    static {
        int key = OffsetSource.lr() ^ (0x18991461 ^ 0xe217cd44);
        // The work goes to TextDecoder.decode, which receives the source text and one short built
        // the same way as the inline shifts.
        textConst03 = TextDecoder.decode("", (short) (TweakSource.lr() ^ key));
    }

    static {
        int key = TweakSource.lr() ^ 0x7826772b;
        // LabelDecoder.decode takes two shorts, both from MaskSource.lr(): the first is masked by
        // a literal pair, the second by the TweakSource-based key.
        textConst04 = LabelDecoder.decode("", (short) (MaskSource.lr() ^ (0x24028739 ^ 0xdbfd3c15)), (short) (MaskSource.lr() ^ key));
    }

    static {
        // There is no intermediate key here; the shift comes straight from PepperSource.lr()
        // masked by a literal pair.
        short shift = (short) (PepperSource.lr() ^ (0x647934f ^ 0xf9b85378));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // XOR with the position, rather than addition, makes the offset jump. With shift 12,
            // indexes 0 to 3 give offsets 12, 13, 14 and 15, but index 4 gives 8, because 12 ^ 4
            // clears a bit.
            chars[index] = cat.decodeValue((shift ^ index) + cat.encodeValue(cp));
            index++;
        }
        textConst05 = new String(chars, 0, index);
    }

    static {
        int key = SaltSource.lr() ^ 0x45fea088;
        // KeyNameDecoder.decode gets one short: MaskSource.lr() masked by a key that starts from
        // SaltSource.lr().
        textConst06 = KeyNameDecoder.decode("", (short) (MaskSource.lr() ^ key));
    }

    static {
        int key = TweakSource.lr() ^ 0x78263d48;
        // The shift chains TweakSource into MixSource; no delta is used in this block.
        short shift = (short) (MixSource.lr() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // Subtracting shift + index runs the offset in the opposite direction from the
            // additive variants; with shift 5 at index 2, the encoded value drops by 7.
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift + index));
            index++;
        }
        textConst07 = new String(chars, 0, index);
    }

    static {
        int key = OffsetSource.lr() ^ (0x78cb55c3 ^ 0x8245f65d);
        short shift = (short) (MixSource.lr() ^ key);
        // delta is derived from the same MixSource value as shift but with a literal pair instead
        // of the key, so the two shorts differ only by their masks.
        short delta = (short) (MixSource.lr() ^ (0x671d1239 ^ 0x98e2a8bf));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // Precedence groups this as ((index * delta) ^ shift) + encoded. With delta 3 and
            // shift 1 at index 2, the offset is 6 ^ 1 = 7, and at index 0 the offset is just
            // shift.
            chars[index] = cat.decodeValue((index * delta ^ shift) + cat.encodeValue(cp));
            index++;
        }
        textConst08 = new String(chars, 0, index);
    }

    static {
        int key = PepperSource.lr() ^ (0x373789dc ^ 0xaa5df080);
        short shift = (short) (SeedSource.lr() ^ key);
        short delta = (short) (SeedSource.lr() ^ (0x202cdcd5 ^ 0xdfd37dab));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // The offset is shift + index - delta, so with shift 9 and delta 4 at index 1, the
            // encoded value rises by 6.
            chars[index] = cat.decodeValue(shift + index + cat.encodeValue(cp) - delta);
            index++;
        }
        textConst09 = new String(chars, 0, index);
    }

    static {
        int key = PepperSource.lr() ^ 0x6295c43a;
        // KeyNameDecoder.unmask takes two shorts, both built from SaltSource.lr(): the first via
        // the PepperSource key, the second via a literal pair.
        textConst10 = KeyNameDecoder.unmask("", (short) (SaltSource.lr() ^ key), (short) (SaltSource.lr() ^ (0x3cea89f3 ^ 0x3cea8676)));
    }

    static {
        int key = PepperSource.lr() ^ (0x1e2c1870 ^ 0x83461c85);
        int key2 = MaskSource.lr() ^ (0x6d7434c1 ^ 0x82062be3);
        // ValueDecoder.decode gets two shorts, each from MaskSource.lr() XORed with its own key;
        // key starts from PepperSource and key2 from MaskSource itself.
        textConst11 = ValueDecoder.decode("", (short) (MaskSource.lr() ^ key), (short) (MaskSource.lr() ^ key2));
    }

    static {
        short shift = (short) (TweakSource.lr() ^ (0x6467a22d ^ 0x9b98563a));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // The XOR offset is subtracted here: with shift 6 at index 3, the amount removed is 6
            // ^ 3 = 5.
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift ^ index));
            index++;
        }
        textConst12 = new String(chars, 0, index);
    }

    static {
        int key = SeedSource.lr() ^ (0x13de8c8e ^ 0xf2160e9f);
        int key2 = MixSource.lr() ^ (0x4cf11c0e ^ 0xec7faaaa);
        // Both keys are folded into OffsetSource.lr(), so shift and delta come from the same
        // source and differ only through the keys.
        short shift = (short) (OffsetSource.lr() ^ key);
        short delta = (short) (OffsetSource.lr() ^ key2);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // This subtracts ((index * delta) ^ shift); with delta 2 and shift 3 at index 4, the
            // subtraction is 8 ^ 3 = 11.
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (index * delta ^ shift));
            index++;
        }
        textConst13 = new String(chars, 0, index);
    }

    static {
        int key = MaskSource.lr() ^ (0x60854f1f ^ 0x8ff754de);
        short shift = (short) (MaskSource.lr() ^ key);
        short delta = (short) (MaskSource.lr() ^ (0x464b7ba9 ^ 0xb9b4d848));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // The code subtracts shift + index and then adds delta back, so the net offset is
            // delta - shift - index; with delta 10 and shift 3 at index 1, that is +6.
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift + index) + delta);
            index++;
        }
        textConst14 = new String(chars, 0, index);
    }

    static {
        int key = TweakSource.lr() ^ 0x87d9f13f;
        short shift = (short) (OffsetSource.lr() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // This subtracts twice the shift plus the position; with shift 7 at index 1, the
            // encoded value drops by 15.
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift + shift + index));
            index++;
        }
        textConst15 = new String(chars, 0, index);
    }

    static {
        // The single short passed to FieldDecoder.decode comes from OffsetSource.lr() masked by
        // three literals combined by XOR.
        textConst16 = FieldDecoder.decode("", (short) (OffsetSource.lr() ^ (0x12cdb646 ^ 0x4d0d26fc ^ 0x5fc0ba02)));
    }

    static {
        int key = NonceSource.lr() ^ (0x4e551660 ^ 0x2358d36c);
        short shift = (short) (SaltSource.lr() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            // KeyTable.values supplies a per-position mask, and index % table.length cycles
            // through it. With a four-entry table, index 5 reads entry 1; an empty table would
            // throw ArithmeticException.
            short[] table = KeyTable.values;
            // Because + binds tighter than ^, the subtracted amount is table[i] ^ (shift + index),
            // not (table[i] ^ shift) + index. Keep that grouping when editing.
            chars[index] = cat.decodeValue(encoded - (table[index % table.length] ^ shift + index));
            index++;
        }
        textConst17 = new String(chars, 0, index);
    }

    static {
        int key = SaltSource.lr() ^ (0x4c709c54 ^ 0x98e0395);
        // TextDecoder.unmask receives one short built from NonceSource.lr() and a SaltSource-based
        // key.
        textConst18 = TextDecoder.unmask("", (short) (NonceSource.lr() ^ key));
    }

    static {
        int key = MixSource.lr() ^ (0x1a3901d ^ 0xa12d6ac0);
        // The source text handed to ValueDecoder.unmask in this block is the literal tmp, and its
        // one short chains MixSource into OffsetSource.
        textConst19 = ValueDecoder.unmask("tmp", (short) (OffsetSource.lr() ^ key));
    }

    static {
        // Both shorts come from PepperSource.lr(), each masked by a different triple of literals,
        // so this block needs no intermediate key.
        short shift = (short) (PepperSource.lr() ^ (0x5b8ac806 ^ 0x5c03913b ^ 0xf876ceca));
        short delta = (short) (PepperSource.lr() ^ (0x4848069e ^ 0x3ce655d1 ^ 0x8b51d067));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // The offset is shift + index + delta, the same additive form as in the textConst02
            // block but with both shorts from PepperSource.
            chars[index] = cat.decodeValue(shift + index + cat.encodeValue(cp) + delta);
            index++;
        }
        textConst20 = new String(chars, 0, index);
    }

    static {
        int key = SaltSource.lr() ^ (0x318ab100 ^ 0x8b8ba0e5);
        short shift = (short) (SaltSource.lr() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // This is the plain additive form, shift + index: for shift 5, it adds 5 at index 0
            // and 8 at index 3.
            chars[index] = cat.decodeValue(shift + index + cat.encodeValue(cp));
            index++;
        }
        textConst21 = new String(chars, 0, index);
    }

    static {
        int key = TweakSource.lr() ^ (0x7e48c7ae ^ 0xf9917187);
        // Here shift uses the literal mask and delta uses the TweakSource key; both read
        // OffsetSource.lr().
        short shift = (short) (OffsetSource.lr() ^ (0x44a48535 ^ 0x44a4d39c));
        short delta = (short) (OffsetSource.lr() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            short[] table = KeyTable.values;
            // The grouping is table[i] ^ (shift + shift + index * delta), and the result is then
            // added to the encoded value. With shift 2, delta 3, index 1 and table entry 0, the
            // offset is 7.
            chars[index] = cat.decodeValue((table[index % table.length] ^ shift + shift + index * delta) + encoded);
            index++;
        }
        textConst22 = new String(chars, 0, index);
    }

    static {
        int key = OffsetSource.lr() ^ (0x47ae7b5 ^ 0xfef4402f);
        short shift = (short) (SeedSource.lr() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // This is the XOR-with-position form added to the encoded value; with shift 9 at index
            // 1, the offset is 8.
            chars[index] = cat.decodeValue((shift ^ index) + cat.encodeValue(cp));
            index++;
        }
        textConst23 = new String(chars, 0, index);
    }

    static {
        // KeyNameDecoder.decode gets one short from OffsetSource.lr() masked by a literal pair.
        textConst24 = KeyNameDecoder.decode("", (short) (OffsetSource.lr() ^ (0x2e41df13 ^ 0x2e41f7df)));
    }

    static {
        int key = OffsetSource.lr() ^ (0x6a2e77f0 ^ 0x6f5f4c96);
        short shift = (short) (OffsetSource.lr() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // The subtractive shift + index form; with shift 2 at index 4, the encoded value drops
            // by 6.
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift + index));
            index++;
        }
        textConst25 = new String(chars, 0, index);
    }

    static {
        int key = MaskSource.lr() ^ 0x108d8c50;
        int key2 = NonceSource.lr() ^ 0x6d0dd7dd;
        // EntryDecoder.decode gets two shorts, both from OffsetSource.lr(), masked by keys that
        // start from MaskSource and NonceSource.
        textConst26 = EntryDecoder.decode("", (short) (OffsetSource.lr() ^ key), (short) (OffsetSource.lr() ^ key2));
    }

    static {
        int key = MixSource.lr() ^ (0x2ec9aa33 ^ 0x71b882fb);
        int key2 = SeedSource.lr() ^ 0x1e374f99;
        short shift = (short) (MixSource.lr() ^ key);
        short delta = (short) (MixSource.lr() ^ key2);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // The offset is shift + index - delta; both shorts come from MixSource, with delta
            // keyed by SeedSource.
            chars[index] = cat.decodeValue(shift + index + cat.encodeValue(cp) - delta);
            index++;
        }
        textConst27 = new String(chars, 0, index);
    }

    static {
        int key = SaltSource.lr() ^ (0x4dd4f443 ^ 0x82a5657);
        short shift = (short) (MixSource.lr() ^ (0x2dfb9764 ^ 0xd2044cae));
        short delta = (short) (MixSource.lr() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // This subtracts shift + index and then delta as well; with shift 3 and delta 2 at
            // index 4, the encoded value drops by 9.
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift + index) - delta);
            index++;
        }
        textConst28 = new String(chars, 0, index);
    }

    static {
        // ValueDecoder.decode gets two PepperSource-based shorts, each masked by its own triple of
        // literals.
        textConst29 = ValueDecoder.decode("", (short) (PepperSource.lr() ^ (0x33bd179b ^ 0x421632c8 ^ 0x8e54a415)),
                (short) (PepperSource.lr() ^ (0x6cd0f61 ^ 0x783c2b22 ^ 0x810e95cb)));
    }

    static {
        short shift = (short) (SeedSource.lr() ^ (0xc630427 ^ 0xf39cf56c));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // The subtractive XOR form: with shift 4 at index 1, it removes 5.
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift ^ index));
            index++;
        }
        textConst30 = new String(chars, 0, index);
    }

    static {
        short shift = (short) (SaltSource.lr() ^ (0x6c7ab343 ^ 0x6c7ab7ae));
        short delta = (short) (SaltSource.lr() ^ (0x772f680 ^ 0x8d069c ^ 0x7ffeb78));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // This subtracts ((index * delta) ^ shift); at index 0 only shift is removed, whatever
            // delta is.
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (index * delta ^ shift));
            index++;
        }
        textConst31 = new String(chars, 0, index);
    }

    static {
        int key = MixSource.lr() ^ (0x2fb9cfc8 ^ 0x8f37460b);
        int key2 = MixSource.lr() ^ (0x1f11354a ^ 0xbf9fba2d);
        // EntryDecoder.unmask gets two SaltSource-based shorts whose keys both start from
        // MixSource.lr().
        textConst32 = EntryDecoder.unmask("", (short) (SaltSource.lr() ^ key),
                (short) (SaltSource.lr() ^ key2));
    }

    static {
        int key = NonceSource.lr() ^ 0x92f269e9;
        short shift = (short) (MaskSource.lr() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // This subtracts 2 * shift + index; with shift 1 at index 0, it removes 2.
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift + shift + index));
            index++;
        }
        textConst33 = new String(chars, 0, index);
    }

    static {
        int key = TweakSource.lr() ^ (0x4e961f9 ^ 0x8330a9e1);
        // FieldDecoder.decode gets one short that chains a TweakSource key into SaltSource.lr().
        textConst34 = FieldDecoder.decode("", (short) (SaltSource.lr() ^ key));
    }

    static {
        int key = MaskSource.lr() ^ (0xf4ddd25 ^ 0x1fc059fe);
        short shift = (short) (OffsetSource.lr() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            short[] table = KeyTable.values;
            // The table-based subtractive form: the amount removed is table[index % length] ^
            // (shift + index).
            chars[index] = cat.decodeValue(encoded - (table[index % table.length] ^ shift + index));
            index++;
        }
        textConst35 = new String(chars, 0, index);
    }

    static {
        int key = MaskSource.lr() ^ 0xef723ad6;
        short shift = (short) (SeedSource.lr() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            short[] table = KeyTable.values;
            // This adds table[i] ^ (shift + shift + index) to the encoded value; with table entry
            // 1 and shift 2 at index 0, the offset is 1 ^ 4 = 5.
            chars[index] = cat.decodeValue((table[index % table.length] ^ shift + shift + index) + encoded);
            index++;
        }
        textConst36 = new String(chars, 0, index);
    }

    static {
        short shift = (short) (OffsetSource.lr() ^ (0x1ea2511e ^ 0x414e63fd ^ 0x5fec4a1b));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // Three times shift plus index, added to the encoded value, with the shift taken from
            // OffsetSource and a literal triple.
            chars[index] = cat.decodeValue(shift + shift + shift + index + cat.encodeValue(cp));
            index++;
        }
        textConst37 = new String(chars, 0, index);
    }

    static {
        short shift = (short) (NonceSource.lr() ^ (0x26925c5a ^ 0x3fecc749 ^ 0xe6817dc9));
        short delta = (short) (NonceSource.lr() ^ (0x3ee62df9 ^ 0x81a72a3 ^ 0xc9038b6b));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // Additive shift + index + delta, with both shorts from NonceSource and separate
            // literal triples.
            chars[index] = cat.decodeValue(shift + index + cat.encodeValue(cp) + delta);
            index++;
        }
        textConst38 = new String(chars, 0, index);
    }

    static {
        // TextDecoder.decode gets a SeedSource short masked by three literals.
        textConst39 = TextDecoder.decode("", (short) (SeedSource.lr() ^ (0x3677290e ^ 0xd4dc801 ^ 0xc4c51109)));
    }

    static {
        int key = MixSource.lr() ^ (0x193bfe61 ^ 0xb9b53f83);
        short shift = (short) (SaltSource.lr() ^ (0x2773caac ^ 0x277396e0));
        short delta = (short) (SaltSource.lr() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            short[] table = KeyTable.values;
            // Same grouping as the textConst22 block: table[i] ^ (2 * shift + index * delta), then
            // added.
            chars[index] = cat.decodeValue((table[index % table.length] ^ shift + shift + index * delta) + encoded);
            index++;
        }
        textConst40 = new String(chars, 0, index);
    }

    static {
        int key = MixSource.lr() ^ (0x7c367aba ^ 0xdcb88b38);
        short shift = (short) (OffsetSource.lr() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // XOR-with-position offset, added; shift chains MixSource into OffsetSource.
            chars[index] = cat.decodeValue((shift ^ index) + cat.encodeValue(cp));
            index++;
        }
        textConst41 = new String(chars, 0, index);
    }

    static {
        // KeyNameDecoder.decode gets one PepperSource short masked by a literal triple.
        textConst42 = KeyNameDecoder.decode("", (short) (PepperSource.lr() ^ (0x5be33924 ^ 0x463b25b6 ^ 0xe227a343)));
    }

    static {
        short shift = (short) (OffsetSource.lr() ^ (0x3fb12aa ^ 0x3fb4052));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // Subtractive shift + index form with a literal-masked OffsetSource shift.
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift + index));
            index++;
        }
        textConst43 = new String(chars, 0, index);
    }

    static {
        int key = MixSource.lr() ^ 0x5f715f32;
        short shift = (short) (TweakSource.lr() ^ key);
        short delta = (short) (TweakSource.lr() ^ (0x5baef2e5 ^ 0x168d2b3e ^ 0xb2dc6e0d));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // The offset is ((index * delta) ^ shift) + encoded, with shift keyed by MixSource and
            // delta masked by a literal triple.
            chars[index] = cat.decodeValue((index * delta ^ shift) + cat.encodeValue(cp));
            index++;
        }
        textConst44 = new String(chars, 0, index);
    }

    static {
        int key = MaskSource.lr() ^ 0x108ddd90;
        // LabelDecoder.unmask gets two shorts from SaltSource.lr(): the first via the MaskSource
        // key, the second via a literal triple.
        textConst45 = LabelDecoder.unmask("", (short) (SaltSource.lr() ^ key), (short) (SaltSource.lr() ^ (0x6a951d49 ^ 0x10453750 ^ 0x7ad06163)));
    }

    static {
        int key = OffsetSource.lr() ^ 0x571018b;
        // KeyNameDecoder.unmask receives the literal-masked short first and the OffsetSource-keyed
        // short second.
        textConst46 = KeyNameDecoder.unmask("", (short) (SaltSource.lr() ^ (0x26b329bd ^ 0x26b33681)), (short) (SaltSource.lr() ^ key));
    }

    static {
        int key = MixSource.lr() ^ 0x5f7152d3;
        int key2 = TweakSource.lr() ^ (0x18784e4f ^ 0x605e1658);
        // ValueDecoder.decode gets two shorts from TweakSource.lr(), keyed by MixSource and by
        // TweakSource respectively.
        textConst47 = ValueDecoder.decode("", (short) (TweakSource.lr() ^ key), (short) (TweakSource.lr() ^ key2));
    }

    static {
        short shift = (short) (SaltSource.lr() ^ (0x5c6f24fe ^ 0x3c2f0c93 ^ 0x60403e58));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // The subtractive XOR form, with the shift from SaltSource and a literal triple.
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift ^ index));
            index++;
        }
        textConst48 = new String(chars, 0, index);
    }

    static {
        int key = PepperSource.lr() ^ 0x6295a7cc;
        int key2 = OffsetSource.lr() ^ 0x57132db;
        short shift = (short) (OffsetSource.lr() ^ key);
        short delta = (short) (OffsetSource.lr() ^ key2);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // This is the last constant. Once this block finishes, class initialization is
            // complete and the builder methods below can run.
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (index * delta ^ shift));
            index++;
        }
        textConst49 = new String(chars, 0, index);
    }

    /**
     * Builds a Bundle holding one key/value Bundle per entry of {@link #buildPairMap()}.
     */
    public static Bundle buildMapBundle() {
        // The method collects one small Bundle per map entry. An empty map yields an empty list,
        // which is still stored in the result.
        ArrayList<Bundle> items = new ArrayList<>();
        // buildPairMap returns a HashMap, so the records follow hash iteration order, not the
        // order in which the entries were put.
        for (Map.Entry<String, String> entry : buildPairMap().entrySet()) {
            Bundle inner = new Bundle();
            String key = entry.getKey();
            // The field name for the entry's key is re-derived on every iteration rather than
            // computed once before the loop.
            short shift = (short) (MaskSource.lr() ^ 0xffffa5b3);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int cp = cursor.nextChar();
                CharCategory cat = CharCategory.kindOf(cp);
                chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift + shift + shift + index));
                index++;
            }
            // The map entry's key becomes a string value stored under the derived field name; it
            // is not used as a Bundle key.
            inner.putString(new String(chars, 0, index), key);
            String value = entry.getValue();
            // The entry's value goes under a second field name from FieldDecoder.unmask, giving
            // each record exactly two string fields.
            inner.putString(FieldDecoder.unmask("", (short) (TweakSource.lr() ^ 0xffff936a)), value);
            items.add(inner);
        }
        Bundle result = new Bundle();
        // The list key is produced by EntryDecoder.decode from two TweakSource-based shorts.
        result.putParcelableArrayList(EntryDecoder.decode("", (short) (TweakSource.lr() ^ 0xffffdb65),
                (short) (TweakSource.lr() ^ 0xffff971d)), items);
        return result;
    }

    /**
     * Builds a Bundle with a single entry carrying a start flag.
     */
    public static Bundle buildStartBundle(boolean isStart) {
        // The result holds a one-element list: a record with two string fields and a short flag,
        // plus a top-level boolean.
        Bundle inner = new Bundle();
        ArrayList<Bundle> items = new ArrayList<>();
        short shift = (short) (NonceSource.lr() ^ 0xffffd09c);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift + index));
            index++;
        }
        // The first field's name comes from the inline loop above, and its value from
        // EntryDecoder.decode with two SaltSource-based shorts.
        inner.putString(new String(chars, 0, index),
                EntryDecoder.decode("", (short) (SaltSource.lr() ^ 0x350a), (short) (SaltSource.lr() ^ 0x3a22)));
        // labelKey is produced first and later paired with the value built by the loop below,
        // which subtracts shift2 + index2 and then delta2.
        String labelKey = LabelDecoder.unmask("", (short) (PepperSource.lr() ^ 0xffffbfe2), (short) (PepperSource.lr() ^ 0xffffd7bc));
        short shift2 = (short) (MaskSource.lr() ^ 0xfffff299);
        short delta2 = (short) (MaskSource.lr() ^ 0xffffa6b4);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int cp = cursor2.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            chars2[index2] = cat.decodeValue(cat.encodeValue(cp) - (shift2 + index2) - delta2);
            index2++;
        }
        inner.putString(labelKey, new String(chars2, 0, index2));
        short shift3 = (short) (PepperSource.lr() ^ 0xffffda4c);
        short delta3 = (short) (PepperSource.lr() ^ 0xffffb38a);
        int[] chars3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int index3 = 0;
        while (cursor3.hasNext()) {
            int cp = cursor3.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            short[] table = KeyTable.values;
            // This subtracts table[i] ^ ((index3 * delta3) + shift3): multiplication binds first,
            // then addition, then XOR. With delta3 2, shift3 1, index3 3 and table entry 0, the
            // subtraction is 7.
            chars3[index3] = cat.decodeValue(encoded - (table[index3 % table.length] ^ index3 * delta3 + shift3));
            index3++;
        }
        // The flag is a short, 1 when isStart is true and 0 otherwise, so readers must fetch it
        // with getShort; getBoolean or getChar would return their defaults instead.
        inner.putShort(new String(chars3, 0, index3), isStart ? (short) 1 : (short) 0);
        items.add(inner);
        Bundle result = new Bundle();
        // The list goes under a key from TextDecoder.unscramble.
        result.putParcelableArrayList(TextDecoder.unscramble("", (short) (TweakSource.lr() ^ 0xffffb6ad)), items);
        short shift4 = (short) (SeedSource.lr() ^ 0xffff8ace);
        short delta4 = (short) (SeedSource.lr() ^ 0xffff9168);
        int[] chars4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int index4 = 0;
        while (cursor4.hasNext()) {
            int cp = cursor4.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            chars4[index4] = cat.decodeValue(cat.encodeValue(cp) - (index4 * delta4 ^ shift4));
            index4++;
        }
        // The top-level boolean is always true; only the inner short reflects the caller's choice.
        result.putBoolean(new String(chars4, 0, index4), true);
        return result;
    }

    /**
     * Builds a Bundle with a single entry carrying the given int value.
     */
    public static Bundle buildValueBundle(int value) {
        // Same shape as buildStartBundle, except that the record's third field is an int holding
        // the caller's value.
        Bundle inner = new Bundle();
        ArrayList<Bundle> items = new ArrayList<>();
        // Both the name and the value of the first field come from helpers (ValueDecoder.decode
        // and TextDecoder.unscramble), with no inline loop.
        inner.putString(ValueDecoder.decode("", (short) (SaltSource.lr() ^ 0x463), (short) (SaltSource.lr() ^ 0x2b3d)),
                TextDecoder.unscramble("", (short) (PepperSource.lr() ^ 0xffffedad)));
        String labelKey = LabelDecoder.unscramble("", (short) (MaskSource.lr() ^ 0xffffda8e),
                (short) (MaskSource.lr() ^ 0xffff96bc));
        short shift = (short) (SaltSource.lr() ^ 0x79e3);
        short delta = (short) (SaltSource.lr() ^ 0x71a1);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // The net offset is delta - shift - index, as in the textConst14 block.
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift + index) + delta);
            index++;
        }
        inner.putString(labelKey, new String(chars, 0, index));
        // value is stored unchanged, so zero and negative numbers pass through as given; readers
        // need getInt.
        inner.putInt(ValueDecoder.unscramble("", (short) (SaltSource.lr() ^ 0x44d2)), value);
        items.add(inner);
        Bundle result = new Bundle();
        // The list key comes from FieldDecoder.decode with a NonceSource-based short.
        result.putParcelableArrayList(FieldDecoder.decode("", (short) (NonceSource.lr() ^ 0xffffbe69)), items);
        short shift2 = (short) (SaltSource.lr() ^ 0xe02);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int cp = cursor2.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            short[] table = KeyTable.values;
            // The trailing boolean's name uses the table-based subtractive form with the shift
            // from SaltSource.
            chars2[index2] = cat.decodeValue(encoded - (table[index2 % table.length] ^ shift2 + index2));
            index2++;
        }
        result.putBoolean(new String(chars2, 0, index2), true);
        return result;
    }

    /**
     * Builds the map of keys to their values; several keys share one value.
     */
    public static HashMap<String, String> buildPairMap() {
        // Keys are produced one at a time and paired with one of four shared values. Each value is
        // computed once and reused, while each key is computed where it is put.
        HashMap<String, String> map = new HashMap<>();
        String key = EntryDecoder.unmask("", (short) (MaskSource.lr() ^ 0xffffa134), (short) (MaskSource.lr() ^ 0xffffa42b));
        short shift = (short) (SeedSource.lr() ^ 0xffffc73a);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift + shift + index));
            index++;
        }
        // firstValue is reused for eight keys: the two put just below and six more further down.
        String firstValue = new String(chars, 0, index);
        // HashMap.put replaces any earlier value for an equal key. If two produced keys ever
        // coincide, the later put wins and the map holds fewer than 23 entries.
        map.put(key, firstValue);
        map.put(FieldDecoder.decode("", (short) (SeedSource.lr() ^ 0xffffc0fc)), firstValue);
        short shift2 = (short) (SaltSource.lr() ^ 0x2c3b);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int cp = cursor2.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            short[] table = KeyTable.values;
            // The amount subtracted is table[i] ^ (shift2 + index2); with a four-entry table,
            // index2 6 reads entry 2.
            chars2[index2] = cat.decodeValue(encoded - (table[index2 % table.length] ^ shift2 + index2));
            index2++;
        }
        map.put(new String(chars2, 0, index2), firstValue);
        map.put(TextDecoder.unmask("", (short) (NonceSource.lr() ^ 0xffffe667)), firstValue);
        map.put(ValueDecoder.unmask("", (short) (SaltSource.lr() ^ 0x3e39)), firstValue);
        // EntryDecoder.unscramble takes two MixSource-based shorts for this key.
        map.put(EntryDecoder.unscramble("", (short) (MixSource.lr() ^ 0xffffe5f6), (short) (MixSource.lr() ^ 0xffffd040)), firstValue);
        short shift3 = (short) (OffsetSource.lr() ^ 0x516f);
        int[] chars3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int index3 = 0;
        while (cursor3.hasNext()) {
            int cp = cursor3.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            chars3[index3] = cat.decodeValue(shift3 + index3 + cat.encodeValue(cp));
            index3++;
        }
        String key3 = new String(chars3, 0, index3);
        // secondValue comes from LabelDecoder.decode and is shared by seven keys.
        String secondValue = LabelDecoder.decode("", (short) (TweakSource.lr() ^ 0xffff8534), (short) (TweakSource.lr() ^ 0xffff9bbd));
        map.put(key3, secondValue);
        short shift4 = (short) (PepperSource.lr() ^ 0xffffb375);
        int[] chars4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int index4 = 0;
        while (cursor4.hasNext()) {
            int cp = cursor4.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            chars4[index4] = cat.decodeValue((shift4 ^ index4) + cat.encodeValue(cp));
            index4++;
        }
        map.put(new String(chars4, 0, index4), secondValue);
        String key5 = KeyNameDecoder.decode("", (short) (SaltSource.lr() ^ 0x6581));
        // thirdValue comes from FieldDecoder.unmask and is shared by six keys.
        String thirdValue = FieldDecoder.unmask("", (short) (SeedSource.lr() ^ 0xffff9971));
        map.put(key5, thirdValue);
        short shift5 = (short) (SaltSource.lr() ^ 0x4246);
        short delta5 = (short) (SaltSource.lr() ^ 0x90d);
        int[] chars5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int index5 = 0;
        while (cursor5.hasNext()) {
            int cp = cursor5.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // The key's offset is ((index5 * delta5) ^ shift5) + encoded; at index5 0 it reduces
            // to shift5.
            chars5[index5] = cat.decodeValue((index5 * delta5 ^ shift5) + cat.encodeValue(cp));
            index5++;
        }
        map.put(new String(chars5, 0, index5), thirdValue);
        String key6 = LabelDecoder.unmask("", (short) (TweakSource.lr() ^ 0xffffecc1), (short) (TweakSource.lr() ^ 0xffffca44));
        short shift6 = (short) (MaskSource.lr() ^ 0xffffdfb5);
        short delta6 = (short) (MaskSource.lr() ^ 0xffff82ff);
        int[] chars6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int index6 = 0;
        while (cursor6.hasNext()) {
            int cp = cursor6.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            chars6[index6] = cat.decodeValue(cat.encodeValue(cp) - (shift6 + index6) - delta6);
            index6++;
        }
        // fourthValue is used only twice: for key6 and for the ValueDecoder.decode key on the next
        // put.
        String fourthValue = new String(chars6, 0, index6);
        map.put(key6, fourthValue);
        map.put(ValueDecoder.decode("", (short) (SaltSource.lr() ^ 0x52e7), (short) (SaltSource.lr() ^ 0x2373)), fourthValue);
        short shift7 = (short) (SaltSource.lr() ^ 0x1a78);
        int[] chars7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int index7 = 0;
        while (cursor7.hasNext()) {
            int cp = cursor7.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            chars7[index7] = cat.decodeValue(cat.encodeValue(cp) - (shift7 ^ index7));
            index7++;
        }
        // This key goes back to thirdValue. Which value a key gets is fixed by the put it appears
        // in, not by the order in which the values were derived.
        map.put(new String(chars7, 0, index7), thirdValue);
        map.put(LabelDecoder.unscramble("", (short) (SeedSource.lr() ^ 0xffffea80), (short) (SeedSource.lr() ^ 0xffffac37)), secondValue);
        map.put(EntryDecoder.unmask("", (short) (MaskSource.lr() ^ 0xffff9ebf), (short) (MaskSource.lr() ^ 0xffffcdc8)), secondValue);
        map.put(ValueDecoder.unscramble("", (short) (PepperSource.lr() ^ 0xffffc71e)), secondValue);
        map.put(FieldDecoder.decode("", (short) (NonceSource.lr() ^ 0xffffc712)), thirdValue);
        short shift8 = (short) (SaltSource.lr() ^ 0x6c43);
        int[] chars8 = new int["".length()];
        CharCursor cursor8 = new CharCursor("");
        int index8 = 0;
        while (cursor8.hasNext()) {
            int cp = cursor8.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            short[] table = KeyTable.values;
            chars8[index8] = cat.decodeValue(encoded - (table[index8 % table.length] ^ shift8 + index8));
            index8++;
        }
        map.put(new String(chars8, 0, index8), thirdValue);
        short shift9 = (short) (SeedSource.lr() ^ 0xffff8dbe);
        int[] chars9 = new int["".length()];
        CharCursor cursor9 = new CharCursor("");
        int index9 = 0;
        while (cursor9.hasNext()) {
            int cp = cursor9.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            short[] table = KeyTable.values;
            // The offset is table[i] ^ (2 * shift9 + index9), added to the encoded value.
            chars9[index9] = cat.decodeValue((table[index9 % table.length] ^ shift9 + shift9 + index9) + encoded);
            index9++;
        }
        map.put(new String(chars9, 0, index9), firstValue);
        short shift10 = (short) (SeedSource.lr() ^ 0xffff940b);
        int[] chars10 = new int["".length()];
        CharCursor cursor10 = new CharCursor("");
        int index10 = 0;
        while (cursor10.hasNext()) {
            int cp = cursor10.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // Three times shift10 plus the position is added, as in the textConst01 block.
            chars10[index10] = cat.decodeValue(shift10 + shift10 + shift10 + index10 + cat.encodeValue(cp));
            index10++;
        }
        map.put(new String(chars10, 0, index10), firstValue);
        short shift11 = (short) (OffsetSource.lr() ^ 0x1a5d);
        short delta11 = (short) (OffsetSource.lr() ^ 0x4329);
        int[] chars11 = new int["".length()];
        CharCursor cursor11 = new CharCursor("");
        int index11 = 0;
        while (cursor11.hasNext()) {
            int cp = cursor11.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // This key uses the additive shift11 + index11 + delta11 form.
            chars11[index11] = cat.decodeValue(shift11 + index11 + cat.encodeValue(cp) + delta11);
            index11++;
        }
        map.put(new String(chars11, 0, index11), thirdValue);
        short shift12 = (short) (MixSource.lr() ^ 0xffffb149);
        int[] chars12 = new int["".length()];
        CharCursor cursor12 = new CharCursor("");
        int index12 = 0;
        while (cursor12.hasNext()) {
            int cp = cursor12.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            chars12[index12] = cat.decodeValue(shift12 + index12 + cat.encodeValue(cp));
            index12++;
        }
        map.put(new String(chars12, 0, index12), secondValue);
        short shift13 = (short) (MaskSource.lr() ^ 0xfffffb0b);
        short delta13 = (short) (MaskSource.lr() ^ 0xffffb464);
        int[] chars13 = new int["".length()];
        CharCursor cursor13 = new CharCursor("");
        int index13 = 0;
        while (cursor13.hasNext()) {
            int cp = cursor13.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            short[] table = KeyTable.values;
            // The grouping is table[i] ^ (2 * shift13 + index13 * delta13), then added.
            chars13[index13] = cat.decodeValue((table[index13 % table.length] ^ shift13 + shift13 + index13 * delta13) + encoded);
            index13++;
        }
        map.put(new String(chars13, 0, index13), secondValue);
        // A new HashMap is built on every call, so a caller changing the returned map does not
        // affect later calls.
        return map;
    }

    /**
     * Builds a status Bundle: string key/values and a flag per record.
     */
    public static Bundle buildStatusBundle() {
        // Five records share three field names (nameKey, valueKey and flagKey), while the type and
        // value stored under flagKey vary by record.
        ArrayList<Bundle> items = new ArrayList<>();
        Bundle first = new Bundle();
        String nameKey = LabelDecoder.unmask("", (short) (MaskSource.lr() ^ 0xffff926d), (short) (MaskSource.lr() ^ 0xffff95e4));
        short shift = (short) (SaltSource.lr() ^ 0x664d);
        short delta = (short) (SaltSource.lr() ^ 0x2bcc);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift + index) - delta);
            index++;
        }
        // firstName is reused by the second record, and thirdName later by the fifth, so those
        // pairs carry the same name string.
        String firstName = new String(chars, 0, index);
        first.putString(nameKey, firstName);
        short shift2 = (short) (MixSource.lr() ^ 0xfffffa4c);
        short delta2 = (short) (MixSource.lr() ^ 0xffff9111);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int cp = cursor2.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            short[] table = KeyTable.values;
            // This subtracts table[i] ^ ((index2 * delta2) + shift2), the same grouping as in
            // buildStartBundle.
            chars2[index2] = cat.decodeValue(encoded - (table[index2 % table.length] ^ index2 * delta2 + shift2));
            index2++;
        }
        String valueKey = new String(chars2, 0, index2);
        short shift3 = (short) (PepperSource.lr() ^ 0xffffaf26);
        int[] chars3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int index3 = 0;
        while (cursor3.hasNext()) {
            int cp = cursor3.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            chars3[index3] = cat.decodeValue(cat.encodeValue(cp) - (shift3 ^ index3));
            index3++;
        }
        first.putString(valueKey, new String(chars3, 0, index3));
        // The static application context is read at call time and passed unchanged to each
        // FlagStore lookup.
        DeviceGuardianApp appContext = DeviceGuardianApp.appContext;
        short shift4 = (short) (OffsetSource.lr() ^ 0x81f);
        short delta4 = (short) (OffsetSource.lr() ^ 0x4b10);
        int[] chars4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int index4 = 0;
        while (cursor4.hasNext()) {
            int cp = cursor4.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            chars4[index4] = cat.decodeValue(cat.encodeValue(cp) - (index4 * delta4 ^ shift4));
            index4++;
        }
        // Each of the three FlagStore lookups in this method passes true as its last argument, and
        // each looks up a separately produced name.
        boolean firstEnabled = FlagStore.getFlagOrDefault(appContext, new String(chars4, 0, index4), true);
        // flagKey is produced once here and reused for all five records.
        String flagKey = EntryDecoder.unmask("",
                (short) (MixSource.lr() ^ 0xfffff2b2), (short) (MixSource.lr() ^ 0xffffea03));
        if (firstEnabled) {
            // Character.toChars(1)[0] is the char U+0001 and toChars(0)[0] is U+0000, so the flag
            // is stored as a char, not a boolean.
            first.putChar(flagKey, Character.toChars(1)[0]);
        } else {
            first.putChar(flagKey, Character.toChars(0)[0]);
        }
        items.add(first);

        Bundle second = new Bundle();
        second.putString(nameKey, firstName);
        // The second record reads its flag under its own stored name (from FieldDecoder.decode)
        // but writes it to the shared flagKey.
        second.putString(valueKey, ValueDecoder.unscramble("", (short) (SeedSource.lr() ^ 0xffffb1db)));
        if (FlagStore.getFlagOrDefault(DeviceGuardianApp.appContext,
                FieldDecoder.decode("", (short) (OffsetSource.lr() ^ 0x39be)), true)) {
            second.putChar(flagKey, Character.toChars(1)[0]);
        } else {
            second.putChar(flagKey, Character.toChars(0)[0]);
        }
        items.add(second);

        Bundle third = new Bundle();
        short shift5 = (short) (MaskSource.lr() ^ 0xffffd217);
        int[] chars5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int index5 = 0;
        while (cursor5.hasNext()) {
            int cp = cursor5.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            short[] table = KeyTable.values;
            chars5[index5] = cat.decodeValue(encoded - (table[index5 % table.length] ^ shift5 + index5));
            index5++;
        }
        String thirdName = new String(chars5, 0, index5);
        third.putString(nameKey, thirdName);
        short shift6 = (short) (PepperSource.lr() ^ 0xffff88e7);
        int[] chars6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int index6 = 0;
        while (cursor6.hasNext()) {
            int cp = cursor6.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            short[] table = KeyTable.values;
            chars6[index6] = cat.decodeValue((table[index6 % table.length] ^ shift6 + shift6 + index6) + encoded);
            index6++;
        }
        third.putString(valueKey, new String(chars6, 0, index6));
        if (FlagStore.getFlagOrDefault(DeviceGuardianApp.appContext,
                ValueDecoder.unmask("", (short) (MixSource.lr() ^ 0xffffed2d)), true)) {
            // When this record's flag is set, the stored char is U+001E (decimal 30) rather than
            // U+0001; the unset value is U+0000, as in the other records.
            third.putChar(flagKey, '\u001e');
        } else {
            third.putChar(flagKey, '\0');
        }
        items.add(third);

        Bundle fourth = new Bundle();
        fourth.putString(nameKey, EntryDecoder.unscramble("", (short) (SeedSource.lr() ^ 0xffffd56a), (short) (SeedSource.lr() ^ 0xffffd6a1)));
        short shift7 = (short) (OffsetSource.lr() ^ 0x7d97);
        int[] chars7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int index7 = 0;
        while (cursor7.hasNext()) {
            int cp = cursor7.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            chars7[index7] = cat.decodeValue(shift7 + index7 + cat.encodeValue(cp));
            index7++;
        }
        fourth.putString(valueKey, new String(chars7, 0, index7));
        // The fourth record has no flag lookup. It puts the short 100 under flagKey, so a reader
        // must use getShort for this record.
        fourth.putShort(flagKey, (short) 100);
        items.add(fourth);

        Bundle fifth = new Bundle();
        fifth.putString(nameKey, thirdName);
        short shift8 = (short) (NonceSource.lr() ^ 0xffffe23c);
        short delta8 = (short) (NonceSource.lr() ^ 0xffff92bb);
        int[] chars8 = new int["".length()];
        CharCursor cursor8 = new CharCursor("");
        int index8 = 0;
        while (cursor8.hasNext()) {
            int cp = cursor8.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            int encoded = cat.encodeValue(cp);
            short[] table = KeyTable.values;
            chars8[index8] = cat.decodeValue((table[index8 % table.length] ^ shift8 + shift8 + index8 * delta8) + encoded);
            index8++;
        }
        fifth.putString(valueKey, new String(chars8, 0, index8));
        // The fifth record's flag is always U+0000.
        fifth.putChar(flagKey, Character.toChars(0)[0]);
        items.add(fifth);

        Bundle result = new Bundle();
        // The list key comes from KeyNameDecoder.unscramble, and the boolean on the next line
        // always stores true.
        result.putParcelableArrayList(KeyNameDecoder.unscramble("", (short) (NonceSource.lr() ^ 0xffffe6db)), items);
        result.putBoolean(KeyNameDecoder.decode("", (short) (MixSource.lr() ^ 0xffffe5bd)), true);
        return result;
    }

    /**
     * Builds a Bundle with two string records.
     */
    public static Bundle buildSimpleBundle() {
        // Two records with the same nameKey and name pair but different values; there is no flag
        // field and no top-level boolean.
        ArrayList<Bundle> items = new ArrayList<>();
        Bundle first = new Bundle();
        String nameKey = TextDecoder.unmask("", (short) (NonceSource.lr() ^ 0xffffd22f));
        String name = ValueDecoder.unmask("", (short) (SaltSource.lr() ^ 0x40a2));
        first.putString(nameKey, name);
        // valueKey uses two OffsetSource-based shorts and is shared by both records.
        String valueKey = EntryDecoder.unscramble("",
                (short) (OffsetSource.lr() ^ 0xc3c), (short) (OffsetSource.lr() ^ 0x5adf));
        short shift = (short) (SeedSource.lr() ^ 0xffff8b1c);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            chars[index] = cat.decodeValue(shift + index + cat.encodeValue(cp));
            index++;
        }
        first.putString(valueKey, new String(chars, 0, index));
        items.add(first);
        Bundle second = new Bundle();
        second.putString(nameKey, name);
        // The second record's value comes from LabelDecoder.decode with two NonceSource-based
        // shorts.
        second.putString(valueKey, LabelDecoder.decode("", (short) (NonceSource.lr() ^ 0xffff9738), (short) (NonceSource.lr() ^ 0xfffff630)));
        items.add(second);
        Bundle result = new Bundle();
        result.putParcelableArrayList(KeyNameDecoder.unscramble("", (short) (SeedSource.lr() ^ 0xffffaf19)), items);
        return result;
    }

    /**
     * Builds a Bundle with a single record and an enable flag.
     */
    public static Bundle buildEnableBundle(boolean enable) {
        // One record with a fixed name field, a value field, and a char flag taken from enable.
        ArrayList<Bundle> items = new ArrayList<>();
        Bundle inner = new Bundle();
        inner.putString(KeyNameDecoder.unscramble("", (short) (SeedSource.lr() ^ 0xffff9dc5)),
                KeyNameDecoder.decode("", (short) (NonceSource.lr() ^ 0xfffff8f9)));
        short shift = (short) (NonceSource.lr() ^ 0xffff8a05);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // valueKey uses the subtractive shift + index form.
            chars[index] = cat.decodeValue(cat.encodeValue(cp) - (shift + index));
            index++;
        }
        String valueKey = new String(chars, 0, index);
        short shift2 = (short) (OffsetSource.lr() ^ 0x4cbb);
        short delta2 = (short) (OffsetSource.lr() ^ 0x6257);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int cp = cursor2.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // The value's offset is ((index2 * delta2) ^ shift2) + encoded, with both shorts from
            // OffsetSource.
            chars2[index2] = cat.decodeValue((index2 * delta2 ^ shift2) + cat.encodeValue(cp));
            index2++;
        }
        inner.putString(valueKey, new String(chars2, 0, index2));
        short shift3 = (short) (OffsetSource.lr() ^ 0x4af1);
        short delta3 = (short) (OffsetSource.lr() ^ 0x158);
        int[] chars3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int index3 = 0;
        while (cursor3.hasNext()) {
            int cp = cursor3.nextChar();
            CharCategory cat = CharCategory.kindOf(cp);
            // flagKey's offset is shift3 + index3 - delta3; with shift3 5 and delta3 2 at index3
            // 0, it adds 3.
            chars3[index3] = cat.decodeValue(shift3 + index3 + cat.encodeValue(cp) - delta3);
            index3++;
        }
        String flagKey = new String(chars3, 0, index3);
        if (enable) {
            // enable maps to U+0001 and false maps to U+0000, the same encoding as the first two
            // status records.
            inner.putChar(flagKey, Character.toChars(1)[0]);
        } else {
            inner.putChar(flagKey, Character.toChars(0)[0]);
        }
        items.add(inner);
        Bundle result = new Bundle();
        // The list key comes from KeyNameDecoder.unmask with two PepperSource shorts. Unlike
        // buildStartBundle, no top-level boolean is added.
        result.putParcelableArrayList(KeyNameDecoder.unmask("", (short) (PepperSource.lr() ^ 0xffffb0b0),
                (short) (PepperSource.lr() ^ 0xffffa673)), items);
        return result;
    }
}
