/*
 * Carries out the MessageSink calls for one StreamRequest. connect sends a buffer through the
 * request's helper, disconnect cancels through that helper, and sendMessage starts a request whose
 * target is a prefix followed by the descriptor's full name. Each method opens a Logger2 trace
 * first and closes it after the locked helper call, on the normal path and on the throwing path.
 * Every helper call runs inside a block synchronized on the object SessionIo.lockOf returns for
 * that helper, so calls that get the same lock cannot interleave their sends, cancels or starts.
 */
package app.util;

public class SessionWriter implements MessageSink {
  /**
   * The request whose helper, cached size, unknown-fields record, initialized flag and descriptor
   * these methods read or update.
   */
  public final StreamRequest session;

  public SessionWriter(StreamRequest session) {
    this.session = session;
  }

  @Override
  public void connect(ByteSink sink, boolean initial, boolean resumed, int opaque) {
    Logger2.beginTrace(LinearDecoder.decode("", (short) (TraceSeedSource.getSeed() ^ 0xffff8ee3)));
    Buffer3 buffer;
    // With no sink, an empty buffer is sent and the request's cached size is left unchanged.
    if (sink == null) {
      buffer = StreamRequest.emptyBuffer();
    } else {
      // The sink must be a ChannelSourceImpl, because any other ByteSink type throws
      // ClassCastException here, before the try block.
      buffer = ((ChannelSourceImpl) sink).buffer();
      int cachedSize = (int) buffer.size();
      // Only a non-empty buffer updates the cached size, and its long size is narrowed to int
      // first.
      if (cachedSize > 0) {
        StreamRequest.setCachedSize(session, cachedSize);
      }
    }
    try {
      synchronized (SessionIo.lockOf(StreamRequest.getHelper(session))) {
        SessionIo.sendBuffer(StreamRequest.getHelper(session), buffer, initial, resumed);
        // The opaque value is recorded under the same lock as the send, so another holder of that
        // lock sees the send and its record together.
        StreamRequest.getUnknownFields(session).recordSent(opaque);
      }
    } catch (Throwable th) {
      Logger2.endTrace(OffsetDecoder.decode("", (short) (SessionSeedSource.getSeed() ^ 0x52b9)));
      throw th;
    }
    Logger2.endTrace(StringDecoderC.decodeWithKeys("", (short) (AppSeedSource.getSeed() ^ 0xfffff66d),
        (short) (AppSeedSource.getSeed() ^ 0xffffc796)));
  }

  @Override
  public void disconnect(RpcStatus mrpcStatus) {
    Logger2.beginTrace(KeyedDecoder.unscramble("", (short) (SessionSeedSource.getSeed() ^ 0x2d)));
    try {
      synchronized (SessionIo.lockOf(StreamRequest.getHelper(session))) {
        // Cancels the helper's work with the given status, passing true and null as the fixed last
        // two arguments.
        SessionIo.cancel(StreamRequest.getHelper(session), mrpcStatus, true, null);
      }
    } catch (Throwable th) {
      short seed = (short) (KeyProviderE.value() ^ 0x1266);
      int[] chars = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.nextChar();
        Utf8Category cat = Utf8Category.kindOf(codePoint);
        int value = cat.encodeValue(codePoint);
        short[] table = ShortTable.table;
        chars[index] = cat.decodeValue((table[index % table.length] ^ seed + seed + index) + value);
        index++;
      }
      Logger2.endTrace(new String(chars, 0, index));
      // The original Throwable is rethrown unchanged after the trace is ended.
      throw th;
    }
    short seed = (short) (StreamSeedSource.getSeed() ^ 0xffff943c);
    int[] chars = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextChar();
      Utf8Category cat = Utf8Category.kindOf(codePoint);
      int value = cat.encodeValue(codePoint);
      short[] table = ShortTable.table;
      chars[index] = cat.decodeValue(value - (table[index % table.length] ^ seed + index));
      index++;
    }
    Logger2.endTrace(new String(chars, 0, index));
  }

  @Override
  public void sendMessage(TypedBundle sourceRecord, byte[] bArr) {
    short seed1 = (short) (XorShiftState.seedValue() ^ 0xffffd316);
    short seed2 = (short) (XorShiftState.seedValue() ^ 0xffffbacf);
    int[] chars = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextChar();
      Utf8Category cat = Utf8Category.kindOf(codePoint);
      int value = cat.encodeValue(codePoint);
      short[] table = ShortTable.table;
      chars[index] = cat.decodeValue((table[index % table.length] ^ seed1 + seed1 + index * seed2) + value);
      index++;
    }
    Logger2.beginTrace(new String(chars, 0, index));
    StringBuilder stringBuilder = new StringBuilder();
    short seed3 = (short) (BuildSeedSource.nextInt() ^ 0xffffee10);
    int[] prefixChars = new int["".length()];
    CodePointReader prefixReader = new CodePointReader("");
    int prefixIndex = 0;
    while (prefixReader.hasNext()) {
      int codePoint = prefixReader.nextChar();
      Utf8Category cat = Utf8Category.kindOf(codePoint);
      prefixChars[prefixIndex] = cat.decodeValue((seed3 ^ prefixIndex) + cat.encodeValue(codePoint));
      prefixIndex++;
    }
    // The target is the prefix built just above followed by the full name of the request's
    // descriptor.
    String target = stringBuilder.append(new String(prefixChars, 0, prefixIndex))
        .append(StreamRequest.getDescriptor(session).getFullName()).toString();
    // With a payload, the session is marked initialized and a separator plus the payload encoded
    // by CodecFactory4 is appended to the target. With a null payload the target stays prefix plus
    // name and the flag is not touched.
    if (bArr != null) {
      StreamRequest.setInitialized(session, true);
      target = target + ApkPathResolver.decodeText("", (short) (AppSeedSource.getSeed() ^ 0xffffde07))
          + CodecFactory4.getInstance().encode(bArr);
    }
    try {
      synchronized (SessionIo.lockOf(StreamRequest.getHelper(session))) {
        // Starts the request with the caller's source record and the assembled target while
        // holding the helper's lock.
        SessionIo.startRequest(StreamRequest.getHelper(session), sourceRecord, target);
      }
    } catch (Throwable th) {
      Logger2.endTrace(StringDecoderC.decodeWithMixedKeys("",
          (short) (KeyProviderE.value() ^ 0x336b), (short) (KeyProviderE.value() ^ 0x4125)));
      throw th;
    }
    short seed4 = (short) (AppSeedSource.getSeed() ^ 0xffff831b);
    int[] endChars = new int["".length()];
    CodePointReader endReader = new CodePointReader("");
    int endIndex = 0;
    while (endReader.hasNext()) {
      int codePoint = endReader.nextChar();
      Utf8Category cat = Utf8Category.kindOf(codePoint);
      endChars[endIndex] = cat.decodeValue(cat.encodeValue(codePoint) - (seed4 + endIndex));
      endIndex++;
    }
    Logger2.endTrace(new String(endChars, 0, endIndex));
  }
}
