/*
 * Decodes a QR code from the image held by a CursorWrapper into a ScanResult. Without the
 * PURE_BARCODE hint, a Detector locates the code and supplies both the sampled grid and the result
 * points. With the hint, sampleGrid reads modules directly from an upright, undistorted image and
 * no points are reported. GenericDecoder turns the grid into text and bytes. Any byte segments,
 * error-correction level and structured-append data are then copied into the result's metadata.
 * estimateModuleSize supplies the module width that sampleGrid steps by.
 */
package app.util;

import java.util.List;
import java.util.Map;

public class MatrixDecoder implements Target2 {
    /**
     * Shared zero-length array used as the result points on the pure-barcode path.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    public final GenericDecoder decoder = new GenericDecoder();

    @Override
    public void reset() {
    }

    public final GenericDecoder getDecoder() {
        return this.decoder;
    }

    @Override
    public ScanResult decode(CursorWrapper cursorWrapper) throws FormatException, ReedSolomonException, CachedException {
        // A null hint map takes the Detector path.
        return decode(cursorWrapper, null);
    }

    @Override
    public final ScanResult decode(CursorWrapper cursorWrapper, Map<DecodeHint, ?> map) throws FormatException, ReedSolomonException, CachedException {
        DecodedResult decodedResult;
        ResultPoint[] resultPointArr;
        // Only the presence of the PURE_BARCODE key matters; its value is never read.
        if (map == null || !map.containsKey(DecodeHint.PURE_BARCODE)) {
            ComponentHolder detect = new Detector(cursorWrapper.getCachedValue()).detect(map);
            DecodedResult decode = this.decoder.decode(detect.getPrimary(), map);
            resultPointArr = detect.getSecondaries();
            decodedResult = decode;
        } else {
            decodedResult = this.decoder.decode(sampleGrid(cursorWrapper.getCachedValue()), map);
            resultPointArr = EMPTY_POINTS;
        }
        // When the decoder's extras are a FlipState, its flip is applied to the result points
        // before they go into the ScanResult.
        if (decodedResult.getExtras() instanceof FlipState) {
            ((FlipState) decodedResult.getExtras()).flip(resultPointArr);
        }
        // The format is always QR_CODE for this decoder.
        ScanResult scanResult = new ScanResult(decodedResult.getText(), decodedResult.getRawBytes(), resultPointArr, CodeFormat.QR_CODE);
        List<byte[]> byteSegments = decodedResult.getByteSegments();
        if (byteSegments != null) {
            scanResult.putMetadata(HintType.BYTE_SEGMENTS, byteSegments);
        }
        String eCLevel = decodedResult.getECLevel();
        if (eCLevel != null) {
            scanResult.putMetadata(HintType.ERROR_CORRECTION_LEVEL, eCLevel);
        }
        // Sequence and parity are stored only when the decoded data carries structured-append
        // information.
        if (decodedResult.hasStructuredAppend()) {
            scanResult.putMetadata(HintType.STRUCTURED_APPEND_SEQUENCE, Integer.valueOf(decodedResult.getStructuredAppendSequenceNumber()));
            scanResult.putMetadata(HintType.STRUCTURED_APPEND_PARITY, Integer.valueOf(decodedResult.getStructuredAppendParity()));
        }
        return scanResult;
    }

    // Samples one bit per module from an unrotated, undistorted code image.
    public static BitMatrix2 sampleGrid(BitMatrix2 bitMatrix2) throws FormatException {
        int[] topLeft = bitMatrix2.getTopLeft();
        int[] bottomRight = bitMatrix2.getBottomRight();
        // Without both corners there is no code region, so decoding fails.
        if (topLeft == null || bottomRight == null) {
            throw FormatException.getInstance();
        }
        float moduleSize = estimateModuleSize(topLeft, bitMatrix2);
        int top = topLeft[1];
        int bottom = bottomRight[1];
        int left = topLeft[0];
        int right = bottomRight[0];
        // The bottom-right corner must lie strictly below and to the right of the top-left corner.
        if (left >= right || top >= bottom) {
            throw FormatException.getInstance();
        }
        int height = bottom - top;
        // The sampled box is made square by moving the right edge to left + height. If that edge
        // reaches the image width, the image is rejected.
        if (height != right - left) {
            right = height + left;
            if (right >= bitMatrix2.getWidth()) {
                throw FormatException.getInstance();
            }
        }
        // Modules across = pixels across / module size, rounded. For example, 231 pixels with a
        // module size of 11 gives 21.
        int matrixWidth = Math.round(((float) ((right - left) + 1)) / moduleSize);
        int matrixHeight = Math.round(((float) (height + 1)) / moduleSize);
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw FormatException.getInstance();
        } else if (matrixHeight == matrixWidth) {
            // Samples fall at module centres, half a module in from the edge.
            int nudge = (int) (moduleSize / 2.0f);
            int startY = top + nudge;
            int startX = left + nudge;
            // How far the last sample column lands past the right edge. Example: left 0, right
            // 230, module 11, nudge 5 and 21 modules give 20 × 11 + 5 − 230 = −5, so there is no
            // overflow.
            int overflowX = (((int) (((float) (matrixWidth - 1)) * moduleSize)) + startX) - right;
            if (overflowX > 0) {
                // Up to half a module of overshoot is absorbed by shifting the start back; more
                // than that means the grid does not fit.
                if (overflowX <= nudge) {
                    startX -= overflowX;
                } else {
                    throw FormatException.getInstance();
                }
            }
            // Same overshoot check and correction applied vertically.
            int overflowY = (((int) (((float) (matrixHeight - 1)) * moduleSize)) + startY) - bottom;
            if (overflowY > 0) {
                if (overflowY <= nudge) {
                    startY -= overflowY;
                } else {
                    throw FormatException.getInstance();
                }
            }
            BitMatrix2 bits = new BitMatrix2(matrixWidth, matrixHeight);
            for (int y = 0; y < matrixHeight; y++) {
                // Sample positions are truncated to whole pixels, and each row position is
                // computed once for all its columns.
                int sampleY = ((int) (((float) y) * moduleSize)) + startY;
                for (int x = 0; x < matrixWidth; x++) {
                    if (bitMatrix2.get(((int) (((float) x) * moduleSize)) + startX, sampleY)) {
                        bits.set(x, y);
                    }
                }
            }
            return bits;
        } else {
            throw FormatException.getInstance();
        }
    }

    // Walks the diagonal from the top-left corner until five color changes to measure one module.
    public static float estimateModuleSize(int[] topLeft, BitMatrix2 bitMatrix2) throws FormatException {
        int height = bitMatrix2.getHeight();
        int width = bitMatrix2.getWidth();
        int x = topLeft[0];
        int y = topLeft[1];
        // Starts in the dark state, so the first change counted is dark to light.
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height) {
            if (inBlack != bitMatrix2.get(x, y)) {
                transitions++;
                // The fifth change is where the diagonal leaves the QR finder pattern, which is 7
                // modules wide (1:1:3:1:1), hence the division by 7 below. For example, travelling
                // 77 pixels gives a module size of 11.
                if (transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Reaching the image edge before the fifth change means no full finder pattern was
        // crossed, so decoding fails.
        if (x == width || y == height) {
            throw FormatException.getInstance();
        }
        return ((float) (x - topLeft[0])) / 7.0f;
    }
}
