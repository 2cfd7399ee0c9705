/*
 * Runnable that logs a debug message under the ReportHelper tag and then asks the owner's reporter
 * to send. A failure while fetching the tag, or while logging and sending, goes to reportError for
 * the owner and is logged as an error with the exception.
 */
package app.util;

import android.util.Log;

public class ReportTask3 implements Runnable {
  public final ReportHelper owner;

  public ReportTask3(ReportHelper owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    String tag;
    try {
      tag = ReportHelper.getTag();
    } catch (Exception e) {
      ReportHelper.reportError(this.owner, e);
      Log.e(
          ReportHelper.getTag(),
          AppUtils.decodeString("", (short)(KeyProviderE.getKey() ^ 0x4b51)),
          e);
      return;
    }
    String message =
        StringDecoderC.decodeWithTable("", (short)(XorShiftState.seedValue() ^ 0xfffffd2e), (short)(XorShiftState.seedValue() ^ 0xffffd675));
    try {
      Log.d(tag, message);
      ReportHelper.getReporter(this.owner).send();
    } catch (Exception e) {
      ReportHelper.reportError(this.owner, e);
      Log.e(
          ReportHelper.getTag(),
          AppUtils.decodeString("", (short)(KeyProviderE.getKey() ^ 0x4b51)),
          e);
    }
  }
}
