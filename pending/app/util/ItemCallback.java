package app.util;

import java.io.IOException;
import java.util.List;

public interface ItemCallback {

    boolean handleItems(int id, List<HeaderField> fields);

    boolean handleItemsFlagged(int id, List<HeaderField> fields, boolean flag);

    boolean handleRecord(int id, DecodeSource source, int length, boolean flag) throws IOException;

    void onEvent(int id, CacheFlag value);

    ItemCallback DEFAULT = new DiscardingFieldVisitor();
}
