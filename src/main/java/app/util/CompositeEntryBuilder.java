/*
 * Decodes every QR code found in one image and merges structured-append parts. decodeAll asks
 * MultiResultReader for candidate point groups and decodes each with the inherited decoder. Each
 * success is wrapped as a ScanResult with byte-segment, error-correction and sequence metadata,
 * while parts that fail to decode are skipped. mergeEntries then joins all sequence-tagged results
 * into one combined result, placed after the untagged ones.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CompositeEntryBuilder extends MatrixDecoder implements MultiCodeReader {

    public static final ScanResult[] EMPTY_ENTRIES = new ScanResult[0];
    public static final ResultPoint[] NO_ATTRIBUTES = new ResultPoint[0];

    @Override
    public ScanResult[] decodeAll(CursorWrapper image) throws FormatException {
        // Same as the two-argument form, with no hints.
        return decodeAll(image, null);
    }

    @Override
    public ScanResult[] decodeAll(CursorWrapper image, Map<DecodeHint, ?> hints)
            throws FormatException {
        List<ScanResult> entryList = new ArrayList<>();
        for (ComponentHolder components : new MultiResultReader(image.getCachedValue()).decodeAll(hints)) {
            try {
                // An ImageException from this decode drops only this candidate, and the loop moves
                // on to the next one.
                DecodedResult decodedResult = getDecoder().decode(components.getPrimary(), hints);
                ResultPoint[] attributes = components.getSecondaries();
                // Lets the decoded result adjust the point array in place through FlipState.flip
                // before the array is stored in the result.
                if (decodedResult.getOther() instanceof FlipState) {
                    ((FlipState) decodedResult.getOther()).flip(attributes);
                }
                ScanResult result = new ScanResult(decodedResult.getText(),
                        decodedResult.getRawBytes(),
                        attributes,
                        CodeFormat.QR_CODE);
                List<byte[]> byteSegments = decodedResult.getByteSegments();
                if (byteSegments != null) {
                    result.putMetadata(HintType.BYTE_SEGMENTS, byteSegments);
                }
                String ecLevel = decodedResult.getECLevel();
                if (ecLevel != null) {
                    result.putMetadata(HintType.ERROR_CORRECTION_LEVEL, ecLevel);
                }
                if (decodedResult.hasStructuredAppend()) {
                    // Found a multi-part code
                    result.putMetadata(
                            HintType.STRUCTURED_APPEND_SEQUENCE, decodedResult.getStructuredAppendSequenceNumber());
                    result.putMetadata(
                            HintType.STRUCTURED_APPEND_PARITY, decodedResult.getStructuredAppendParity());
                }

                entryList.add(result);
            } catch (ImageException ignored) {
                // ignore and continue
            }
        }

        if (entryList.isEmpty()) {
            // Returns the shared empty array, so callers get the same instance whenever nothing
            // decodes.
            return EMPTY_ENTRIES;
        } else {
            // Passing the zero-length array to toArray makes it allocate a new array of the right
            // size.
            return mergeEntries(entryList).toArray(EMPTY_ENTRIES);
        }
    }

    /**
     * Splits results by whether they carry a sequence number. With no tagged results the input
     * list itself is returned; otherwise the untagged results come first, followed by one merged
     * result.
     */
    public static List<ScanResult> mergeEntries(List<ScanResult> entries) {
        List<ScanResult> entryList = new ArrayList<>();
        List<ScanResult> result2 = new ArrayList<>();
        for (ScanResult result : entries) {
            if (result.getMetadata().containsKey(HintType.STRUCTURED_APPEND_SEQUENCE)) {
                result2.add(result);
            } else {
                entryList.add(result);
            }
        }
        if (result2.isEmpty()) {
            return entries;
        }

        // Sort
        Collections.sort(result2, new SequenceComparator(null));

        StringBuilder contents = new StringBuilder();
        ByteArrayOutputStream rawBytesStream = new ByteArrayOutputStream();
        ByteArrayOutputStream byteSegments = new ByteArrayOutputStream();
        // Text, raw bytes and byte segments of all parts are appended in sequence order.
        for (ScanResult result : result2) {
            contents.append(result.getText());
            byte[] rawBytes = result.getRawBytes();
            rawBytesStream.write(rawBytes, 0, rawBytes.length);
            // Assumes BYTE_SEGMENTS holds an Iterable of byte arrays, as decodeAll stores a List
            // of them; parts without it add no segment bytes.
            @SuppressWarnings("unchecked") Iterable<byte[]> byteSegments2 = (Iterable<byte[]>) result.
                    getMetadata().
             get(HintType.BYTE_SEGMENTS);
            if (byteSegments2 != null) {
                for (byte[] segment : byteSegments2) {
                    byteSegments.write(segment, 0, segment.length);
                }
            }
        }

        // The merged result carries no points and no sequence or error-correction metadata, and it
        // is always tagged QR_CODE.
        ScanResult result3 = new ScanResult(contents.toString(), rawBytesStream.toByteArray(), NO_ATTRIBUTES, CodeFormat.QR_CODE);
        // The segments of all parts are concatenated into one segment, which is added only when at
        // least one byte was collected.
        if (byteSegments.size() > 0) {
            result3.putMetadata(HintType.BYTE_SEGMENTS, Collections.singletonList(byteSegments.toByteArray()));
        }

        entryList.add(result3);

        return entryList;
    }
}
