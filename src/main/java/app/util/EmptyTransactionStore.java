/*
 * Cookie jar that keeps nothing: every load returns an empty list, and cookies passed in for
 * saving are dropped.
 */
package app.util;

import java.util.Collections;
import java.util.List;

public class EmptyTransactionStore implements CookieJar {

  @Override
  public List<StoredCookie> loadFor(HttpUrl document) {
    return Collections.emptyList();
  }

  @Override
  public void saveFromResponse(HttpUrl document, List<StoredCookie> entries) {}
}
