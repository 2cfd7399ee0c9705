/*
 * Runs the engine held by EngineHolder inside a named trace. It starts the trace with a snapshot,
 * registers the callback and then executes the engine. On failure it reports the error to
 * EngineHolder.onFailure and rethrows it.
 */
package app.util;

public final class TracedTask2 extends ScopedRunnable {
   public final EngineHolder tracker2;
   public final LongWrapper callback;

   public TracedTask2(EngineHolder holder, LongWrapper callback) {
      super(EngineHolder.createTracker(holder));
      this.tracker2 = holder;
      this.callback = callback;
   }

   @Override
   public void runScoped() {
      StringLongPair snapshot = EngineHolder.snapshot(this.tracker2);
      String traceName = ApkPathResolver.decodeText("", (short)(KeyProviderC.keyValue() ^ -26887));
      Logger2.start(traceName, snapshot);
      Logger2.register(this.callback);

      try {
         EngineHolder.getEngine(this.tracker2).execute();
      } catch (Throwable error) {
         try {
            EngineHolder.onFailure(this.tracker2, error);
            // The error is rethrown so callers still see it. The finally block closes the trace
            // even if onFailure itself throws.
            throw error;
         } finally {
            Logger2.end(traceName, EngineHolder.snapshot(this.tracker2));
         }
      }

      // This line runs only on success, so the trace is ended exactly once on each path.
      Logger2.end(traceName, EngineHolder.snapshot(this.tracker2));
   }
}
