/*
 * Adapts the list-plus-metadata callback. The final onBatchReady packs both into one BatchInfo and
 * hands it to sendBatch, which subclasses implement along with onStart.
 */
package app.util;

import java.util.List;

public abstract class AbstractBatchSender implements ConfigListener {
    @Override
    public abstract void onStart(ErrorReporter2 callback);

    @Override
    @Deprecated
    public final void onBatchReady(List<BatchEntry> list, final Metadata metadata) {
        sendBatch(BatchInfo.newBuilder().setBatch(list).setMetadata(metadata).build());
    }

    public abstract void sendBatch(BatchInfo batchInfo);
}
