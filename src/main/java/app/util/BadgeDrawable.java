/*
 * Draws a text badge as a material shape whose bottom edge carries a marker, and keeps it on
 * screen next to an anchor view. Factory methods construct the drawable, then load radius, text,
 * text appearance, colours, padding, minimum sizes and offset from styled attributes. attachToView
 * records the anchor's screen x and the visible window frame and registers a layout listener.
 * computeOffsetX turns these into a horizontal shift that draw applies to the whole canvas, while
 * createShapeDrawable moves the marker by the opposite amount, as far as its clamp allows.
 * Intrinsic size is the measured text plus padding, bounded below by the minimums.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MarkerEdgeTreatment;
import com.google.android.material.shape.OffsetEdgeTreatment;

public class BadgeDrawable extends ShapeDrawableDelegate implements StatefulView {
    /**
     * Default theme attribute and fallback style shared by createFromAttributes and
     * createFromContext.
     */
    public static final int DEFAULT_STYLE_ATTR = ResourceIds25.badgeStyle;
    public static final int DEFAULT_STYLE_RES = Resources2.defaultBadgeStyle;
    public CharSequence text;

    public final Context context;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public final TextMeasurer textHelper = new TextMeasurer(this);

    public int radius;
    public int horizontalPadding;

    // Margin kept between the drawable and the edges of the visible window frame
    public int offset;

    public int minWidth;
    public int minHeight;

    /**
     * Screen x of the anchor view, stored by updateAnchorPosition; stays 0 until a view is
     * attached.
     */
    public int anchorX;

    /**
     * A single listener instance is kept so detachFromView removes exactly what attachToView
     * added.
     */
    public final View.OnLayoutChangeListener layoutChangeListener =
            new AnchorLayoutListener(this);
    /**
     * Filled in place by getWindowVisibleDisplayFrame on each anchor update, so no new Rect is
     * allocated.
     */
    public final Rect windowVisibleFrame = new Rect();

    /**
     * Static entry point into the private updateAnchorPosition, callable from outside the class.
     */
    public static void refreshAnchor(BadgeDrawable drawable, View view) {
        drawable.updateAnchorPosition(view);
    }

    /** Creates a drawable from the given attributes with the default style. */
    public static BadgeDrawable createFromAttributes(Context context, AttributeSet attrs) {
        return createWithStyle(context, attrs, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);
    }

    public static BadgeDrawable createFromContext(Context context) {
        return createWithStyle(context, null, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);
    }

    /**
     * Order matters: the constructor sets only paint density and centre alignment, so
     * initFromAttributes must follow before the badge has a radius, text, colours or sizes.
     */
    public static BadgeDrawable createWithStyle(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        BadgeDrawable badge = new BadgeDrawable(context, attrs, defStyleAttr, defStyleRes);
        badge.initFromAttributes(attrs, defStyleAttr, defStyleRes); // Initialize badge state
        return badge;
    }

    public BadgeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        textHelper.getPaint().density = context.getResources().getDisplayMetrics().density;
        textHelper.getPaint().setTextAlign(Paint.Align.CENTER);
    }

    private void initFromAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = StyledAttributes.obtain(context, attrs, StyleableIds.badge, defStyleAttr, defStyleRes);
        // Radius comes from a dimension resource rather than the styled attributes, and is set
        // before the shape is built because createShapeDrawable reads it.
        radius = context.getResources().getDimensionPixelSize(DimenIds.badge_markerSize);
        // The marker edge built here depends on the current width; onBoundsChange rebuilds it
        // whenever the bounds change.
        setShapeModel(getShapeModel().toBuilder().setBottomEdge(createShapeDrawable()).build());
        setText(array.getText(StyleableIds.badge_text));
        setTextAppearance(AppearanceResolver.resolveTextStyle(context, array, StyleableIds.badge_textAppearance));
        int overlayColor = ThemeColors.resolveOrThrow(context, ResourceIds25.overlayColor,
                BadgeDrawable.class.getCanonicalName());
        // Fallback fill: the theme background at alpha 229 of 255 (about 90%) blended with the
        // overlay colour at alpha 153 (60%); used only when badge_backgroundTint is absent.
        int backgroundColor = ThemeColors.blend(ColorUtils.setAlphaComponent(ThemeColors.resolveOrThrow(context,
                android.R.attr.colorBackground, BadgeDrawable.class.getCanonicalName()), 229),
                ColorUtils.setAlphaComponent(overlayColor, 153));
        setFillColor(ColorStateList.valueOf(array.getColor(StyleableIds.badge_backgroundTint, backgroundColor)));
        setStrokeColor(ColorStateList.valueOf(ThemeColors.resolveOrThrow(context, ResourceIds25.strokeColor,
                BadgeDrawable.class.getCanonicalName())));
        // Each dimension defaults to 0 when its attribute is missing, so the intrinsic size then
        // comes from text width and text size alone.
        horizontalPadding = array.getDimensionPixelSize(StyleableIds.badge_padding, 0);
        minWidth = array.getDimensionPixelSize(StyleableIds.badge_minWidth, 0);
        minHeight = array.getDimensionPixelSize(StyleableIds.badge_minHeight, 0);
        offset = array.getDimensionPixelSize(StyleableIds.badge_layoutMargin, 0);
        // Recycled after the last read; the array must not be touched afterwards.
        array.recycle();
    }

    /** Returns the current badge text. */
    public CharSequence getText() {
        return text;
    }

    /** Sets the badge text from a string resource. */
    public void setTextResource(int resId) {
        setText(context.getResources().getString(resId));
    }

    /** Sets the badge text to the given string. */
    public void setText(CharSequence value) {
        // TextUtils.equals treats two nulls as equal, so repeating the current text, null
        // included, skips remeasuring and redrawing.
        if (!TextUtils.equals(text, value)) {
            text = value;
            // Marks the cached measurement stale so the next measureText recomputes the width.
            this.textHelper.setDirty(true);
            invalidateSelf();
        }
    }

    public TextAppearance getTextAppearance() {
        return this.textHelper.getTextStyle();
    }

    public void setTextAppearanceResource(int id) {
        setTextAppearance(new TextAppearance(context, id));
    }

    /** Sets the text appearance. */
    public void setTextAppearance(TextAppearance value) {
        this.textHelper.setTextStyle(value, context);
    }

    /** Returns the current minimum badge width. */
    public int getBadgeWidth() {
        return minWidth;
    }

    /** Sets the minimum badge width. */
    public void setBadgeWidth(int value) {
        // Stores the value without validation and only redraws; a host that sized itself from
        // getIntrinsicWidth has to query it again.
        minWidth = value;
        invalidateSelf();
    }

    /** Returns the current minimum badge height. */
    public int getBadgeHeight() {
        return minHeight;
    }

    /** Sets the minimum badge height. */
    public void setBadgeHeight(int value) {
        minHeight = value;
        invalidateSelf();
    }

    /** Returns the current horizontal padding. */
    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    /** Sets the horizontal padding. */
    public void setHorizontalPadding(int value) {
        horizontalPadding = value;
        invalidateSelf();
    }

    /** Returns the margin kept from the visible window edges. */
    public int getOffset() {
        return offset;
    }

    /** Sets the margin kept from the visible window edges. */
    public void setOffset(int offset) {
        this.offset = offset;
        invalidateSelf();
    }

    /** Records the anchor view's screen position and its visible window frame. */
    private void updateAnchorPosition(View view) {
        int[] location = new int[2];
        // getLocationOnScreen fills [x, y]; only x is kept because the correction here is
        // horizontal only.
        view.getLocationOnScreen(location);
        anchorX = location[0];
        view.getWindowVisibleDisplayFrame(windowVisibleFrame);
    }

    /** Starts tracking the layout changes of the given anchor view. */
    public void attachToView(View view) {
        // A null view is ignored, leaving any earlier anchor data in place.
        if (view == null) {
            return;
        }
        updateAnchorPosition(view);
        // The position is read once right away, so offsets are valid before any layout change
        // fires.
        view.addOnLayoutChangeListener(layoutChangeListener);
    }

    /** Stops tracking the layout changes of the given anchor view. */
    public void detachFromView(View view) {
        if (view == null) {
            return;
        }
        // The last anchor x and frame are kept, so later draws still shift using them.
        view.removeOnLayoutChangeListener(layoutChangeListener);
    }

    // Horizontal shift that keeps the drawable inside the visible window frame
    private float computeOffsetX() {
        final float xOffset;
        // Right overflow is checked first: with frame right 1080, bounds right 200, anchor x 900
        // and offset 16, 1080 − 200 − 900 − 16 = −36, so the badge moves 36 px left. The left test
        // mirrors it with a positive shift, and if both overflow the right one wins.
        if (windowVisibleFrame.right - getBounds().right - anchorX - offset < 0) {
            xOffset = windowVisibleFrame.right - getBounds().right - anchorX - offset;
        } else if (windowVisibleFrame.left - getBounds().left - anchorX + offset > 0) {
            xOffset = windowVisibleFrame.left - getBounds().left - anchorX + offset;
        } else {
            xOffset = 0;
        }
        return xOffset;
    }

    private EdgeTreatment createShapeDrawable() {
        // Negated so the marker moves opposite to the body shift applied in draw and stays over
        // its unshifted position.
        float xOffset = -computeOffsetX();
        // Half the width left after the marker's diagonal; with width 100 and radius 10, (100 −
        // 14.14) / 2 ≈ 42.93, so a wanted offset of 60 is clamped to 42.93 and the marker stays on
        // the edge.
        final float range =
                (float) ((double) (getBounds().width() - (radius * Math.sqrt(2)))) / 2;
        xOffset = Math.min(Math.max(xOffset, -range), range);
        return new OffsetEdgeTreatment(
                new MarkerEdgeTreatment(radius), xOffset);
    }

    private void drawTextLabel(Canvas canvas) {
        // With no text only the shape is drawn.
        if (text == null) {
            return;
        }
        Rect bounds = getBounds();
        int y = (int) calculateTextY(bounds);
        // Drawable state is copied to the paint only when a text style exists, so state-dependent
        // text colours apply before drawing.
        if (textHelper.getTextStyle() != null) {
            textHelper.getPaint().drawableState = getState();
            textHelper.refreshTextStyle(context);
        }
        CharSequence charSequence = text;
        // x is the bounds centre because the paint was set to centre alignment in the constructor.
        canvas.drawText(charSequence, 0, charSequence.length(), bounds.centerX(), y,
                textHelper.getPaint());
    }

    private float calculateTextY(Rect bounds) {
        float textCenterOffset = getTextCenterOffset();
        return bounds.centerY() - textCenterOffset;
    }

    private float getTextCenterOffset() {
        this.textHelper.getPaint().getFontMetrics(this.fontMetrics);
        // Ascent is negative and descent positive, so ascent −30 and descent 8 give −11, and
        // calculateTextY puts the baseline 11 px below centerY, centring the glyphs vertically.
        return (this.fontMetrics.descent + this.fontMetrics.ascent) / 2;
    }

    private float getTextWidth() {
        if (text == null) {
            return 0;
        }
        return textHelper.measureText(this.text.toString());
    }

    @Override
    public int getIntrinsicWidth() {
        // Padding on both sides plus text width, floored at minWidth and truncated: padding 12 and
        // text 20.5 give 44.5, so 44 when minWidth is 32.
        return (int) Math.max(/* start padding */horizontalPadding * 2/* end padding */
                + getTextWidth(), /* minimum width */minWidth);
    }

    @Override
    public int getIntrinsicHeight() {
        // Height uses the paint's text size rather than font metrics, with no vertical padding,
        // floored at minHeight.
        return (int) Math.max(this.textHelper.getPaint().getTextSize(), minHeight);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Besides the horizontal shift, everything moves up by radius·(√2 − 1), about 4.14 px for
        // radius 10; save and restore confine the translation to this call.
        canvas.translate(computeOffsetX(), (float) (-(radius * Math.sqrt(2) - radius)));
        super.draw(canvas);
        drawTextLabel(canvas);
        canvas.restore();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The clamp range in createShapeDrawable depends on the width, so the marker edge is
        // rebuilt for every new size.
        setShapeModel(
                getShapeModel().toBuilder().setBottomEdge(createShapeDrawable()).build());
    }

    @Override
    public boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }

    @Override
    public void onTextMetricsChanged() {
        invalidateSelf();
    }

}
