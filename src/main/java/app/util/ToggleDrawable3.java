/*
 * Draws the DividerDrawable only while shown is true; changing the flag invalidates the drawable
 * so the next draw reflects it.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;

public class ToggleDrawable3 extends DividerDrawable implements BooleanFlag {
  public boolean shown = true;

  public ToggleDrawable3(Context context) {
    super(context);
  }

  @Override
  public boolean getFlag() {
    return shown;
  }

  @Override
  public void setFlag2(boolean shown) {
    // Skipping unchanged values avoids a redundant invalidate.
    if (this.shown != shown) {
      this.shown = shown;
      invalidateSelf();
    }
  }

  @Override
  public void draw(Canvas canvas) {
    if (shown) {
      super.draw(canvas);
    }
  }
}
