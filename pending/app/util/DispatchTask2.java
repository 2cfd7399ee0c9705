/*
 * Runs one dispatch pass for a Config owner and hands the result to an AbstractBatchSender. If the
 * owner has a pending list entry, the batch holds just that entry. Otherwise the owner is
 * resolved, and the entries, properties and header of the resolved holder are copied into the
 * batch; if the holder carries an error, that error goes to the callback instead. An IOException
 * reaches the callback as a DATA_LOSS status naming the owner's target. In every outcome, the
 * finally block queues a DeferredTaskRunnable on the owner's executor.
 */
package app.util;

import java.io.IOException;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DispatchTask2 implements Runnable {
    public final AbstractBatchSender callback;
    public final Config owner;

    /**
     * Stores the owner as given but rejects a null sender through Checks.checkNotNull. The loop
     * below assembles the check's message text before the check runs.
     */
    public DispatchTask2(Config config, AbstractBatchSender abstractBatchSender) {
        this.owner = config;
        short key = (short) (TaskSeed.value() ^ 0x7f41);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Each code point is shifted down by twice the TaskSeed-derived key plus its index.
            // The codes array is sized to the source length, so i ends at the number of code
            // points written.
            codes[i] = mapper.fromCode(mapper.toCode(codePoint) - (key + key + i));
            i++;
        }
        this.callback = Checks.checkNotNull(abstractBatchSender, new String(codes, 0, i));
    }

    @Override
    public void run() {
        // The level check keeps message assembly off the path when FINER logging is disabled.
        if (Config.logger().isLoggable(Level.FINER)) {
            Logger logger = Config.logger();
            StringBuilder builder = new StringBuilder();
            short key = (short) (CommonSeed.value() ^ 0xfffff666);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codes[i] = mapper.fromCode(key + key + i + mapper.toCode(codePoint));
                i++;
            }
            logger.finer(builder.append(new String(codes, 0, i)).append(Config.targetOf(this.owner)).toString());
        }

        // Declared before the try so the finally block can tell whether resolution ran. It stays
        // null on the pending-entry path.
        MutableHolder mutableHolderAnr = null;

        try {
            // A pending entry takes precedence; the owner is resolved only when there is none.
            ListEntry entry = Config.pendingEntryOf(this.owner);
            BatchDraft trx = ChangeSetBuilder.create();
            if (entry != null) {
                if (Config.logger().isLoggable(Level.FINER)) {
                    Logger logger = Config.logger();
                    StringBuilder builder = new StringBuilder();
                    short key = (short) (SharedSeed.value() ^ 0x24e6);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int i = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec mapper = CharCodec.of(codePoint);
                        int code = mapper.toCode(codePoint);
                        short[] table = KeyTable.values;
                        codes[i] = mapper.fromCode(code - (table[i % table.length] ^ key + i));
                        i++;
                    }
                    logger.finer(builder.append(new String(codes, 0, i)).append(entry).toString());
                }

                trx.setEntries(Collections.singletonList(entry));
            } else {
                mutableHolderAnr = this.owner.resolve(false);
                if (MutableHolder.errorOf(mutableHolderAnr) == null) {
                    // Each resolved part is optional, and a null part leaves that field of the
                    // draft untouched.
                    if (MutableHolder.entriesOf(mutableHolderAnr) != null) {
                        trx.setEntries(MutableHolder.entriesOf(mutableHolderAnr));
                    }

                    if (MutableHolder.propertiesOf(mutableHolderAnr) != null) {
                        trx.setProperties(MutableHolder.propertiesOf(mutableHolderAnr));
                    }

                    if (mutableHolderAnr.header != null) {
                        trx.setHeader(mutableHolderAnr.header);
                    }
                } else {
                    // Returning here still runs the finally block, which reschedules with the flag
                    // false because this holder carries an error.
                    this.callback.onError(MutableHolder.errorOf(mutableHolderAnr));
                    return;
                }
            }

            this.callback.sendBatch(trx.build());
        } catch (IOException e) {
            StringBuilder builder = new StringBuilder();
            String prefix = SingleKeyDecoder.decode("", (short) (StatusSeed.value() ^ 0xffffc055));
            // An IOException from resolving or sending becomes a DATA_LOSS status. Its description
            // is the prefix followed by the owner's target, and the exception is attached as the
            // cause.
            this.callback.onError(ErrorStatus.DATA_LOSS.withDescription(
                    builder.append(prefix).append(Config.targetOf(this.owner)).toString()).withCause(e));
        } finally {
            // Reschedule in every case; continue only if resolution produced a holder without an error.
            boolean zLr = mutableHolderAnr != null && MutableHolder.errorOf(mutableHolderAnr) == null;
            // Example: the pending-entry path leaves the holder null, so the flag is false; an
            // error-free resolution makes it true.
            Config.executorOf(this.owner).execute(new DeferredTaskRunnable(this, zLr));
        }
    }
}
