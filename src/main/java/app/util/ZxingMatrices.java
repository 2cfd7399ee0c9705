/*
 * Converts between this package's types and ZXing's. Matrices are copied bit by bit in both
 * directions at the same size, decode hints are rebuilt as an EnumMap, decoder results are
 * rewrapped, and library failures are mapped to this package's exceptions. The methods share no
 * state.
 */
package app.util;

import com.google.zxing.DecodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import java.util.EnumMap;
import java.util.Map;

/** Hands matrices, hints and results between this package and the ZXing library. */
public final class ZxingMatrices {

  public static BitMatrix toLibrary(BitMatrix2 matrix) {
    BitMatrix result = new BitMatrix(matrix.getWidth(), matrix.getHeight());
    // Only set bits are written; a new library matrix starts with every bit clear, so clear bits
    // need no write.
    for (int y = 0; y < matrix.getHeight(); y++) {
      for (int x = 0; x < matrix.getWidth(); x++) {
        if (matrix.get(x, y)) {
          result.set(x, y);
        }
      }
    }
    return result;
  }

  public static BitMatrix2 fromLibrary(BitMatrix matrix) {
    BitMatrix2 result = new BitMatrix2(matrix.getWidth(), matrix.getHeight());
    for (int y = 0; y < matrix.getHeight(); y++) {
      for (int x = 0; x < matrix.getWidth(); x++) {
        if (matrix.get(x, y)) {
          result.set(x, y);
        }
      }
    }
    return result;
  }

  public static Map<DecodeHintType, Object> toLibrary(Map<DecodeHint, ?> hints) {
    Map<DecodeHintType, Object> result = new EnumMap<>(DecodeHintType.class);
    // A null hint map gives an empty library map.
    if (hints != null) {
      // Only the character set keeps its value, as text. TRY_HARDER and PURE_BARCODE are turned on
      // by the key's presence alone, so a mapped false still turns them on.
      if (hints.containsKey(DecodeHint.CHARACTER_SET)) {
        result.put(DecodeHintType.CHARACTER_SET, hints.get(DecodeHint.CHARACTER_SET).toString());
      }
      if (hints.containsKey(DecodeHint.TRY_HARDER)) {
        result.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
      }
      if (hints.containsKey(DecodeHint.PURE_BARCODE)) {
        result.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
      }
    }
    return result;
  }

  public static DecodedResult fromLibrary(DecoderResult result) {
    DecodedResult decoded = new DecodedResult(result.getRawBytes(), result.getText(), result.getByteSegments(),
        result.getECLevel(), result.getStructuredAppendSequenceNumber(), result.getStructuredAppendParity());
    // The library's extra decoder object is carried over as the macro state.
    decoded.setMacroState(result.getOther());
    return decoded;
  }

  /** The library's checksum failures become ReedSolomonException, every other failure FormatException. */
  public static ImageException fromLibrary(com.google.zxing.ReaderException e) {
    if (e instanceof com.google.zxing.ChecksumException) {
      return ReedSolomonException.create();
    }
    return FormatException.getInstance();
  }
}
