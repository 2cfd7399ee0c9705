/*
 * Contract for readers that return every code result found in one image, with or without decode
 * hints, and may throw FormatException.
 */
package app.util;

import java.util.Map;

public interface MultiCodeReader {
    ScanResult[] decodeAll(CursorWrapper image) throws FormatException;
    ScanResult[] decodeAll(CursorWrapper image, Map<DecodeHint, ?> hints) throws FormatException;
}
