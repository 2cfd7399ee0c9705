/*
 * Checks a scanned barcode by its field count and builds pairing constants when the class loads.
 * PairingConstants sets each final field once in its static initializer. Each value comes from a
 * literal run through a keyed decoder, whose keys are seed-provider values XORed with fixed masks,
 * so every constant depends on those seeds.
 */
package com.symbol.emdk.scanandpair;

import app.util.CharCursor;
import app.util.JarVerifier;
import app.util.KeyProviderE;
import app.util.LegacyUtils;
import app.util.SeedProvider;
import app.util.SeededRandom;
import app.util.StringDecoderC;
import app.util.Utf8Category;

import java.util.UUID;

public class ScanAndPairHelper {

    public static class Utility {
        public static boolean isValidMac(final String barcode) {
            // String.split treats the separator as a regular expression and drops trailing empty
            // fields, so a barcode ending in separators counts fewer fields. A null barcode throws
            // NullPointerException.
            final String[] lines = barcode.split(LegacyUtils.decodeStringShift("", (short) (SeedProvider.seed() ^ 0xffff90b9)));
            if (lines.length >= 6) return true;
            else return false;
        }
    }

    public static class PairingConstants {
        /**
         * Any exception while these fields are assigned below surfaces as
         * ExceptionInInitializerError on first use of the class.
         */
        public static final String PAIRING_REQUEST;
        public static final String NO_PIN;
        public static final String EMPTY;
        public static final String DELIMITER;
        public static final UUID BT_UUID;

        static {
            PAIRING_REQUEST = JarVerifier.decodeWithOffset("", (short) (SeedProvider.seed() ^ 0xffffa781));
            NO_PIN = StringDecoderC.decodeString("", (short) (KeyProviderE.seed() ^ 0x7311), (short) (KeyProviderE.seed() ^ 0x77f9));

            // Decode each code point by shifting it with the key pair and its position
            short emptyKey = (short) (SeededRandom.seed() ^ 0xffff8e70);
            short emptyOffset = (short) (SeededRandom.seed() ^ 0xffff8b4d);
            // The array is sized by char count, which is never below the code point count, so only
            // the prefix filled up to emptyLength becomes the string.
            int[] emptyCodePoints = new int["".length()];
            CharCursor emptyCursor = new CharCursor("");
            int emptyLength = 0;
            while (emptyCursor.hasNext()) {
                int codePoint = emptyCursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                emptyCodePoints[emptyLength] = category.encode(emptyKey + emptyLength + category.decode(codePoint) - emptyOffset);
                emptyLength++;
            }
            EMPTY = new String(emptyCodePoints, 0, emptyLength);

            short delimiterKey = (short) (SeedProvider.seed() ^ 0xffffa6a5);
            short delimiterOffset = (short) (SeedProvider.seed() ^ 0xffffaea1);
            int[] delimiterCodePoints = new int["NOPQ".length()];
            CharCursor delimiterCursor = new CharCursor("NOPQ");
            int delimiterLength = 0;
            while (delimiterCursor.hasNext()) {
                int codePoint = delimiterCursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                // The shift runs opposite to EMPTY's: the code point at index 2 becomes decode(cp)
                // minus (delimiterKey + 2) minus delimiterOffset.
                delimiterCodePoints[delimiterLength] = category.encode(category.decode(codePoint) - (delimiterKey + delimiterLength) - delimiterOffset);
                delimiterLength++;
            }
            DELIMITER = new String(delimiterCodePoints, 0, delimiterLength);

            // UUID.fromString throws IllegalArgumentException if the decoded text is not in UUID
            // form, which fails the whole initializer.
            BT_UUID = UUID.fromString(LegacyUtils.decodeStringKeyed("", (short) (SeededRandom.seed() ^ 0xffffbf86), (short) (SeededRandom.seed() ^ 0xffffa5be)));
        }
    }
}
