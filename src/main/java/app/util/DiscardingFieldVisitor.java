package app.util;

import java.io.IOException;
import java.util.List;

// Handler that accepts every call and skips any data it is given.
public final class DiscardingFieldVisitor implements ItemCallback {

    @Override
    public boolean handleRecord(int fieldNumber, DecodeSource input, int wireType, boolean endOfGroup) throws IOException {
        input.skip(wireType);
        return true;
    }

    @Override
    public boolean handleItems(int fieldNumber, List<PairKey> value) {
        return true;
    }

    @Override
    public boolean handleItemsFlagged(int fieldNumber, List<PairKey> value, boolean isLazyAllowed) {
        return true;
    }

    @Override
    public void onEvent(int fieldNumber, CacheFlag value) {
        // NO-OP: We are dropping the event.
    }
}
