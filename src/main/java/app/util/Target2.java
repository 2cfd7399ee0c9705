package app.util;

import java.util.Map;

/** A barcode reader: finds and decodes a barcode in a binarized image. */
public interface Target2 {

  ScanResult decode(CursorWrapper image) throws FormatException, ReedSolomonException, CachedException;

  default ScanResult decode(CursorWrapper image, Map<DecodeHint, ?> hints) throws FormatException, ReedSolomonException, CachedException {
    return decodeWithHints(image, hints);
  }

  default ScanResult decodeWithHints(CursorWrapper image, Map<DecodeHint, ?> hints) throws FormatException, ReedSolomonException, CachedException {
    return decode(image, hints);
  }

  void reset();
}
