/*
 * Callback contract: onStart receives an error reporter, and onBatchReady receives a list of batch
 * entries with their metadata.
 */
package app.util;

import java.util.List;

public interface ConfigListener {
    void onStart(ErrorReporter2 errorReporter2);

    void onBatchReady(List<BatchEntry> entries, Metadata metadata);
}
