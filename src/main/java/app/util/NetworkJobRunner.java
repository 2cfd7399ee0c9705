/*
 * Uploads a job's stored events over the network in batches and reschedules the job. runWithRetry
 * runs on the injected executor: it prepares the local store, then either returns the job to the
 * retry scheduler when offline or calls processJob. processJob loops while the store reports
 * pending events, sending each batch through the job's NetworkRequest, marking it sent, and
 * tracking backoff or failure counts, and finally stores the job's next run time. Every local
 * store and metrics call goes through the transactor.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class NetworkJobRunner {
  /**
   * Both constants are computed once at class load from runtime seeds.
   */
  public static final String TAG =
      LegacyUtils.decodeStringKeyed(
          "",
          (short) (AppSeedSource.getSeed() ^ (0x29e872ff ^ 0x58851cba ^ 0x8e92915f)),
          (short) (AppSeedSource.getSeed() ^ (0x4016e1d4 ^ 0x115fdc62 ^ 0xaeb6b71f)));
  public static final String LABEL;
  public final Context context;
  public final JobStore jobStore;
  public final EventStore localStore;
  public final ItemChangeListener retryScheduler;
  public final Executor executor;
  public final Transactor transactor;
  public final Clock2 clock;
  public final Clock2 monotonicClock;
  public final EventReporter metrics;

  static {
    // Decodes the label code point by code point.
    int seed = KeyProviderE.getSeed() ^ (0x80d901 ^ 0xfa0e6615);
    short key = (short) (SeedProvider.getSeed() ^ seed);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasMore()) {
      int codePoint = reader.nextCodePoint();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      // Each output code point is the input's offset within its character class, shifted down by
      // the key XOR the position, then mapped back into that class.
      codes[count] = codec.fromOffset(codec.toOffset(codePoint) - (key ^ count));
      count++;
    }
    LABEL = new String(codes, 0, count);
  }

  @Inject
  public NetworkJobRunner(
      Context context,
      JobStore jobStore,
      EventStore localStore,
      ItemChangeListener retryScheduler,
      Executor executor,
      Transactor transactor,
      Clock2 clock,
      Clock2 monotonicClock,
      EventReporter metrics) {
    this.context = context;
    this.jobStore = jobStore;
    this.localStore = localStore;
    this.retryScheduler = retryScheduler;
    this.executor = executor;
    this.transactor = transactor;
    this.clock = clock;
    this.monotonicClock = monotonicClock;
    this.metrics = metrics;
  }

  /**
   * Returns false when there is no active network, which getActiveNetworkInfo reports as null.
   */
  public boolean isOnline() {
    NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  /**
   * Runs asynchronously; onComplete sits in the finally block, so it runs after the offline
   * hand-off, after processing, and after a WrappedException6 alike.
   */
  public void runWithRetry(Event3 job, int retryCount, Runnable onComplete) {
    executor.execute(
        () -> {
          try {
            transactor.runInTransaction(localStore::prepare);
            if (!isOnline()) {
              transactor.runInTransaction(
                  () -> {
                    // Offline: the job goes back to the retry scheduler with the attempt count
                    // raised by one, for example 2 becomes 3, without touching the network.
                    retryScheduler.onItemRemoved(job, retryCount + 1);
                    return null;
                  });
            } else {
              processJob(job, retryCount);
            }
          } catch (WrappedException6 e) {
            // A WrappedException6 from any step also returns the job with the next attempt number,
            // here outside a transaction; other exception types are not caught.
            retryScheduler.onItemRemoved(job, retryCount + 1);
          } finally {
            onComplete.run();
          }
        });
  }

  /**
   * Returns the last batch's result; with no pending events at the start it returns a zero-delay
   * result and still schedules the job at the current clock time.
   */
  public ProcessResult processJob(Event3 job, int retryCount) {
    // Looked up once per call; a null request makes every batch fail without sending.
    NetworkRequest request = jobStore.findRequest(job.getJobKey());
    ProcessResult result = ProcessResult.ofDelay(0L);
    long backoffMs = 0L;

    // Events are reloaded on each pass; an empty load returns at once and skips the final
    // scheduling step.
    while (transactor.runInTransaction(() -> localStore.hasPendingEvents(job))) {
      Iterable<StoredEvent> events =
          transactor.runInTransaction(() -> localStore.loadEvents(job));
      if (!events.iterator().hasNext()) {
        return result;
      }

      // With no request for the job key, a debug message with the job is logged and the batch
      // counts as failed, so below its events are still marked sent and tallied by name.
      if (request == null) {
        String tag =
            TextDecoder.decode("", (short) (AppSeedSource.getSeed() ^ 0xffffc195));
        short key = (short) (KeySeed.getSeed() ^ 0xfffffb37);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasMore()) {
          int codePoint = reader.nextCodePoint();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          int offset = codec.toOffset(codePoint);
          short[] keys = KeyTable.KEYS;
          // Same shift pattern as the label, but + binds tighter than ^, so the shift is a cycling
          // KeyTable.KEYS entry XOR (key plus index).
          codes[count] = codec.fromOffset(offset - (keys[count % keys.length] ^ key + count));
          count++;
        }
        DebugLog.logDebugFormat(tag, new String(codes, 0, count), job);
        result = ProcessResult.failed();
      } else {
        List<LogEvent> logEvents = new ArrayList<>();
        for (StoredEvent event : events) {
          logEvents.add(event.toLogEvent());
        }
        // Sync jobs append one extra event from buildRequest after the stored ones.
        if (job.needsSync()) {
          logEvents.add(buildRequest(request));
        }
        LogRequest logRequest =
            LogRequest.newBuilder().addEvents(logEvents).setPriority(job.getPriority()).build();
        result = request.send(logRequest);
      }

      // RETRY: the batch's events are released back to the store, the job is rescheduled at now
      // plus the backoff gathered so far, and the scheduler gets the next attempt number; nothing
      // is marked sent.
      if (result.getStatus() == ResultStatus.RETRY) {
        // Copied to an effectively final local because the lambda cannot capture the reassigned
        // backoffMs.
        long finalBackoff = backoffMs;
        transactor.runInTransaction(
            () -> {
              localStore.releaseEvents(events);
              localStore.scheduleRetry(job, clock.currentMillis() + finalBackoff);
              return null;
            });
        retryScheduler.onItemFlagChanged(job, retryCount + 1, true);
        return result;
      }

      // Every non-RETRY result, FAILED included, marks this batch sent; only RETRY releases events
      // for a later try.
      transactor.runInTransaction(
          () -> {
            localStore.markSent(events);
            return null;
          });

      if (result.getStatus() == ResultStatus.DONE) {
        // Keeps the largest backoff across batches: replies of 500 ms then 200 ms leave 500 ms for
        // the final schedule.
        backoffMs = Math.max(backoffMs, result.getBackoffMillis());
        if (job.needsSync()) {
          transactor.runInTransaction(
              () -> {
                metrics.flush();
                return null;
              });
        }
      } else if (result.getStatus() == ResultStatus.FAILED) {
        // Tallies the batch's events by name, so names a, a, b give a=2 and b=1, then logs one
        // metrics entry per name.
        Map<String, Integer> counts = new HashMap<>();
        for (StoredEvent event : events) {
          LogEvent logEvent = event.toLogEvent();
          String name = logEvent.getEventName();
          if (!counts.containsKey(name)) {
            counts.put(name, 1);
          } else {
            counts.put(name, counts.get(name) + 1);
          }
        }
        transactor.runInTransaction(
            () -> {
              for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                metrics.logEvent(entry.getValue(), Event.DEFAULT_TYPE, entry.getKey());
              }
              return null;
            });
      }
    }

    // The loop ended because the store reports no pending events, so the job is scheduled at the
    // current time plus the largest backoff.
    long finalBackoff = backoffMs;
    transactor.runInTransaction(
        () -> {
          localStore.scheduleRetry(job, clock.currentMillis() + finalBackoff);
          return null;
        });
    return result;
  }

  /**
   * Builds one extra log event from the current metrics session: wall-clock timestamp, monotonic
   * clock reading as duration, a computed name, and a severity holding a computed tag with the
   * session bytes; the request then attaches it.
   */
  public LogEvent buildRequest(NetworkRequest client) {
    ClientMetrics session = transactor.runInTransaction(() -> metrics.getSession());
    EventBuilder builder =
        LogEvent.newBuilder()
            .setTimestamp(clock.currentMillis())
            .setDuration(monotonicClock.currentMillis());
    short nameKey = (short) (KeySeed.getSeed() ^ 0xffffeae1);
    short nameStep = (short) (KeySeed.getSeed() ^ 0xffffc681);
    int[] nameCodes = new int["".length()];
    CodePointReader nameReader = new CodePointReader("");
    int nameLength = 0;
    while (nameReader.hasMore()) {
      int codePoint = nameReader.nextCodePoint();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      nameCodes[nameLength] =
          codec.fromOffset(codec.toOffset(codePoint) - (nameLength * nameStep ^ nameKey));
      nameLength++;
    }
    EventBuilder namedBuilder = builder.setName(new String(nameCodes, 0, nameLength));
    short tagKey = (short) (KeyProviderE.getSeed() ^ 0x1197);
    short tagShift = (short) (KeyProviderE.getSeed() ^ 0x3a02);
    int[] tagCodes = new int["".length()];
    CodePointReader tagReader = new CodePointReader("");
    int tagLength = 0;
    while (tagReader.hasMore()) {
      int codePoint = tagReader.nextCodePoint();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      tagCodes[tagLength] =
          codec.fromOffset(codec.toOffset(codePoint) - (tagKey + tagLength) + tagShift);
      tagLength++;
    }
    TaggedString tag = TaggedString.of(new String(tagCodes, 0, tagLength));
    return client.attachEvent(
        namedBuilder.setSeverity(new Severity(tag, session.toByteArray())).build());
  }
}
