/*
 * Base for receivers that take a batch either as an ItemGroup or as a list plus Metadata.
 * processRequest and processBatch each forward to the other in the other form, so a subclass can
 * override just one and still receive both kinds of call. callDepth stops the forwarding after one
 * hop, and subclasses must also supply onEvent and onFinish.
 */
package app.util;

import java.util.List;
import java.util.Map;

public abstract class AbstractBatchProcessor {
    /**
     * Built once in the static initializer from a decoded name and shared by all instances.
     */
    public static final TypedKey<Map<String, ?>> KEY;
    /** Guards against the two conversion methods calling each other endlessly. */
    public int callDepth;

    static {
        short seed = (short) (MersenneTwister.getSeedInt() ^ 0xffffa101);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            codes[i] = category.decodeValue(seed + seed + i + category.encodeValue(nextChar));
            i++;
        }
        KEY = TypedKey.of(new String(codes, 0, i));
    }

    public abstract void onEvent(RpcStatus status);

    public abstract void onFinish();

    /**
     * Does nothing by default.
     */
    public void onReset() {
    }

    /**
     * Trace with callDepth 0: it becomes 1, processBatch is called, sees 1, skips its forward and
     * resets to 0, and this method then resets to 0 as well. callDepth is a plain field, so calls
     * from two threads at once can interfere.
     */
    public void processRequest(ItemGroup requestFull) {
        int i = this.callDepth;
        this.callDepth = i + 1;
        if (i == 0) {
            processBatch((List) requestFull.getItems(), requestFull.getSource());
        }
        // Reset unconditionally, so each outer call starts again from depth 0.
        this.callDepth = 0;
    }

    @Deprecated
    public void processBatch(List<BatchItem> list, Metadata extras) {
        int i = this.callDepth;
        this.callDepth = i + 1;
        if (i == 0) {
            // Rebuilds an ItemGroup from the list and extras so an override of processRequest
            // receives the same data.
            processRequest(ItemGroup.builder().setItems((List) list).setSource(extras).build());
        }
        this.callDepth = 0;
    }

    @Deprecated
    public void onError(MultiValueSource dataSource, Either either) {
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean shouldRetry() {
        return false;
    }
}
