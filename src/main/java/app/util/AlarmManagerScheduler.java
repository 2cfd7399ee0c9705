/*
 * Schedules a delayed upload wake-up for an event through the platform alarm service. The event's
 * backend name, numeric priority and optional extras go into the query string of a data URI on an
 * intent aimed at the scheduler's broadcast receiver, with opaqueNumber added as an intent extra.
 * Unless the call is forced, a matching broadcast that is already pending ends it. Otherwise the
 * delay comes from the event store's next call time and the uploader's schedule delay, and the
 * alarm fires at the clock's current time plus that delay. The static block fills the action and
 * extra-name constants once, at class load.
 */
package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public class AlarmManagerScheduler implements ItemChangeListener{

  public static final String ACTION_ALARM;
  public static final String EXTRA_BACKEND;
  public static final String EXTRA_PAYLOAD;
  public static final String EXTRA_PRIORITY;
  public static final String EXTRA_EVENT_ID;
  public final EventStore eventStore;
  public final Clock2 clock;
  public AlarmManager alarmManager;
  public final MappingSpec uploader;
  public final Context context;


  /**
   * Resolves the AlarmManager from the context's system services; the five-argument constructor
   * takes it directly instead.
   */
  public AlarmManagerScheduler(Context ctx, EventStore eventStore, Clock2 clock, MappingSpec uploader) {
    this(ctx, eventStore, ctx.getSystemService(AlarmManager.class), clock, uploader);
  }

  public AlarmManagerScheduler(Context context, EventStore eventStore, AlarmManager alarmManager, Clock2 clock, MappingSpec uploader) {
    this.context = context;
    this.eventStore = eventStore;
    this.alarmManager = alarmManager;
    this.clock = clock;
    this.uploader = uploader;
  }


  /**
   * Flag 0x20000000 is PendingIntent.FLAG_NO_CREATE, so this lookup never creates a PendingIntent,
   * and a non-null result means a matching one is already registered. Matching follows
   * Intent.filterEquals, which compares action, data URI and component but ignores extras. So only
   * the URI built in onItemFlagChanged tells one event's alarm from another's.
   */
  public boolean isAlarmScheduled(Intent intent) {
    PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 0, intent, 0x20000000 | PendingIntent.FLAG_IMMUTABLE);
    return broadcast != null;
  }

  /**
   * Removal takes the unforced path, so an alarm already pending for the same URI is left in
   * place.
   */
  @Override
  public void onItemRemoved(Event3 event, int opaqueNumber) {
    onItemFlagChanged(event, opaqueNumber, false);
  }

  /**
   * z forces scheduling: when it is false, an existing matching alarm ends the call after a debug
   * log.
   */
  @Override
  public void onItemFlagChanged(Event3 event, int opaqueNumber, boolean z) {
    Uri.Builder builder = new Uri.Builder();
    String backendName = event.getBackendName();

    builder.appendQueryParameter(ApkPathResolver.decodeXorText("", (short) (XorShiftState.seedValue() ^ 0xfffff1ca)),
      backendName);

    // The priority goes into the URI in its integer form from PriorityValues, not as the enum
    // itself.
    String priority = String.valueOf(PriorityValues.toInt(event.getPriority()));

    builder.appendQueryParameter(ApkPathResolver.decodeText("", (short) (SeedGenerator.getSeed() ^ 0xffff9a45)),
      priority);

    // Events with null extras simply carry no third query parameter.
    if (event.getExtras() != null) {
        // The extras may be binary, so they are Base64-encoded for the URI.
        String encodedExtras = Base64.encodeToString(
                event.getExtras(),
                0);

        builder.appendQueryParameter(JarVerifier.decodeWithOffset("", (short) (XorShiftState.seedValue() ^ 0xffffec70)),
                encodedExtras);
    }

    Intent intent = new Intent(this.context, AlarmManagerSchedulerBroadcastReceiver.class);

    intent.setData(builder.build());
    // opaqueNumber is sent as an extra, and extras are ignored when PendingIntents are matched, so
    // it has no effect on isAlarmScheduled.
    intent.putExtra(PairKeyDecoder.decode("", (short) (RandomBits.getSeed() ^ 0xffffc9da), (short) (RandomBits.getSeed() ^ 0xffffeb69)), opaqueNumber);

    // Builds the log tag used by both debug calls below by shifting each code point by tagKey plus
    // its index, minus tagOffset.
    short tagKey = (short) (SeedSource.next() ^ 0xffffaee5);
    short tagOffset = (short) (SeedSource.next() ^ 0xffffffd1);
    int[] tagCodes = new int["".length()];
    CodePointCursor tagCursor = new CodePointCursor("");
    int tagLength = 0;
    while (tagCursor.hasNext()) {
        int codePoint = tagCursor.next();
        CharCodec mapper = CharCodec.of(codePoint);
        tagCodes[tagLength] = mapper.fromInt(tagKey + tagLength + mapper.toInt(codePoint) - tagOffset);
        tagLength++;
    }
    String tag = new String(tagCodes, 0, tagLength);

    // Only the unforced call returns early; with z true the alarm is set again on the same
    // matching broadcast.
    if (!z && isAlarmScheduled(intent)) {
        short messageKey = (short) (SeedProvider.seedValue() ^ 0x2e43);
        short messageOffset = (short) (SeedProvider.seedValue() ^ 0x5705);
        int[] messageCodes = new int["".length()];
        CodePointCursor messageCursor = new CodePointCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int codePoint = messageCursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            messageCodes[messageLength] = mapper.fromInt(mapper.toInt(codePoint) - (messageKey + messageLength) - messageOffset);
            messageLength++;
        }
        DebugLog.logDebugFormat(tag, new String(messageCodes, 0, messageLength), event);

      return;
    }


    // The uploader computes the delay from the store's next call time for this event, together
    // with the event's priority and opaqueNumber.
    long nextCallTime = this.eventStore.getNextCallTime(event);

    long scheduleDelay = this.uploader.getScheduleDelay(event.getPriority(), nextCallTime, opaqueNumber);
    // The four values feed the format string in this order, so reordering the array changes the
    // log output.
    Object[] args =  new Object[4];

    args[0] = event;
    args[1] = scheduleDelay;
    args[2] = nextCallTime;
    args[3] = opaqueNumber;

    DebugLog.logDebugFormatVarargs(
      tag,
      LegacyAKeyString.decodeStringKeyed("", (short) (SeededRandom.nextInt() ^ 0xffffc6d7), (short) (SeededRandom.nextInt() ^ 0xffffb6ba)),
      args
    );

    // Without FLAG_NO_CREATE, this returns the existing matching PendingIntent or creates a new
    // one.
    PendingIntent broadcast2 = PendingIntent.getBroadcast(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

    // Fires at the clock's current time plus the delay, for example 1000000 + 30000 = 1030000 ms.
    // AlarmManager.set replaces any alarm already set for an equal PendingIntent.
    this.alarmManager.set(
      3,
      this.clock.currentMillis() + scheduleDelay,
              broadcast2
    );
  }


  static {
    // Runs once at class load, so each constant gets its value from its own keyed code-point
    // transform before any instance uses it.
    ACTION_ALARM = JarVerifier.decodeWithTable("", (short) (SeededRandom.nextInt() ^ (0x3149e44f ^ 0xceb65b7f)));

    short backendKey = (short) (SeedGenerator.getSeed() ^ (0x41d3c8bf ^ 0x3a1ea381 ^ 0x8432f9cf));
    int[] backendCodes = new int["".length()];
    CodePointCursor backendCursor = new CodePointCursor("");
    int backendLength = 0;
    while (backendCursor.hasNext()) {
        int codePoint = backendCursor.next();
        CharCodec mapper = CharCodec.of(codePoint);
        int value = mapper.toInt(codePoint);
        short[] table = ShortTable.table;
        backendCodes[backendLength] = mapper.fromInt((table[backendLength % table.length] ^ backendKey + backendKey + backendLength) + value);
        backendLength++;
    }
    EXTRA_BACKEND = new String(backendCodes, 0, backendLength);

    short priorityKey = (short) (SeedSource.next() ^ (0x1384bfcf ^ 0x4f2fbcf7 ^ 0xa354fce4));
    int[] priorityCodes = new int["".length()];
    CodePointCursor priorityCursor = new CodePointCursor("");
    int priorityLength = 0;
    while (priorityCursor.hasNext()) {
        int codePoint = priorityCursor.next();
        CharCodec mapper = CharCodec.of(codePoint);
        priorityCodes[priorityLength] = mapper.fromInt(priorityKey + priorityKey + priorityKey + priorityLength + mapper.toInt(codePoint));
        priorityLength++;
    }
    EXTRA_PRIORITY = new String(priorityCodes, 0, priorityLength);

    int eventIdMask = KeyProvider.nextKey() ^ 0x57100e2;
    short eventIdKey = (short) (KeyProvider.nextKey() ^ (0x7bb922d8 ^ 0x371f3372 ^ 0x4ca64d02));
    short eventIdOffset = (short) (KeyProvider.nextKey() ^ eventIdMask);
    int[] eventIdCodes = new int["".length()];
    CodePointCursor eventIdCursor = new CodePointCursor("");
    int eventIdLength = 0;
    while (eventIdCursor.hasNext()) {
        int codePoint = eventIdCursor.next();
        CharCodec mapper = CharCodec.of(codePoint);
        eventIdCodes[eventIdLength] = mapper.fromInt(eventIdKey + eventIdLength + mapper.toInt(codePoint) + eventIdOffset);
        eventIdLength++;
    }
    EXTRA_EVENT_ID = new String(eventIdCodes, 0, eventIdLength);

    short payloadKey = (short) (SeededRandom.nextInt() ^ (0x1544e298 ^ 0x264900f5 ^ 0xccf22f3c));
    int[] payloadCodes = new int["".length()];
    CodePointCursor payloadCursor = new CodePointCursor("");
    int payloadLength = 0;
    while (payloadCursor.hasNext()) {
        int codePoint = payloadCursor.next();
        CharCodec mapper = CharCodec.of(codePoint);
        payloadCodes[payloadLength] = mapper.fromInt(payloadKey + payloadLength + mapper.toInt(codePoint));
        payloadLength++;
    }
    EXTRA_PAYLOAD = new String(payloadCodes, 0, payloadLength);
  }
}
