/*
 * Hands out BitmapRequests in rotation, each as many times as its count, removing entries from the
 * supplied map as they run out.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RoundRobinBag {
    public final Map<BitmapRequest, Integer> counts;
    public final List<BitmapRequest> elements;

    public int size;
    public int index;

    /**
     * The given map is kept and changed by next, not copied; size starts as the sum of all counts.
     */
    public RoundRobinBag(Map<BitmapRequest, Integer> counts) {
        this.counts = counts;
        this.elements = new ArrayList<>(counts.keySet());

        for (int increment : counts.values()) {
            this.size += increment;
        }
    }

    /**
     * The bag must not be empty, or elements.get throws. Example: {A=2, B=1} returns A, then B,
     * which is removed so index wraps to 0, then A.
     */
    public BitmapRequest next() {
        final BitmapRequest element = elements.get(index);
        Integer count = counts.get(element);

        if (count == 1) {
            counts.remove(element);
            elements.remove(index);
        } else {
            counts.put(element, count - 1);
        }

        size--;
        index = elements.isEmpty() ? 0 : (index + 1) % elements.size();

        return element;
    }

    public int getSize() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
