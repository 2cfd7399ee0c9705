package app.util;

/** Objects having access to an {@link DefaultViewProvider} instance.
 *
*/
public interface HasDocument {
  DefaultViewProvider getDocument();
}
