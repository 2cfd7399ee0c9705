/*
 * Observer that turns each Result2 status into UI work. LOADING shows the progress view with the
 * stored message id; any other status hides it, and an unconsumed SUCCESS or FAILURE then goes to
 * the subclass. A failure is first offered to ErrorDisplay, for the fragment if one was given and
 * otherwise for the activity. The error is logged and onError is called only when that returns
 * true. The shorter constructors use the activity or fragment as its own progress view, with
 * StringIds.stringId058 as the default message.
 */
package app.util;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.ui.ProgressView;

/**
 * An observer that shows progress while a result is loading, passes a successful value to
 * {@link #onSuccess(Object)}, and, for a failure that the error handling of the activity or
 * fragment accepts, logs it and passes it to {@link #onError(Exception)}.
 *
 * @param <T> type of the result
 */
public abstract class ResultObserver<T> implements Observer<Result2<T>> {

  public final HelperActivityBase activity;
  public final HelperFragment fragment;
  public final ProgressView progressView;
  public final int progressMessageId;

  public ResultObserver(final HelperActivityBase activity) {
    // Passing the activity as the progress view compiles only because HelperActivityBase is a
    // ProgressView.
    this(activity, null, activity, StringIds.stringId058);
  }

  public ResultObserver(final HelperActivityBase activity, final int progressMessageId) {
    this(activity, null, activity, progressMessageId);
  }

  public ResultObserver(final HelperFragment fragment) {
    // The fragment serves as the progress view, so HelperFragment must also be a ProgressView.
    this(null, fragment, fragment, StringIds.stringId058);
  }

  public ResultObserver(final HelperFragment fragment, final int progressMessageId) {
    this(null, fragment, fragment, progressMessageId);
  }

  public ResultObserver(final HelperActivityBase activity, final HelperFragment fragment,
      final ProgressView progressView, final int progressMessageId) {
    this.activity = activity;
    this.fragment = fragment;
    // At least one host is required, because failures are handed to the fragment or the activity;
    // progressView itself is not checked.
    if (activity == null && fragment == null) {
      final short key = (short) (SeedProvider.seedValue() ^ 0xffffeb86);
      final int[] chars = new int["".length()];
      final CodePointCursor cursor = new CodePointCursor("");
      int length = 0;
      while (cursor.hasNext()) {
        final int codePoint = cursor.next();
        final CharCodec codec = CharCodec.of(codePoint);
        // The message is derived by lowering each code point by the key plus its index.
        chars[length] = codec.fromValue(codec.toValue(codePoint) - (key + length));
        length++;
      }
      throw new IllegalStateException(new String(chars, 0, length));
    }
    this.progressView = progressView;
    this.progressMessageId = progressMessageId;
  }

  @Override
  public final void onChanged(final Result2<T> result) {
    // A loading result only shows progress and never reaches onSuccess or onError.
    if (result.getStatus() == ResultStatus.LOADING) {
      progressView.showProgress(progressMessageId);
    } else {
      progressView.hideProgress();
      // Results already marked consumed are skipped, but progress is still hidden for them.
      if (!result.isConsumed()) {
        if (result.getStatus() == ResultStatus.SUCCESS) {
          onSuccess(result.getValue());
        } else if (result.getStatus() == ResultStatus.FAILURE) {
          final Exception exception = result.getError();
          // When both hosts are set, only the fragment is used for error handling.
          boolean finish = fragment == null ? ErrorDisplay.handleForActivity(activity, exception)
              : ErrorDisplay.handleForFragment(fragment, exception);
          // If the handler returns false, nothing more happens: no log entry and no onError.
          if (finish) {
            final short tagKey = (short) (RuntimeSeed.seedValue() ^ 0x7f5);
            final short tagStep = (short) (RuntimeSeed.seedValue() ^ 0xa3f);
            final int[] tagChars = new int["".length()];
            final CodePointCursor tagCursor = new CodePointCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
              final int codePoint = tagCursor.next();
              final CharCodec codec = CharCodec.of(codePoint);
              // Tag characters are shifted by the index times step, XORed with the key.
              tagChars[tagLength] = codec.fromValue((tagLength * tagStep ^ tagKey) + codec.toValue(codePoint));
              tagLength++;
            }
            final String tag = new String(tagChars, 0, tagLength);
            final short messageKey = (short) (XorShiftState.seedValue() ^ 0xffff9edd);
            final short messageShift = (short) (XorShiftState.seedValue() ^ 0xffffe700);
            final int[] messageChars = new int["".length()];
            final CodePointCursor messageCursor = new CodePointCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
              final int codePoint = messageCursor.next();
              final CharCodec codec = CharCodec.of(codePoint);
              // Message characters are shifted by the key plus index, minus the shift value.
              messageChars[messageLength] = codec.fromValue(messageKey + messageLength + codec.toValue(codePoint) - messageShift);
              messageLength++;
            }
            // Logged with the exception attached before onError runs, so the stack trace is
            // recorded even if onError ignores it.
            Log.e(tag, new String(messageChars, 0, messageLength), exception);
            onError(exception);
          }
        }
      }
    }
  }

  /**
   * Called only for an unconsumed SUCCESS result, with that result's value.
   */
  public abstract void onSuccess(T value);

  /**
   * Called only for an unconsumed FAILURE that the error handler accepted, after it has been
   * logged.
   */
  public abstract void onError(Exception exception);

}
