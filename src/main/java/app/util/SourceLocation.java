package app.util;

import java.net.URL;

/** A URL together with its owning request and system id. */
public final class SourceLocation {
  public final URL url;
  public final BatchLogRequest owner;
  public final String systemId;

  public SourceLocation(URL url, BatchLogRequest owner, String systemId) {
    this.url = url;
    this.owner = owner;
    this.systemId = systemId;
  }

  public SourceLocation withUrl(URL url) {
    return new SourceLocation(url, owner, systemId);
  }
}
