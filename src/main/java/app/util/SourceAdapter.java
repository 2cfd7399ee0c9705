/*
 * An error handler that forwards to whatever sink its XmlErrorReporter holds at the moment of each
 * call.
 */
package app.util;

public class SourceAdapter extends DelegatingErrorHandler {
  public SourceAdapter(XmlErrorReporter holder) {
    this.holder = holder;
  }
  
  @Override
  public ErrorSink getDelegate() { return this.holder.sink; }

  public final XmlErrorReporter holder;
}
