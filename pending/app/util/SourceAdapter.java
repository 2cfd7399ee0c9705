package app.util;

public class SourceAdapter extends DelegatingErrorHandler {
  public SourceAdapter(ErrorReporter2 holder) {
    this.holder = holder;
  }
  
  @Override
  public ErrorSink getDelegate() { return this.holder.sink; }

  public final ErrorReporter2 holder;
}
