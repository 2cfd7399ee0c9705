/*
 * Decodes a data source into a resource by trying a list of decoders in order, then runs a
 * caller-supplied transform and a transcoder on the result. decodeAndTranscode drives the path.
 * decodeResource borrows an error list from the pool, and decodeWithDecoders records each decoder
 * failure in it. The list goes back to the pool once decoding ends. If no decoder yields a result,
 * an AggregateException is thrown with the failureMessage built in the constructor and a copy of
 * the collected errors.
 */
package app.util;

import android.util.Log;

import androidx.core.util.Pools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DecodePath2<DataType, ResourceType, Transcode> {

  public static final String TAG;
  public final Class<DataType> dataClass;
  public final List<? extends ResourceDecoder<DataType, ResourceType>> decoders;
  public final String failureMessage;
  /**
   * Lends the per-call error list; each borrowed list is released in decodeResource's finally
   * block.
   */
  public final Pools.Pool<List<Throwable>> listPool;
  public final BitmapTranscoder<ResourceType, Transcode> transcoder;

  static {
    // Builds TAG one code point at a time: each code point is decoded by its codec, reduced by a
    // table key XORed with (seed + index), since + binds tighter than ^, and then re-encoded.
    int seedMask = KeyBase.value() ^ 0x108db8ba;
    short seed = (short) (KeyMask.value() ^ seedMask);
    // The array is sized by the literal's char count, and the cursor yields no more code points
    // than that, so index never overruns it.
    int[] codes = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int ch = cursor.next();
      GlyphCodec codec = GlyphCodec.of(ch);
      int decoded = codec.decode(ch);
      short[] keys = KeyTable.values;
      codes[index] = codec.encode(decoded - (keys[index % keys.length] ^ seed + index));
      index++;
    }
    TAG = new String(codes, 0, index);
  }

  /**
   * Precomputes failureMessage here so a failed decode does not build it on every call;
   * resourceClass and transcodeClass are used only for that message.
   */
  public DecodePath2(
      Class<DataType> dataClass,
      Class<ResourceType> resourceClass,
      Class<Transcode> transcodeClass,
      List<? extends ResourceDecoder<DataType, ResourceType>> resourceDecoders,
      BitmapTranscoder<ResourceType, Transcode> transcoder,
      Pools.Pool<List<Throwable>> withLoggingListPool) {
    this.dataClass = dataClass;
    this.decoders = resourceDecoders;
    this.transcoder = transcoder;
    this.listPool = withLoggingListPool;

    // The prefix, separator and suffix are each rebuilt from a literal by shifting code points
    // with key-derived seeds; the separator appears twice, between the three class names.
    short prefixSeed = (short) (KeyMask.value() ^ 0x1bb5);
    int[] prefixCodes = new int["".length()];
    CodePointCursor prefixCursor = new CodePointCursor("");
    int prefixIndex = 0;
    while (prefixCursor.hasNext()) {
      int ch = prefixCursor.next();
      GlyphCodec codec = GlyphCodec.of(ch);
      int decoded = codec.decode(ch);
      short[] keys = KeyTable.values;
      prefixCodes[prefixIndex] =
          codec.encode((keys[prefixIndex % keys.length] ^ prefixSeed + prefixSeed + prefixIndex) + decoded);
      prefixIndex++;
    }
    String prefix = new String(prefixCodes, 0, prefixIndex);

    short separatorSeed = (short) (KeyShift.value() ^ 0xffffcf0b);
    int[] separatorCodes = new int["".length()];
    CodePointCursor separatorCursor = new CodePointCursor("");
    int separatorIndex = 0;
    while (separatorCursor.hasNext()) {
      int ch = separatorCursor.next();
      GlyphCodec codec = GlyphCodec.of(ch);
      separatorCodes[separatorIndex] =
          codec.encode(separatorSeed + separatorSeed + separatorSeed + separatorIndex + codec.decode(ch));
      separatorIndex++;
    }
    String separator = new String(separatorCodes, 0, separatorIndex);

    short suffixSeed = (short) (KeySource.value() ^ 0xffffab88);
    short suffixStep = (short) (KeySource.value() ^ 0xffff8ae1);
    int[] suffixCodes = new int["".length()];
    CodePointCursor suffixCursor = new CodePointCursor("");
    int suffixIndex = 0;
    while (suffixCursor.hasNext()) {
      int ch = suffixCursor.next();
      GlyphCodec codec = GlyphCodec.of(ch);
      suffixCodes[suffixIndex] = codec.encode(suffixSeed + suffixIndex + codec.decode(ch) + suffixStep);
      suffixIndex++;
    }
    String suffix = new String(suffixCodes, 0, suffixIndex);

    // The message reads: prefix, data class simple name, separator, resource class simple name,
    // separator, transcode class simple name, suffix.
    this.failureMessage =
        new StringBuilder()
            .append(prefix)
            .append(dataClass.getSimpleName())
            .append(separator)
            .append(resourceClass.getSimpleName())
            .append(separator)
            .append(transcodeClass.getSimpleName())
            .append(suffix)
            .toString();
  }

  /**
   * Each step takes the previous step's output; if decoding fails, AggregateException is thrown
   * before the callback or transcoder runs.
   */
  public Recyclable<Transcode> decodeAndTranscode(
      ReleasableSupplier<DataType> dataRecycler,
      int width,
      int height,
      Options options,
      ValueTransformer<ResourceType> callback)
      throws AggregateException {

    final Recyclable<ResourceType> decoded = decodeResource(dataRecycler, width, height, options);

    final Recyclable<ResourceType> transformed = callback.transform(decoded);

    return transcoder.transform(transformed, options);
  }

  private Recyclable<ResourceType> decodeResource(
      ReleasableSupplier<DataType> seed, int originalW, int densityDpi, Options quality)
      throws AggregateException {
    // The list is released in finally, so it returns to the pool whether decoding succeeds or
    // throws.
    List<Throwable> errors = UrlUtils.checkNotNull(listPool.acquire());
    try {
      return decodeWithDecoders(seed, originalW, densityDpi, quality, errors);
    } finally {
      listPool.release(errors);
    }
  }

  /**
   * Stops at the first decoder that returns non-null. A decoder is passed over if handles
   * declines, decode returns null, or it throws IOException, RuntimeException or OutOfMemoryError;
   * other throwables propagate. Example: with decoders [A, B], if A throws and B returns a
   * resource, B's result is returned and A's exception stays in the list.
   */
  private Recyclable<ResourceType> decodeWithDecoders(
      ReleasableSupplier<DataType> snapshot,
      int overlayH,
      int endColumnPhys,
      Options options,
      List<Throwable> exceptions)
      throws AggregateException {
    Recyclable<ResourceType> result = null;
    for (int i = 0, size = this.decoders.size(); i < size; i++) {
      final ResourceDecoder<DataType, ResourceType> decoder = decoders.get(i);
      try {
        DataType data = snapshot.get();
        if (decoder.handles(data, options)) {
          data = snapshot.get();
          result = decoder.decode(data, overlayH, endColumnPhys, options);
        }

      } catch (IOException | RuntimeException | OutOfMemoryError e) {
        // The tag is built on every failure, but the verbose message is built only when that tag
        // is loggable at VERBOSE.
        short tagSeed = (short) (KeyMask.value() ^ 0x49e7);
        int[] tagCodes = new int["".length()];
        CodePointCursor tagCursor = new CodePointCursor("");
        int tagIndex = 0;
        while (tagCursor.hasNext()) {
          int ch = tagCursor.next();
          GlyphCodec codec = GlyphCodec.of(ch);
          tagCodes[tagIndex] = codec.encode(tagSeed + tagIndex + codec.decode(ch));
          tagIndex++;
        }
        String tag = new String(tagCodes, 0, tagIndex);
        if (Log.isLoggable(tag, Log.VERBOSE)) {
          short messageSeed = (short) (KeySpread.value() ^ 0xffff86fa);
          short messageStep = (short) (KeySpread.value() ^ 0xffffd2b1);
          int[] messageCodes = new int["".length()];
          CodePointCursor messageCursor = new CodePointCursor("");
          int messageIndex = 0;
          while (messageCursor.hasNext()) {
            int ch = messageCursor.next();
            GlyphCodec codec = GlyphCodec.of(ch);
            int decoded = codec.decode(ch);
            short[] keys = KeyTable.values;
            messageCodes[messageIndex] =
                codec.encode(
                    (keys[messageIndex % keys.length] ^ messageSeed + messageSeed + messageIndex * messageStep)
                        + decoded);
            messageIndex++;
          }
          // The logged line ends with the failing decoder's string form and carries the exception.
          Log.v(tag, new String(messageCodes, 0, messageIndex) + decoder, e);
        }
        // Each caught failure is recorded, whether or not it was logged.
        exceptions.add(e);
      }
      if (result != null) {
        break;
      }
    }

    // Null here means the list was empty or every decoder declined or failed; the errors are
    // copied because the original list goes back to the pool.
    if (result == null) {
      throw new AggregateException(this.failureMessage, new ArrayList<Throwable>(exceptions));
    }
    return result;
  }

  /**
   * Reports the data class, decoder list and transcoder between text pieces built from key-derived
   * seeds, and ends with a closing brace.
   */
  @Override
  public String toString() {
    short headSeed = (short) (KeyOffset.value() ^ 0xffff8c4c);
    int[] headCodes = new int["".length()];
    CodePointCursor headCursor = new CodePointCursor("");
    int headIndex = 0;
    while (headCursor.hasNext()) {
      int ch = headCursor.next();
      GlyphCodec codec = GlyphCodec.of(ch);
      headCodes[headIndex] = codec.encode((headSeed ^ headIndex) + codec.decode(ch));
      headIndex++;
    }
    return new String(headCodes, 0, headIndex)
        + this.dataClass
        + StringDeobfuscator.deobfuscate("", (short) (KeyFactor.value() ^ 0x2e49))
        + this.decoders
        + StringUnmasker.unmaskShifted("", (short) (KeyOffset.value() ^ 0xffff8455))
        + this.transcoder
        + '}';
  }
}
