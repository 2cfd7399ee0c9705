/*
 * Holds one client's media session on a host PlayerState. The constructor fixes the config,
 * session id, transport and controller. startPlayback must run first: it creates the Connection3
 * stored in currentState and registers it with the host. Most later calls check the paused flag,
 * which startPlayback sets, so they fail before a session has started. The started flag and
 * pendingFuture belong to pausePlayback, which can defer a pause by five seconds while the host is
 * inactive. Track lists pass through copyTracks whenever the host has a track override.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class MediaSession2 extends AbstractMediaSession {
  public final PlayerState host;
  public final PlaybackConfig config;
  public final SerialTag sessionId;
  public final Transport transport;
  public final PlaybackController playbackController;
  public final Session clientInfo;
  /**
   * Set to true by startPlayback. Later accessors check it to confirm that playback has already
   * started.
   */
  public boolean paused;
  /**
   * Set by pausePlayback on its first call. startPlayback checks that it is still false.
   */
  public boolean started;
  /**
   * Holds a deferred StartTask2 that pausePlayback scheduled while the host was inactive, or null
   * when no task is pending.
   */
  public PendingFuture pendingFuture;
  public Connection3 currentState;
  public List<TrackInfo> tracks;

  public MediaSession2(
      PlayerState host,
      PlaybackConfig initialConfig,
      Session clientInfo) {
    this.host = host;
    // The field keeps the unstripped list. When an override exists, only the config gets the
    // copied list.
    this.tracks = initialConfig.getTrackList();
    // When the host has a track override, the config is rebuilt with tracks stripped of
    // TrackInfo.STRIPPED_KEY. Everything built from config later sees only the stripped list.
    if (PlayerState.getTrackOverride(host) != null) {
      List<TrackInfo> copy = copyTracks(initialConfig.getTrackList());
      initialConfig = initialConfig.toBuilder().withTracks(copy).build();
    }
    this.config = Preconditions6.require(
        initialConfig,
        ApkPathResolver.decodeText(
            "",
            (short) (XorShiftState.seedValue() ^ 0xfffff752)));
    short shift = (short) (SeedProvider.seedValue() ^ 0xffff89b9);
    // Builds the failure message one code point at a time. Each source code point is moved back
    // within its GlyphTable by three times the seed-derived shift plus its position. Every later
    // loop of this shape differs only in the shift expression.
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      GlyphTable table = GlyphTable.of(codePoint);
      codePoints[count] = table.codePointAt(table.indexOf(codePoint) - (shift + shift + shift + count));
      count++;
    }
    this.clientInfo = Preconditions6.require(clientInfo, new String(codePoints, 0, count));
    String playerId = host.getId();
    // The session id pairs a decoded label with the host's player id. toString returns this id.
    this.sessionId = SerialTag.create(
        OffsetDecoder.decodeOffset(
            "",
            (short) (RandomBits.getSeed() ^ 0x73a7)),
        playerId);
    // The transport's last argument joins a decoded label with the string form of the original
    // track list, not the stripped one.
    this.transport =
        new Transport(
            sessionId,
            PlayerState.getSessionKey(host),
            PlayerState.getEnvironment(host).createClock(),
            StringDecoderC.decodeWithKey(
                "",
                (short) (MersenneTwister.getSeedInt() ^ 0xffffcfa3),
                (short) (MersenneTwister.getSeedInt() ^ 0xffffb89e))
                + initialConfig.getTrackList());
    this.playbackController =
        new PlaybackController(transport, PlayerState.getEnvironment(host));
  }

  @Override
  public void startPlayback(EventHandler3 eventHandler) {
    // Must run on the host dispatcher thread. The three checks that follow reject a second start,
    // a start after pausePlayback has been called, and a start while the host is active.
    host.dispatcher.assertOnThread();
    short base = (short) (XorShiftState.seedValue() ^ 0xffff856b);
    short offset = (short) (XorShiftState.seedValue() ^ 0xffffa0da);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      GlyphTable table = GlyphTable.of(codePoint);
      codePoints[count] = table.codePointAt(table.indexOf(codePoint) - (base + count) + offset);
      count++;
    }
    Preconditions6.check(!paused, new String(codePoints, 0, count));
    short shift2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffb240);
    int[] codePoints2 = new int["".length()];
    CodePointReader reader2 = new CodePointReader("");
    int count2 = 0;
    while (reader2.hasNext()) {
      int codePoint = reader2.nextCodePoint();
      GlyphTable table = GlyphTable.of(codePoint);
      codePoints2[count2] = table.codePointAt(table.indexOf(codePoint) - (shift2 + shift2 + count2));
      count2++;
    }
    Preconditions6.check(!started, new String(codePoints2, 0, count2));
    Preconditions6.check(
        !PlayerState.isActive(host),
        OffsetDecoder.decodeShifted(
            "",
            (short) (KeyProviderE.getSeed() ^ 0x2ed9)));
    // The flag is set before the connection is built. If a later step throws, a retry still fails
    // the !paused check.
    paused = true;
    // The new connection carries the stripped track list from config and reports events through a
    // SessionEventListener that wraps the caller's handler.
    Connection3 state =
        new Connection3(
            config.getTrackList(),
            host.getId(),
            PlayerState.getRegistry(host),
            PlayerState.getTimer(host),
            PlayerState.getConfig(host),
            PlayerState.getConfig(host).getClock(),
            PlayerState.getTimeouts(host),
            host.dispatcher,
            new SessionEventListener(this, eventHandler),
            PlayerState.getConnectionRegistry(host),
            PlayerState.getMetrics(host).snapshot(),
            transport,
            sessionId,
            playbackController);
    Transport queue = PlayerState.getTransportQueue(host);
    EntryBuilder3 builder = new EntryBuilder3();
    short shift3 = (short) (XorShiftState.seedValue() ^ 0xffffdced);
    int[] codePoints3 = new int["".length()];
    CodePointReader reader3 = new CodePointReader("");
    int count3 = 0;
    while (reader3.hasNext()) {
      int codePoint = reader3.nextCodePoint();
      GlyphTable table = GlyphTable.of(codePoint);
      int index = table.indexOf(codePoint);
      short[] keys = KeyTable.table;
      codePoints3[count3] = table.codePointAt(index - (keys[count3 % keys.length] ^ shift3 + count3));
      count3++;
    }
    // The queued entry carries the new connection as its secondary value and a fresh clock from
    // the host environment as its expiry.
    queue.enqueue(
        builder
            .setTitle(new String(codePoints3, 0, count3))
            .setEndpoint(Endpoint.DEFAULT)
            .setExpiry(PlayerState.getEnvironment(host).createClock())
            .setSecondary(state)
            .build());
    // currentState is assigned only after the entry is queued. The connection is then registered
    // in the host's connection registry and added to its connection list.
    currentState = state;
    PlayerState.getConnectionRegistry(host).register(state);
    PlayerState.getConnections(host).add(state);
  }

  @Override
  public Observable<Envelope> getPlayer() {
    short base = (short) (SeedProvider.seedValue() ^ 0xffffb95a);
    short step = (short) (SeedProvider.seedValue() ^ 0xffffae48);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      GlyphTable table = GlyphTable.of(codePoint);
      int index = table.indexOf(codePoint);
      short[] keys = KeyTable.table;
      codePoints[count] = table.codePointAt(index - (keys[count % keys.length] ^ count * step + base));
      count++;
    }
    Preconditions6.check(paused, new String(codePoints, 0, count));
    return currentState;
  }

  @Override
  public void pausePlayback() {
    host.dispatcher.assertOnThread();
    // Before any startPlayback, the call only records started. startPlayback then refuses to run.
    if (currentState == null) {
      started = true;
      return;
    }
    // On a repeat call, nothing happens unless the host is active and a deferred task is pending.
    // That task is cancelled here and the pause below runs immediately.
    if (started) {
      if (!PlayerState.isActive(host)) {
        return;
      }
      if (pendingFuture == null) {
        return;
      }
      pendingFuture.cancel();
      pendingFuture = null;
    } else {
      started = true;
    }
    // The deferred StartTask2 is stored in pendingFuture so that a later call can cancel it.
    if (!PlayerState.isActive(host)) {
      pendingFuture =
          host.dispatcher.schedule(
              new DelayedTask(new StartTask2(this)),
              (long) 5,
              TimeUnit.SECONDS,
              PlayerState.getConfig(host).getClock());
      return;
    }
    currentState.pause(PlayerState.PAUSE_REASON);
  }

  @Override
  public void stopPlayback() {
    host.dispatcher.assertOnThread();
    short base = (short) (RandomBits.getSeed() ^ 0x563a);
    short step = (short) (RandomBits.getSeed() ^ 0x3fbe);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      GlyphTable table = GlyphTable.of(codePoint);
      codePoints[count] = table.codePointAt(table.indexOf(codePoint) - (count * step ^ base));
      count++;
    }
    Preconditions6.check(paused, new String(codePoints, 0, count));
    currentState.stop();
  }

  @Override
  public List<TrackInfo> getTracks() {
    host.dispatcher.assertOnThread();
    short base = (short) (KeyProviderC.getSeed() ^ 0xffffdafe);
    short offset = (short) (KeyProviderC.getSeed() ^ 0xffffb89b);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      GlyphTable table = GlyphTable.of(codePoint);
      codePoints[count] = table.codePointAt(table.indexOf(codePoint) - (base + count) - offset);
      count++;
    }
    Preconditions6.check(paused, new String(codePoints, 0, count));
    return tracks;
  }

  @Override
  public Metadata getStatus() {
    return config.getMetadata();
  }

  @Override
  public String toString() {
    return sessionId.toString();
  }

  @Override
  public Channel createSnapshot() {
    Preconditions6.check(
        paused,
        CryptoUtils.decodeString(
            "",
            (short) (RandomBits.getSeed() ^ 0x6dea),
            (short) (RandomBits.getSeed() ^ 0x511e)));
    return new ServiceLocator(
        currentState,
        PlayerState.getFactory(host).create(),
        PlayerState.getConfig(host).getClock(),
        PlayerState.getMetrics(host).snapshot(),
        new AtomicReference<>(null));
  }

  @Override
  public Object getRawPlayer() {
    Preconditions6.check(
        paused,
        AppUtils.decodeStringOffset(
            "",
            (short) (KeyProviderE.getSeed() ^ 0x64c6)));
    return currentState;
  }

  @Override
  public EventSink2 getController() {
    return playbackController;
  }

  @Override
  public void setTracks(List<TrackInfo> newTracks) {
    host.dispatcher.assertOnThread();
    this.tracks = newTracks;
    List<TrackInfo> toSet =
        (PlayerState.getTrackOverride(host) != null)
            ? copyTracks(newTracks)
            : newTracks;
    currentState.setTracks(toSet);
  }

  /**
   * Each copy keeps the track id and rebuilds its properties without TrackInfo.STRIPPED_KEY. The
   * result is unmodifiable, and an empty input gives an empty list.
   */
  private List<TrackInfo> copyTracks(List<TrackInfo> original) {
    List<TrackInfo> copy = new ArrayList<>();
    for (TrackInfo t : original) {
      copy.add(
          new TrackInfo(
              t.getId(),
              t.getProperties().toBuilder().without(TrackInfo.STRIPPED_KEY).build()));
    }
    return Collections.unmodifiableList(copy);
  }
}
