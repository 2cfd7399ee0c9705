package app.util;

import java.util.Map;

/** A barcode reader: finds and decodes a barcode in a binarized image. */
public interface Target2 {

  ScanResult decode(CursorWrapper image) throws ImageException;

  default ScanResult decode(CursorWrapper image, Map<DecodeHint, ?> hints) throws ImageException {
    return decodeWithHints(image, hints);
  }

  default ScanResult decodeWithHints(CursorWrapper image, Map<DecodeHint, ?> hints) throws ImageException {
    return decode(image, hints);
  }

  void reset();
}
