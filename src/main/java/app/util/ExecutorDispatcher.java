/*
 * Serves loadData by running the work on an injected executor, which looks up a provider for the
 * request's model and lets it rewrite the options. It then posts the recording and progress report
 * to the main thread and signals success to the callback. A missing provider or any thrown
 * exception is logged and passed to the callback as the error. The callback runs on the executor's
 * thread and does not wait for the posted main-thread work.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.inject.Inject;

public class ExecutorDispatcher implements DataStore {
  /**
   * The logger is named after ComponentRepository, not this class, so its records appear under
   * that name.
   */
  public static final Logger LOG =
      Logger.getLogger(ComponentRepository.class.getName());

  public final Executor executor;
  public final ProviderLookup resolver;
  public final ItemChangeListener progressReporter;
  public final EventStore cacheWriter;
  public final MainThread mainThreadExecutor;

  @Inject
  public ExecutorDispatcher(
      Executor executor,
      ProviderLookup resolver,
      ItemChangeListener progressReporter, 
      EventStore cacheWriter, 
      MainThread mainThreadExecutor) {
    this.executor = executor;
    this.resolver = resolver;
    this.progressReporter = progressReporter;
    this.cacheWriter = cacheWriter;
    this.mainThreadExecutor = mainThreadExecutor;
  }

  @Override
  public void loadData(final Event3 request, final EventRequest options, final DataCallback callback) {

    executor.execute(
        () -> {
          try {
            final CodecHandle loader = resolver.findProvider(request.getModel());
            if (loader != null) {
              // The options returned by the provider, not the caller's originals, are what get
              // recorded below.
              final EventRequest modifiedOptions = loader.loadWith(options);
              mainThreadExecutor.post(
                  () -> {
                    cacheWriter.record(request, modifiedOptions);
                    progressReporter.onItemRemoved(request, 1);
                    return null;
                  });
              // A null argument signals success.
              callback.onDataReady(null);
            } else {
              // The decoded text is a format that receives the request's model, and the same text
              // goes both to the log and to the exception message.
              final String format = LogTextDecoder.decodeMessage("", (short) (KeySeed.get() ^ 0xffff90bc), (short) (KeySeed.get() ^ 0xffff993d));
              final String before = String.format(format, request.getModel());
              LOG.warning(before);
              callback.onDataReady(new IllegalArgumentException(before));
            }
          } catch (Exception e) {
            // Decode the prefix of the failure message
            short key = (short) (PadSeed.get() ^ 0xfffffe38);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
              int codePoint = reader.next();
              CharCodec codec = CharCodec.of(codePoint);
              // Each code point's codec index is reduced by the key XORed with its position, so
              // the offset changes with each character.
              codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (key ^ count));
              count++;
            }
            LOG.warning(
                new String(codes, 0, count) + e.getMessage());
            callback.onDataReady(e);
          }
        });
  }
}
