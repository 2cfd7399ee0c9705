/*
 * Barcode reader that decodes with a FullCodeReader and reports the result as UPC-A. Every decode
 * path passes the delegate's result through stripZeroPrefix. That method keeps only results whose
 * text begins with '0' and drops that digit. getFormat reports UPC_A, and appendDigits forwards to
 * the delegate unchanged.
 */
package app.util;

import java.util.Map;

public final class ZeroPrefixDecoder extends OneDimReader {

  public final OneDimReader delegate = new FullCodeReader();

  @Override
  public ScanResult decodeWithOffsets(int rowNumber, BitArray row, int[] startGuardRange, Map<DecodeHint,?> hints)
      throws FormatException, CachedException, ReedSolomonException {
    return stripZeroPrefix(delegate.decodeWithOffsets(rowNumber, row, startGuardRange, hints));
  }

  @Override
  public ScanResult decodeWithoutOffsets(int rowNumber, BitArray row, Map<DecodeHint,?> hints)
      throws FormatException, CachedException, ReedSolomonException {
    return stripZeroPrefix(delegate.decodeWithoutOffsets(rowNumber, row, hints));
  }

  @Override
  public ScanResult decodeRaw(CursorWrapper image) throws FormatException, CachedException {
    return stripZeroPrefix(delegate.decodeRaw(image));
  }

  @Override
  public ScanResult decodeRawWithHints(CursorWrapper image, Map<DecodeHint,?> hints) throws FormatException, CachedException {
    return stripZeroPrefix(delegate.decodeRawWithHints(image, hints));
  }

  @Override
  public CodeFormat getFormat() {
    return CodeFormat.UPC_A;
  }

  @Override
  public int appendDigits(BitArray row, int[] startGuardRange, StringBuilder result) throws FormatException {
    return delegate.appendDigits(row, startGuardRange, result);
  }

  public static ScanResult stripZeroPrefix(ScanResult result) throws CachedException {
    String text = result.getText();
    // Example: text 0123456789012 becomes 123456789012 with the same result points. Text starting
    // with any other digit is rejected by throwing the shared CachedException instance.
    if (text.charAt(0) == '0') {
      // The raw bytes become null, and metadata is copied over only when the delegate's result has
      // some.
      ScanResult upcaResult = new ScanResult(text.substring(1), null, result.getResultPoints(), CodeFormat.UPC_A);
      if (result.getMetadata() != null) {
        upcaResult.putAllMetadata(result.getMetadata());
      }
      return upcaResult;
    }
    throw CachedException.getInstance();
  }

}
