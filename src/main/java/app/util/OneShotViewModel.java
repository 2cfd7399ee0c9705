package app.util;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A parent class for view models whose payload is set only once, until the view model is cleared.
 *
 * <p>When a value is set with {@link #setValueOnce(Object)}, the {@link #getValue()} method will return it.
 */
public abstract class OneShotViewModel<T> extends AndroidViewModel {
  public final AtomicBoolean delivered = new AtomicBoolean();
  public T value;

  public OneShotViewModel(Application app) {
    super(app);
  }

  /** Set this view model's payload. Does not do anything on successive attempts until cleared. */
  public void setValueOnce(T input) {
    if (delivered.compareAndSet(false, true)) {
      value = input;
      onValueSet();
    }
  }

  public T getValue() {
    return value;
  }

  public void setValue(T value) {
    this.value = value;
  }

  @Override
  public void onCleared() {
    delivered.set(false);
  }

  /** An optional hook for when the value is set. */
  public void onValueSet() {
  }
}
