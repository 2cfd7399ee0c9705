/*
 * A LinearLayout holding a title and an action button that chooses between a side-by-side and a
 * stacked arrangement while it measures. The title and button are found after inflation, so
 * measuring and the animate methods depend on onFinishInflate having run. Optional width limits
 * come from styled attributes, and the default of -1 disables a limit because both checks require
 * a value above zero.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

public class ActionRow extends LinearLayout implements Fadeable {

  public int maxWidth;
  public int buttonMaxWidth;
  public TextView titleView;
  public Button actionButton;

  public ActionRow(Context context) {
    this(context, null);
  }

  public ActionRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray arr = context.obtainStyledAttributes(attrs, ResourceIds55.actionRowAttrs);
    maxWidth = arr.getDimensionPixelSize(
        ResourceIds55.maxWidthAttr, -1);
    buttonMaxWidth = arr.getDimensionPixelSize(
        ResourceIds55.buttonMaxWidthAttr, -1);
    arr.recycle();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    titleView = findViewById(ResourceIds44.titleId);
    actionButton = findViewById(ResourceIds44.buttonId);
  }

  public TextView getTitleView() {
    return titleView;
  }

  public Button getActionButton() {
    return actionButton;
  }

  public void tintButton(float alpha) {
    // A fully opaque alpha leaves the color unchanged; otherwise the accent color is blended with
    // the button's current text color using alpha.
    if (alpha != 1.0f) {
      int buttonColor = actionButton.getCurrentTextColor();
      int accentColor = ThemeColors.resolveColor(this, ThemeAttrs.colorAccent);
      int alphaAccentColor = ThemeColors.compositeWithAlpha(accentColor, buttonColor, alpha);
      actionButton.setTextColor(alphaAccentColor);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // If the first pass comes out wider than maxWidth, the row is measured again at exactly
    // maxWidth.
    if (maxWidth > 0 && getMeasuredWidth() > maxWidth) {
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    Resources r = getResources();
    int buttonPadding = r.getDimensionPixelSize(DimenIds.multiLinePadding);
    int titlePadding = r.getDimensionPixelSize(DimenIds.singleLinePadding);
    int lineCount = titleView.getLayout().getLineCount();
    // True when the title wraps onto more than one line.
    boolean titleOneLine = lineCount > 1;
    // The row stacks only when the title wraps and the button is wider than buttonMaxWidth. The
    // title then gets buttonPadding on top and the difference below: paddings of 16 and 12 pixels
    // give 16 on top and 4 below. Otherwise the row stays horizontal, with buttonPadding on both
    // sides for a wrapped title or titlePadding for a single line.
    boolean changed = (titleOneLine && buttonMaxWidth > 0
        && actionButton.getMeasuredWidth() > buttonMaxWidth)
        ? applyOrientation(VERTICAL, buttonPadding, buttonPadding - titlePadding)
        : applyOrientation(HORIZONTAL, titleOneLine ? buttonPadding : titlePadding,
        titleOneLine ? buttonPadding : titlePadding);
    // A further pass runs only when the orientation or the title padding actually changed.
    if (changed) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  private boolean applyOrientation(int orientation, int topPadding, int bottomPadding) {
    boolean changed = false;
    // Returns whether anything changed so the caller can skip remeasuring.
    if (orientation != getOrientation()) {
      setOrientation(orientation);
      changed = true;
    }
    if (titleView.getPaddingTop() != topPadding
        || titleView.getPaddingBottom() != bottomPadding) {
      setVerticalPadding(titleView, topPadding, bottomPadding);
      changed = true;
    }
    return changed;
  }

  public static void setVerticalPadding(View v, int top, int bottom) {
    // Keeps the existing start and end padding for relative-padded views, and left and right
    // padding otherwise.
    if (ViewCompat.isPaddingRelative(v)) {
      ViewCompat.setPaddingRelative(v, ViewCompat.getPaddingStart(v), top,
          ViewCompat.getPaddingEnd(v), bottom);
    } else {
      v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), bottom);
    }
  }

  @Override
  public void animateIn(int delay, int duration) {
    // Alpha is reset before animating so the fade always starts fully hidden; the button is faded
    // only while it is visible.
    titleView.setAlpha(0.0f);
    titleView.animate().alpha(1.0f)
        .setDuration(duration).setStartDelay(delay).start();
    if (actionButton.getVisibility() == VISIBLE) {
      actionButton.setAlpha(0.0f);
      actionButton.animate().alpha(1.0f)
          .setDuration(duration).setStartDelay(delay).start();
    }
  }

  @Override
  public void animateOut(int delay, int duration) {
    titleView.setAlpha(1.0f);
    titleView.animate().alpha(0.0f)
        .setDuration(duration).setStartDelay(delay).start();
    if (actionButton.getVisibility() == VISIBLE) {
      actionButton.setAlpha(1.0f);
      actionButton.animate().alpha(0.0f)
          .setDuration(duration).setStartDelay(delay).start();
    }
  }

  public void setButtonMaxWidth(int maxWidth) {
    this.buttonMaxWidth = maxWidth;
  }

}
