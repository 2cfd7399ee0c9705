/*
 * Finds several pattern groups in one image and decodes each with the inherited processPattern,
 * collecting every result that decodes. An optional POINT_CALLBACK hint is handed to the finder. A
 * group whose decoding throws ImageException is skipped.
 */
package app.util;

import java.util.ArrayList;
import java.util.Map;

public final class MultiResultReader extends PatternDetector {
    public static final ComponentHolder[] EMPTY_RESULTS = new ComponentHolder[0];

    public MultiResultReader(BitMatrix2 bitMatrix2) {
        super(bitMatrix2);
    }

    public ComponentHolder[] decodeAll(Map<DecodeHint, ?> map) throws FormatException {
        ComponentHolder[] results;
        BitMatrix2 image = getImage();
        EventListener2 eventListener2 = null;
        if (map != null) {
            eventListener2 = (EventListener2) map.get(DecodeHint.POINT_CALLBACK);
        }
        Triple2[] patterns = new MultiPatternFinder(image, eventListener2).findMulti(map);
        // Finding no groups at all throws FormatException, but groups that all fail to decode
        // yield the shared empty array.
        if (patterns.length == 0) {
            throw FormatException.getInstance();
        }
        ArrayList<ComponentHolder> arrayList = new ArrayList<ComponentHolder>();
        for (Triple2 pattern2 : patterns) {
            try {
                arrayList.add(processPattern(pattern2));
            } catch (ImageException unused) {
                continue;
            }
        }
        if (arrayList.isEmpty()) {
            results = EMPTY_RESULTS;
        } else {
            // Passing a zero-length array makes toArray allocate a ComponentHolder array of the
            // right size.
            results = arrayList.toArray(EMPTY_RESULTS);
        }
        return results;
    }
}
