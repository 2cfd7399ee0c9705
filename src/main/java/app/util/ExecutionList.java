package app.util;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ExecutionList {
    public static final Logger log = Logger.getLogger(ExecutionList.class.getName());

    /**
     * The runnable, executor pairs to execute. This acts as a stack.
     */
    @NullableDecl
    public ListenerNode runners;

    /** Whether execute() has already been called. */
    public boolean executed;

    /**
     * Add the runnable/executor pair to the list of pairs to execute. Executes the pair immediately
     * if we've already started execution.
     */
    public void addListener(Runnable runnable, Executor executor) {
        Preconditions6.checkNotNull(
                runnable, TextDecoder.decode("", (short) (SeedProvider.seedValue() ^ 0xffff8598)));
        Preconditions6.checkNotNull(
                executor, CryptoUtils.decodeWithKeyTable("", (short) (BuildSeedSource.nextInt() ^ 0xffffef97), (short) (BuildSeedSource.nextInt() ^ 0xffff8a69)));
        // Lock while we check state. We only add to the list if we have not yet started execution.
        synchronized (this) {
            if (!executed) {
                runners = new ListenerNode(runnable, executor, runners);
                return;
            }
        }
        // Execute the runnable immediately.
        executeListener(runnable, executor);
    }

    /**
     * Runs this execution list, executing all existing pairs in the order they were added. Only the
     * first call to it has any effect, and all calls to it are ignored after the first.
     */
    public void execute() {
        // Lock while we update our state so the add method above will finish adding any listeners
        // before we start to run them.
        ListenerNode list;
        synchronized (this) {
            if (executed) {
                return;
            }
            executed = true;
            list = runners;
            runners = null;
        }
        // The pairs in the stack are in the opposite order from how they were added so we need to
        // reverse the list.
        ListenerNode reversedList = null;
        while (list != null) {
            ListenerNode tmp = list;
            list = list.next;
            tmp.next = reversedList;
            reversedList = tmp;
        }

        // Execute listeners
        while (reversedList != null) {
            executeListener(reversedList.runnable, reversedList.executor);
            reversedList = reversedList.next;
        }
    }

    /** Executes the runnable, logging any RuntimeException it throws. */
    public static void executeListener(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // Log it and keep going.
            String runnableText = String.valueOf(runnable);
            String executorText = String.valueOf(executor);
            int capacity = String.valueOf(runnableText).length() + 57 + String.valueOf(executorText).length();
            StringBuilder builder = new StringBuilder(capacity)
                    .append(AppUtils.decodeString("", (short) (SeedTable.nextInt() ^ 0xffff92ba)))
                    .append(runnableText);
            // Decode the obfuscated separator text.
            short key = (short) (BuildSeedSource.nextInt() ^ 0xffffcb71);
            short offset = (short) (BuildSeedSource.nextInt() ^ 0xffff9582);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.forChar(codePoint);
                codes[count] = mapper.fromCode(key + count + mapper.toCode(codePoint) + offset);
                count++;
            }
            log.log(
                    Level.SEVERE,
                    builder.append(new String(codes, 0, count)).append(executorText).toString(),
                    e);
        }
    }
}
