/*
 * Wraps a channel of type mhU in one InterceptedChannel layer per ServerServiceDefinition, in list
 * order, so the last one listed ends up outermost; the reversed forms flip the order first. Every
 * varargs and reversed path ends in chainList, which rejects a null channel.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChainUtils {
  public static final ClientCall2<Object, Object> NO_OP_INTERCEPTOR = new NoOpClientCall();
    public static ClientCall2 getNoOpInterceptor() {
        return NO_OP_INTERCEPTOR;
  }
  public static mhU chainReversed(mhU channel, ServerServiceDefinition... interceptors) {
    return chainReversedList(channel, Arrays.asList(interceptors));
  }
  public static mhU chainReversedList(mhU channel, List<? extends ServerServiceDefinition> interceptors) {
    // Reversing a fresh ArrayList leaves the caller's list untouched; on the varargs path that
    // list is backed by the caller's array.
    List<ServerServiceDefinition> copy = new ArrayList<>(interceptors);
    Collections.reverse(copy);
    return chainList(channel, copy);
  }
  public static mhU chain(mhU channel, ServerServiceDefinition... interceptors) {
    return chainList(channel, Arrays.asList(interceptors));
  }
  public static mhU chainList(mhU channel, List<? extends ServerServiceDefinition> interceptors) {
    short key = (short) (KeySeed.value() ^ 0xffffe3c1);
    short offset = (short) (KeySeed.value() ^ 0xffffa5ca);
    int[] codes = new int["%+%34,4".length()];
    CodePointReader reader = new CodePointReader("%+%34,4");
    int length = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      codes[length] = codec.fromValue(codec.toValue(codePoint) - (key + length) - offset);
      length++;
    }
    Preconditions6.checkNotNull(channel, new String(codes, 0, length));
    mhU current = channel;
    // Each pass wraps the previous result, so interceptors [a, b] give b around a around channel;
    // an empty list returns the channel itself.
    for (ServerServiceDefinition interceptor : interceptors) {
      current = new InterceptedChannel(current, interceptor, null);
    }
    return current;
  }
  public static <WReqT, WRespT> ServerServiceDefinition createStreamingInterceptor(ServerServiceDefinition next, StreamCodec<WReqT> inCodec, StreamCodec<WRespT> outCodec) {
    return new AuthInterceptor(inCodec, outCodec, next);
  }
}
