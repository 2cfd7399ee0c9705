/*
 * Records every event it is asked about and decides by kind: kinds 0 and 1 match, kind 2 does not,
 * and any other kind throws an InternalError. Callers read the recorded events with snapshot, test
 * with hasItems and reset with clearItems.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class PendingItems implements EventFilter {
    public final List<ErrorInfo2> items = new ArrayList<>();

    public ErrorInfo2[] snapshot() {
        return items.toArray(new ErrorInfo2[items.size()]);
    }

    public void clearItems() {
        items.clear();
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }


    /**
     * @inheritDoc
     */
    @Override
    public boolean matches(ErrorInfo2 info) {
        // Added before the kind is checked, so rejected and invalid events stay in the list too.
        items.add(info);

        switch (info.getKind()) {
            case 0:
            case 1:
                return true;

            case 2:
                return false;

            default:
                checkState(false, Messages2.getMessageWithArg(KeyedStrings.decodeVariant("",
                    (short) (SaltSource.get() ^ 0x60ae), (short) (SaltSource.get() ^ 0x56aa)), info.getKind()));
        }

        // not reachable
        return true;
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new InternalError(message);
        }
    }
}
