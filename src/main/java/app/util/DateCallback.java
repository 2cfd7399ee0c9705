package app.util;

import java.text.DateFormat;

/** A date text watcher that triggers a callback method on a repository. */
public class DateCallback extends DateTextWatcher {

  public final TimestampField repository;
  public final ValueCallback listener;

  public DateCallback(
      TimestampField repository,
      String textInputLayout,
      DateFormat dateFormat,
      FormFieldView parentViewLoader,
      ConfigParcelable constraintsLoader,
      ValueCallback listener) {
    super(textInputLayout, dateFormat, parentViewLoader, constraintsLoader);
    this.repository = repository;
    this.listener = listener;
  }

  /**
   * Stores {@code day} in the repository, or resets it when {@code day} is {@code null}, then
   * reports the repository's selection.
   */
  @Override
  public void onValidDate(Long day) {
    if (day == null) {
      TimestampField.reset(repository);
    } else {
      repository.setSelection(day);
    }
    listener.onResult(repository.getSelection());
  }

  @Override
  public void onInvalidDate() {
    listener.onStart();
  }
}
