/*
 * Accepts a Uri only when its scheme is in SUPPORTED_SCHEMES. It passes the whole Uri string as a
 * CacheableUrl, with width, height and options, to the delegate loader, and returns the delegate's
 * load data unchanged.
 */
package app.util;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads {@link Uri} models by handing them as URL strings to a delegate {@link ModelLoader},
 * for a fixed set of schemes.
 */
public class UriStreamLoader implements ModelLoader<Uri, InputStream> {

  /**
   * Built once at class load from two decoded strings and wrapped as unmodifiable. If both strings
   * were equal, they would collapse into a single entry.
   */
  public static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList(StringDecoderA.decodeString("", (short) (IntMixerB.seedValue() ^ 0xffffda01), (short) (IntMixerB.seedValue() ^ 0xffffb940)), StringDecoderB.decodeTextWithKey("", (short) (KeyProviderB.seedValue() ^ 0xffff82ff), (short) (KeyProviderB
              .seedValue() ^ 0xffffbdd9)))));

  public final ModelLoader<CacheableUrl, InputStream> delegateLoader;

  public UriStreamLoader(ModelLoader<CacheableUrl, InputStream> delegateLoader) {
    this.delegateLoader = delegateLoader;
  }

  @Override
  public LoaderEntry<InputStream> buildLoadData(
      Uri uri, int width, int height, Options options) {
    return delegateLoader.buildLoadData(new CacheableUrl(uri.toString()), width, height, options);
  }

  @Override
  public boolean handles(Uri uri) {
    // Exact, case-sensitive match on the scheme string as getScheme returns it.
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }
}
