/*
 * Builds a single-thread scheduled executor whose threads carry a computed name and a true flag
 * from ArgumentUtils. It then calls a one-boolean method, found by reflection under a computed
 * name, with true, and hands out an unconfigurable view; destroy shuts the executor down.
 */
package app.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * {@link ResourceFactory} for creating a {@link ScheduledExecutorService} containing a scheduled thread pool executor.
 */
public class ScheduledExecutorFactory implements ResourceFactory<ScheduledExecutorService> {

    @Override
    public ScheduledExecutorService create() {
        // decode the thread name
        short key = (short) (XorShiftState.seedValue() ^ 0xffff9a3e);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Each codec index is reduced by key ^ i for position i.
            codePoints[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (key ^ length));
            length++;
        }
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, ArgumentUtils.namedThreadFactory(new String(codePoints, 0, length), true));
        try {
            // A missing method is ignored; runtime exceptions are rethrown as they are, and
            // checked ones, such as InvocationTargetException, are wrapped in RuntimeException.
            service.getClass().getMethod(LegacyUtils.decodeStringOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xfffffc50), (short) (MersenneTwister.getSeedInt() ^ 0xffffca94)), boolean.class).invoke(service, true);
        } catch (NoSuchMethodException nse) {
            // the executor lacks the method; it is used as it is
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The wrapper stops callers from casting back to the pool to change its settings.
        return Executors.unconfigurableScheduledExecutorService(service);
    }

    @Override
    public void destroy(ScheduledExecutorService instance) {
        // shutdown refuses new tasks but does not wait for running ones to finish.
        instance.shutdown();
    }
}
