/*
 * Converter that buffers a ContentBody through ParameterException.buffer and closes the original
 * body in finally, so it is closed even when buffering throws.
 */
package app.util;

import java.io.IOException;

public final class CloseAfterTransform implements ResponseConverter<ContentBody, ContentBody> {
  public static final CloseAfterTransform INSTANCE = new CloseAfterTransform();
  
  @Override
  public ContentBody convert(ContentBody body) throws IOException {
    try {
      return ParameterException.buffer(body);
    } finally {
      body.close();
    }
  }
}
