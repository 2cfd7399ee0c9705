/*
 * Decodes one scanned row by trying readers chosen once from the allowed-formats hint, returning
 * the first success. A FULL_CODE result whose text starts with '0' is returned as TRIMMED_CODE
 * when that format is allowed or no format hint exists. reset is passed on to every reader.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatReader extends AbstractRowReader {

    public static final OneDimReader[] EMPTY_READERS = new OneDimReader[0];

    public final OneDimReader[] readers;

    public MultiFormatReader(Map<DecodeHint,?> hints) {

        @SuppressWarnings("unchecked")
        Collection<CodeFormat> formats =
                hints == null ? null : (Collection<CodeFormat>) hints.get(DecodeHint.ALLOWED_FORMATS);
        Collection<OneDimReader> readers = new ArrayList<OneDimReader>();

        if (formats != null) {
            // FULL_CODE takes precedence: with both it and TRIMMED_CODE allowed only
            // FullCodeReader is added, and decodeRow derives trimmed results from its output.
            if (formats.contains(CodeFormat.FULL_CODE)) {
                readers.add(new FullCodeReader());
            } else if (formats.contains(CodeFormat.TRIMMED_CODE)) {
                readers.add(new ZeroPrefixDecoder());
            }
            if (formats.contains(CodeFormat.missingCount)) {
                readers.add(new BarcodeRowDecoder());
            }
            if (formats.contains(CodeFormat.SMALL_CODE)) {
                readers.add(new SmallCodeReader());
            }
        }

        // Null hints, no allowed-formats entry or no matching format all fall back to the same
        // three readers.
        if (readers.isEmpty()) {
            readers.add(new FullCodeReader());
            readers.add(new BarcodeRowDecoder());
            readers.add(new SmallCodeReader());
        }

        this.readers = readers.toArray(EMPTY_READERS);
    }

    @Override
    public ScanResult decodeRow(int rowNumber,
                                         BitArray row,
                                         Map<DecodeHint,?> hints)
            throws FormatException {

        OneDimReader[] readers = this.readers;
        // The row start is located once and shared by every reader.
        int[] heightStorage = OneDimReader.locateRowStart(row);
        for (OneDimReader reader : readers) {
            try {
                ScanResult result = reader.decodeFromStart(rowNumber, row, heightStorage, hints);

                boolean ean13MayBeUPC =
                    result.getFormat() == CodeFormat.FULL_CODE &&
                    result.getText().charAt(0) == '0';

                @SuppressWarnings("unchecked")
                Collection<CodeFormat> formats =
                        hints == null ? null : (Collection<CodeFormat>) hints.get(DecodeHint.ALLOWED_FORMATS);
                boolean canReturnUPCA = formats == null || formats.contains(CodeFormat.TRIMMED_CODE);

                // Example: FULL_CODE text "0123456789012" becomes TRIMMED_CODE "123456789012" with
                // the same raw bytes, points and metadata; if only FULL_CODE is allowed, the full
                // result is kept.
                if (ean13MayBeUPC && canReturnUPCA) {
                    ScanResult resultUPCA =
                            new ScanResult(result.getText().substring(1),
                                            result.getRawBytes(),
                                            result.getResultPoints(),
                                            CodeFormat.TRIMMED_CODE);
                    resultUPCA.putAllMetadata(result.getMetadata());
                    return resultUPCA;
                }

                return result;
            } catch (ImageException re) {
                 }
        }

        // Reached only when every reader threw ImageException, which just moves on to the next
        // reader.
        throw FormatException.getInstance();
    }

    @Override
    public void reset() {
        for (OneDimReader reader : readers) {
            reader.reset();
        }
    }

}
