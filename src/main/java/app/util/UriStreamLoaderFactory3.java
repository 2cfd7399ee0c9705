/*
 * Builds load data for URIs accepted by handles. The entry pairs a UriFetcher key with a stream
 * fetcher created from the application context, and sizes rejected by isValidSize yield null.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriStreamLoaderFactory3 implements ModelLoader<Uri, InputStream> {
  public final Context appContext;

  public UriStreamLoaderFactory3(Context context) {
    // Keeps the application context rather than the given one, so the loader does not hold a
    // shorter-lived context such as an activity.
    this.appContext = context.getApplicationContext();
  }

  @Override
  public LoaderEntry<InputStream> buildLoadData(
      Uri uri, int width, int height, Options options) {
    if (!UriUtils.isValidSize(width, height)) {
      return null;
    }

    return new LoaderEntry<InputStream>(
        new UriFetcher(uri), UriStreamFetcher.createLegacy(appContext, uri));
  }

  @Override
  public boolean handles(Uri uri) {
    return UriUtils.isSpecialHostOnly(uri);
  }
}
