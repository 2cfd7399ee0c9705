/*
 * Decodes a row in any requested 1-D format. The constructor builds a reader for each requested
 * format from POSSIBLE_FORMATS, and null hints or a missing entry mean all formats. decodeRow
 * tries the UPC/EAN reader first, then each ZXing reader in the order they were added, and returns
 * the first result. reset resets every reader built.
 */
package app.util;

import com.google.zxing.ReaderException;
import com.google.zxing.oned.CodaBarReader;
import com.google.zxing.oned.Code128Reader;
import com.google.zxing.oned.Code39Reader;
import com.google.zxing.oned.Code93Reader;
import com.google.zxing.oned.ITFReader;
import com.google.zxing.oned.OneDReader;
import com.google.zxing.oned.rss.RSS14Reader;
import com.google.zxing.oned.rss.expanded.RSSExpandedReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Reads the 1-D formats asked for (all when none is named): UPC and EAN with this package's readers,
 * the others (Code 39, 93, 128, ITF, Codabar, RSS) with ZXing's row readers.
 */
public final class OneDimensionalReader extends AbstractRowReader {

  public final MultiFormatReader upcEanReader;
  public final List<OneDReader> libraryReaders = new ArrayList<>();

  @SuppressWarnings("unchecked")
  public OneDimensionalReader(Map<DecodeHint, ?> hints) {
    Collection<CodeFormat> formats =
        hints == null ? null : (Collection<CodeFormat>) hints.get(DecodeHint.POSSIBLE_FORMATS);
    boolean all = formats == null;
    // One shared reader covers all four UPC and EAN formats; it is built only if at least one of
    // them is requested.
    upcEanReader = all || formats.contains(CodeFormat.EAN_13) || formats.contains(CodeFormat.UPC_A)
        || formats.contains(CodeFormat.EAN_8) || formats.contains(CodeFormat.UPC_E)
        ? new MultiFormatReader(hints) : null;
    if (all || formats.contains(CodeFormat.CODE_39)) {
      libraryReaders.add(new Code39Reader());
    }
    if (all || formats.contains(CodeFormat.CODE_93)) {
      libraryReaders.add(new Code93Reader());
    }
    if (all || formats.contains(CodeFormat.CODE_128)) {
      libraryReaders.add(new Code128Reader());
    }
    if (all || formats.contains(CodeFormat.ITF)) {
      libraryReaders.add(new ITFReader());
    }
    if (all || formats.contains(CodeFormat.CODABAR)) {
      libraryReaders.add(new CodaBarReader());
    }
    if (all || formats.contains(CodeFormat.RSS_14)) {
      libraryReaders.add(new RSS14Reader());
    }
    if (all || formats.contains(CodeFormat.RSS_EXPANDED)) {
      libraryReaders.add(new RSSExpandedReader());
    }
  }

  @Override
  public ScanResult decodeRow(int rowNumber, BitArray row, Map<DecodeHint, ?> hints) throws ImageException {
    if (upcEanReader != null) {
      try {
        return upcEanReader.decodeRow(rowNumber, row, hints);
      } catch (ImageException e) {
        // not a UPC or EAN code
      }
    }
    // ZXing's readers need their own bit array, so the row is copied bit by bit on each call, and
    // only after the UPC/EAN attempt has failed.
    com.google.zxing.common.BitArray bits = new com.google.zxing.common.BitArray(row.getSize());
    for (int i = 0; i < row.getSize(); i++) {
      if (row.get(i)) {
        bits.set(i);
      }
    }
    for (OneDReader reader : libraryReaders) {
      try {
        // Hints are converted to ZXing's form for each reader tried; the first reader that does
        // not throw gives the result.
        return ZxingReader.toScanResult(reader.decodeRow(rowNumber, bits, ZxingMatrices.toLibrary(hints)));
      } catch (ReaderException e) {
        // try the next format
      }
    }
    // Every reader failed, or none was built.
    throw StaticFailure.getInstance();
  }

  @Override
  public void reset() {
    if (upcEanReader != null) {
      upcEanReader.reset();
    }
    for (OneDReader reader : libraryReaders) {
      reader.reset();
    }
  }
}
