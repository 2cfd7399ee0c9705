package app.util;

import java.io.IOException;
import java.util.List;

public interface ItemCallback {

    boolean handleItems(int id, List<PairKey> fields);

    boolean handleItemsFlagged(int id, List<PairKey> fields, boolean flag);

    boolean handleRecord(int id, DecodeSource source, int length, boolean flag) throws IOException;

    void onEvent(int id, CacheFlag value);

    ItemCallback DEFAULT = new DiscardingFieldVisitor();

    /** {@link #onEvent} under the name the push-reset task calls. */
    default void onRemoved(int id, CacheFlag value) {
        onEvent(id, value);
    }

    /** {@link #handleItems} under the name the push-request task calls: true cancels the push. */
    @SuppressWarnings("unchecked")
    default boolean contains(int id, List fields) {
        return handleItems(id, fields);
    }
}
