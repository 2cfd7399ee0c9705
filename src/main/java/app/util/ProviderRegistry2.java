/*
 * Looks up codec providers by id and caches each one created. On a miss, it asks the BackendLoader
 * for a factory and feeds the factory the resolver's answer for that id. All lookups are
 * serialized by the instance lock. TEXT and ALT_TEXT are computed once, when the class loads.
 */
package app.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProviderRegistry2 implements ProviderLookup {
  public final ContextResolver resolver;
  /**
   * Guarded by the instance lock taken in findProvider; HashMap itself is not thread-safe.
   */
  public final Map<String, CodecHandle> cache = new HashMap<>();
  public final BackendLoader store;
  public static final String TEXT;
  public static final String ALT_TEXT;

  static {
    // Runs once at class load, so both constants are fixed before any instance exists.
    short key = (short) (JarVerifier.seed() ^ (0x654b69db ^ 0x9ab4903d));
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      CharCodec mapper = CharCodec.of(codePoint);
      codePoints[i] = mapper.fromValue(key + key + i + mapper.toValue(codePoint));
      i++;
    }
    TEXT = new String(codePoints, 0, i);
    ALT_TEXT = StringDecoder.decode("", (short) (I18n.seed() ^ (0x7e39b156 ^ 0x81c63b70)));
  }

  public ProviderRegistry2(BackendLoader store, ContextResolver resolver) {
    this.store = store;
    this.resolver = resolver;
  }

  @Inject
  public ProviderRegistry2(Context context, ContextResolver resolver) {
    this(new BackendLoader(context), resolver);
  }

  @Override
  public synchronized CodecHandle findProvider(String codecId) {
    // containsKey is used rather than a null check on get, so a provider cached as null is
    // returned as is and not created again.
    if (cache.containsKey(codecId)) {
      return cache.get(codecId);
    }
    CodecFactory2 codecFactory2 = store.newBackend(codecId);
    // Nothing is cached when no factory exists, so the next call for the same id asks the store
    // again.
    if (codecFactory2 == null) {
      return null;
    }

    CodecHandle provider = codecFactory2.createCodec(resolver.resolve(codecId));
    cache.put(codecId, provider);
    return provider;
  }
}
