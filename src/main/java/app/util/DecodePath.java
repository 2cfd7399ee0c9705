/*
 * Decodes one data class by trying an ordered list of DecodePath2 paths and returning the first
 * non-null result. The constructor builds the failure message once. decode borrows a throwable
 * list from listPool and returns it to the pool in a finally block. decodeWithPaths collects
 * AggregateExceptions from failing paths into that list. If no path yields a result, it throws one
 * AggregateException carrying a copy of those causes.
 */
package app.util;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DecodePath<Data, ResourceType, Transcode> {
  public final Class<Data> dataClass;
  public final List<? extends DecodePath2<Data, ResourceType, Transcode>> decoders;
  public final Pools.Pool<List<Throwable>> listPool;
  public final String failureMessage;

  public DecodePath(Class<Data> dataClass, Class<ResourceType> resourceClass,
      Class<Transcode> transcodeClass,
      List<DecodePath2<Data, ResourceType, Transcode>> decoders,
      Pools.Pool<List<Throwable>> listPool) {
    this.dataClass = dataClass;
    this.listPool = listPool;
    this.decoders = UrlUtils.checkNotEmpty(decoders);
    // The fixed parts of the message are stored encoded and decoded here.
    StringBuilder builder = new StringBuilder();
    short prefixKey = (short) (CipherSeed.value() ^ 0xffffe36a);
    int[] prefixChars = new int["".length()];
    CodePointReader prefixReader = new CodePointReader("");
    int prefixLength = 0;
    while (prefixReader.hasNext()) {
      int codePoint = prefixReader.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      prefixChars[prefixLength] = mapper.fromIndex(
          prefixKey + prefixKey + prefixKey + prefixLength + mapper.toIndex(codePoint));
      prefixLength++;
    }
    // The message joins fixed prefix text, the data, resource and transcode class simple names
    // separated by the same infix, and fixed suffix text.
    StringBuilder message = builder.append(new String(prefixChars, 0, prefixLength))
        .append(dataClass.getSimpleName());
    String infix = TextDecoder.decode("", (short) (CipherSalt.value() ^ 0x40e4),
        (short) (CipherSalt.value() ^ 0x6ba7));
    message.append(infix).append(resourceClass.getSimpleName()).append(infix)
        .append(transcodeClass.getSimpleName());
    short suffixKey = (short) (CipherMask.value() ^ 0xffffac15);
    int[] suffixChars = new int["".length()];
    CodePointReader suffixReader = new CodePointReader("");
    int suffixLength = 0;
    while (suffixReader.hasNext()) {
      int codePoint = suffixReader.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      suffixChars[suffixLength] = mapper.fromIndex(suffixKey + suffixLength + mapper.toIndex(codePoint));
      suffixLength++;
    }
    failureMessage = message.append(new String(suffixChars, 0, suffixLength)).toString();
  }

  public Recyclable<Transcode> decode(ReleasableSupplier<Data> rewinder, Options options, int width, int height,
      ValueTransformer<ResourceType> callback) throws AggregateException {
    // The list comes from the pool on every call, and the finally block hands it back even when
    // decoding throws.
    List<Throwable> throwables = UrlUtils.checkNotNull(listPool.acquire());
    try {
      return decodeWithPaths(rewinder, options, width, height, callback, throwables);
    } finally {
      listPool.release(throwables);
    }
  }

  private Recyclable<Transcode> decodeWithPaths(ReleasableSupplier<Data> rewinder,
      Options options, int width, int height, ValueTransformer<ResourceType> callback,
      List<Throwable> throwables) throws AggregateException {
    Recyclable<Transcode> result = null;
    // Order decides the winner: the loop stops at the first non-null result, and later paths are
    // never tried.
    for (int i = 0, size = decoders.size(); i < size; i++) {
      DecodePath2<Data, ResourceType, Transcode> path = decoders.get(i);
      try {
        Recyclable<Transcode> current =
            path.decodeAndTranscode(rewinder, width, height, options, callback);
        // A path that returns null without throwing adds nothing to throwables, so if every path
        // returns null the thrown exception has no causes.
        if (current != null) {
          result = current;
        }
      } catch (AggregateException e) {
        // Only AggregateException is caught and recorded before the next path is tried; any other
        // exception leaves the loop at once.
        throwables.add(e);
      }
      if (result != null) {
        break;
      }
    }

    if (result == null) {
      // The causes are copied because decode releases the pooled list to listPool right after this
      // method ends.
      throw new AggregateException(failureMessage, new ArrayList<Throwable>(throwables));
    }
    return result;
  }

  public Class<Data> getDataClass() {
    return dataClass;
  }

  @Override
  public String toString() {
    return StringDecoder.decode("", (short) (CipherShift.value() ^ 0x22ed),
        (short) (CipherShift.value() ^ 0x4c95)) + Arrays.toString(decoders.toArray()) + "";
  }
}
