/*
 * Declares one method turning a Uri into a CancellableRequest for Data.
 */
package app.util;

import android.net.Uri;

public interface UriLoaderFactory<Data> {

  CancellableRequest<Data> buildLoader(Uri ref);
}
