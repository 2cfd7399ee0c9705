/*
 * Renders text as a PDF417 barcode bit matrix. decodeWithHints accepts only CodeFormat.PDF_417,
 * applies optional hints to a Pdf417Encoder, and calls encodeToMatrix. That method encodes the
 * text, rotates the module grid to match the requested orientation, picks a whole-number scale
 * that fits, and draws the grid into a BitMatrix2 with a margin. decode is the same call without
 * hints.
 */
package app.util;

import java.nio.charset.Charset;
import java.util.Map;

public final class QrCodeWriter
  implements CodeDecoder
{
  /**
   * Defaults for the quiet zone given to the encoder and for the margin (size) added around the
   * rendered grid.
   */
  public static final int DEFAULT_QUIET_ZONE = 2;
  public static final int DEFAULT_SIZE = 30;
  
  @Override
  public BitMatrix2 decodeWithHints(String contents, CodeFormat format, int width, int height, Map<DecodeHintKey, ?> hints)
    throws PinningException
  {
    int size = 30;
    int quietZone = 2;
    
    // Any other format throws IllegalArgumentException whose message is a computed prefix followed
    // by the format.
    if (format != CodeFormat.PDF_417) {
      short key = (short) (XorShiftState.seedValue() ^ 0xffffb7ff);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasMore()) {
        int codePoint = reader.nextCodePoint();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        int offset = codec.toOffset(codePoint);
        short[] keys = KeyTable.KEYS;
        codes[count] = codec.fromOffset(offset - (keys[count % keys.length] ^ key + count));
        count++;
      }
      throw new IllegalArgumentException(new String(codes, 0, count) + format);
    }
    
    Pdf417Encoder encoder = new Pdf417Encoder();
    // Null hints keep every default. SIZE and QUIET_ZONE go through Integer.parseInt, which throws
    // NumberFormatException on non-numeric text, while parseBoolean treats anything but "true" in
    // any case as false.
    if (hints != null) {
      if (hints.containsKey(DecodeHintKey.GS1_FORMAT)) {
        boolean gs1 = Boolean.parseBoolean(hints.get(DecodeHintKey.GS1_FORMAT).toString());
        encoder.setGs1Format(gs1);
      }
      if (hints.containsKey(DecodeHintKey.ERROR_CORRECTION)) {
        ErrorCorrectionLevel correctionLevel = ErrorCorrectionLevel
            .fromString(hints.get(DecodeHintKey.ERROR_CORRECTION).toString());
        encoder.setErrorCorrectionLevel(correctionLevel);
      }
      if (hints.containsKey(DecodeHintKey.MARGIN)) {
        // MARGIN must hold an Insets object, because it is cast rather than parsed.
        Insets margins = (Insets) hints.get(DecodeHintKey.MARGIN);
        encoder.setMargins(margins.getTop(), margins.getLeft(), margins.getBottom(), margins.getRight());
      }
      if (hints.containsKey(DecodeHintKey.SIZE)) {
        size = Integer.parseInt(hints.get(DecodeHintKey.SIZE).toString());
      }
      if (hints.containsKey(DecodeHintKey.QUIET_ZONE)) {
        quietZone = Integer.parseInt(hints.get(DecodeHintKey.QUIET_ZONE).toString());
      }
      if (hints.containsKey(DecodeHintKey.CHARACTER_SET)) {
        encoder.setCharset(Charset.forName(hints.get(DecodeHintKey.CHARACTER_SET).toString()));
      }
    }
    return encodeToMatrix(encoder, contents, quietZone, width, height, size);
  }
  
  @Override
  public BitMatrix2 decode(String contents, CodeFormat format, int width, int height) throws PinningException {
    return decodeWithHints(contents, format, width, height, null);
  }
  
  public static BitMatrix2 encodeToMatrix(Pdf417Encoder encoder, String content, int quietZone, int width, int height, int size)
    throws PinningException
  {
    encoder.encode(content, quietZone);
    
    byte[][] matrix = encoder.getCode().getMatrix(1, 4);
    boolean transposed = false;
    // Rotates when the requested shape and the grid's shape differ: a 60-column by 20-row grid for
    // a 200-wide, 400-high request gives true != false, so it becomes 20 columns by 60 rows.
    if (height > width != matrix[0].length < matrix.length) {
      matrix = rotateMatrix(matrix);
      transposed = true;
    }
    
    // Largest whole factor that fits both sides: a 20x60 grid in 200x400 gives min(10, 6) = 6; a
    // result of 0 or 1 keeps the base grid.
    int scale = Math.min(width / matrix[0].length, height / matrix.length);
    if (scale > 1) {
      // Fetched again at the chosen scale, with the second argument four times the first, and
      // rotated again if the base grid was rotated.
      byte[][] scaledMatrix = encoder.getCode().getMatrix(scale, scale << 2);
      if (transposed) {
        scaledMatrix = rotateMatrix(scaledMatrix);
      }
      return renderBitMatrix(scaledMatrix, size);
    }
    return renderBitMatrix(matrix, size);
  }
  
  public static BitMatrix2 renderBitMatrix(byte[][] matrix, int margin) {
    // The output is the grid plus margin on every side: 20x60 with margin 30 becomes 80 wide by
    // 120 high.
    int rW = matrix[0].length + (margin * 2);
    int vH = matrix.length + (margin * 2);
    BitMatrix2 image = new BitMatrix2(rW, vH);
    image.clear();
    // Rows are written bottom-up, with row 0 just above the bottom margin, so the grid appears
    // flipped vertically.
    int y = image.getHeight() - margin - 1;
    for (int r = 0; r < matrix.length; r++) {
      byte[] row = matrix[r];
      for (int x = 0; x < matrix[0].length; x++) {
        // Only cells equal to 1 set a bit on the cleared image.
        if (row[x] == 1) {
          image.set(x + margin, y);
        }
      }
      y--;
    }
    return image;
  }
  
  /**
   * Quarter turn clockwise: source row r becomes column rows-1-r, so in a 2-row grid row 0 lands
   * in column 1; needs at least one row, since matrix[0] sets the width.
   */
  public static byte[][] rotateMatrix(byte[][] matrix) {
    byte[][] rotated = new byte[matrix[0].length][matrix.length];
    for (int r = 0; r < matrix.length; r++) {
      int row = matrix.length - r - 1;
      for (int c = 0; c < matrix[0].length; c++) {
        rotated[c][row] = matrix[r][c];
      }
    }
    return rotated;
  }
}
