package app.util;

import java.util.ArrayList;
import java.util.List;

public class ChainedSubmitter implements EventListener2 {

  public List<ResultPoint> pending;
  public Target2 executor;

  /**
   * Initializes a basic submitter
   *
   * @param decoder the decoder that will process the incoming request
   */
  public ChainedSubmitter(Target2 decoder) {
    pending = new ArrayList<>();
    executor = decoder;
  }

  /**
   * Gets the decoder being used to process requests
   *
   * @return the current decoder instance
   */
  public Target2 getExecutor() {
    return executor;
  }

  /**
   * Processes a single incoming request.
   *
   * @param request the request
   * @return the result
   */
  public ScanResult submit(Request2 request) {
    return execute(buildRequest(request));
  }

  /**
   * Wraps the request for the decoder
   *
   * @param request the request
   * @return the wrapped request
   */
  public CursorWrapper buildRequest(Request2 request) {
    return new CursorWrapper(new RequestBinarizer(request));
  }

  /**
   * Executes the request
   *
   * @param built the wrapped request
   * @return the result, or null if decoding failed
   */
  public ScanResult execute(CursorWrapper built) {
    ScanResult decoded = null;
    pending.clear();

    try {
      if (executor instanceof MultiFormatReader2) {
        MultiFormatReader2 reader = ((MultiFormatReader2)executor);
        decoded = reader.decodeWithState(built);
      }
      else {
        decoded = executor.decode(built);
      }
    }
    catch (Exception e) {
      // Don't do anything for exceptions.
    } finally {

      // After each run, clean up any outstanding states
      executor.reset();
    }

    return decoded;
  }

  /**
   * Returns a copy of the points collected during the last request
   */
  public List<ResultPoint> snapshotPending() {
    List<ResultPoint> list = new ArrayList<>();
    list.addAll(pending);
    return list;
  }

  /**
   * Collects a reported point.
   * @param o the reported point
   */
  @Override
  public void onEvent(ResultPoint o) {
    pending.add(o);
  }

}
