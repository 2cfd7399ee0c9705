/*
 * Measures text width with a TextPaint and caches the result until it is marked dirty.
 * setTextStyle applies a new TextAppearance to the paint, copies the host view's drawable state
 * into it, marks the width dirty and notifies the host. The host is held through a WeakReference,
 * so the measurer does not keep the view alive.
 */
package app.util;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

/**
 * Wrapper around {@link TextPaint} to compute and cache the width of text for the given {@link TextAppearance}
 */

public class TextMeasurer {
  public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  public final TypefaceCallbackBase callback =
      new FontLoadCallback(this);

  public TextAppearance textStyle;
  public float width;

  // A boolean value representing if text width is dirty.
  public boolean dirty = true;

  // Host view.
  public WeakReference<StatefulView> host = new WeakReference<>(null);

  /**
   * Returns the value it stored, so it can be used inside expressions.
   */
  public static boolean setDirtyOf(TextMeasurer measurer, boolean dirty) {
    measurer.dirty = dirty;
    return dirty;
  }

  public static boolean setDirtyFlag(TextMeasurer measurer, boolean dirty) {
    return setDirtyOf(measurer, dirty);
  }

  public static WeakReference getHostRefOf(TextMeasurer measurer) {
    return measurer.host;
  }

  public static WeakReference getHostOf(TextMeasurer measurer) {
    return measurer.host;
  }

  public TextMeasurer(StatefulView host) {
    setHost(host);
  }

  public void setHost(StatefulView host) {
    this.host = new WeakReference<>(host);
  }

  public TextPaint getPaint() {
    return paint;
  }

  public void setDirty(boolean dirty) {
    this.dirty = dirty;
  }

  public boolean isDirty() {
    return dirty;
  }

  /**
   * While not dirty, the cached width is returned whatever text is passed, so callers set dirty
   * when the text changes; null text measures as 0.
   */
  public float measureText(String text) {
    if (!dirty) {
      return width;
    }

    width = measureChars(text);
    dirty = false;
    return width;
  }

  private float measureChars(CharSequence chars) {
    return chars == null ? 0f : paint.measureText(chars, 0, chars.length());
  }

  public TextAppearance getTextStyle() {
    return textStyle;
  }

  public void setTextStyle(TextAppearance styleData, Context ctx) {

    // Only a different TextAppearance reference triggers any work; passing null clears the style
    // and still notifies the host.
    if (this.textStyle != styleData) {
      this.textStyle = styleData;
      if (styleData != null) {
        styleData.applyMeasureState(ctx, this.paint, callback);
        StatefulView hostView = host.get();
        if (hostView != null) {
            // The host's drawable state is set on the paint before applyDrawState runs.
            paint.drawableState = hostView.getState();
        }
        styleData.applyDrawState(ctx, this.paint, callback);
        dirty = true;
      }

      final StatefulView hostView = host.get();
      if (hostView != null) {
        hostView.onTextStyleChanged();
          hostView.onStateChange(hostView.getState());
      }
    }
  }

  public void refreshTextStyle(Context ctx) {
    // Requires a non-null textStyle; only the draw state is reapplied, and the width is not marked
    // dirty.
    textStyle.applyDrawState(ctx, this.paint, callback);
  }

}
