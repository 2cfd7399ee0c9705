package app.util;

import com.google.zxing.WriterException;
import com.google.zxing.pdf417.encoder.BarcodeMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;

/** Lays out a PDF417 symbol's rows and columns of codewords (ZXing's PDF417 encoder). */
public final class Pdf417Encoder {

  public final PDF417 encoder = new PDF417();

  public void setGs1Format(boolean compact) {
    encoder.setCompact(compact);
  }

  public void setErrorCorrectionLevel(ErrorCorrectionLevel compaction) {
    encoder.setCompaction(Compaction.valueOf(compaction.name()));
  }

  /** Bounds the symbol: at most maxCols and at least minCols columns, at most maxRows and at least minRows rows. */
  public void setMargins(int maxCols, int minCols, int maxRows, int minRows) {
    encoder.setDimensions(maxCols, minCols, maxRows, minRows);
  }

  public void setCharset(Charset charset) {
    encoder.setEncoding(charset);
  }

  /** Encodes the contents at an error-correction level (0..8). */
  public void encode(String contents, int errorCorrectionLevel) throws PinningException {
    try {
      encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
    } catch (WriterException e) {
      throw new PinningException(e);
    }
  }

  public Code getCode() {
    return new Code(encoder.getBarcodeMatrix());
  }

  /** The encoded symbol's modules. */
  public static final class Code {

    public final BarcodeMatrix matrix;

    public Code(BarcodeMatrix matrix) {
      this.matrix = matrix;
    }

    /** @return the modules, 1 dark, each module xScale wide and yScale high */
    public byte[][] getMatrix(int xScale, int yScale) {
      return matrix.getScaledMatrix(xScale, yScale);
    }
  }
}
