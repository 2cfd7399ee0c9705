/*
 * Draws a badge, a filled rounded shape with an optional number, placed relative to an anchor
 * view. Every setting is first written into a BadgeState, so the factories can build a badge from
 * styled attributes, an XML resource or a saved state through the same setters. Setters that
 * change size or position call updateBadgeBounds. It converts the anchor's drawing rect into the
 * coordinates of a chosen group, lets calculateBadgeBounds derive the centre and extents from
 * gravity, offsets and number width, and passes the result to the shape delegate. draw then paints
 * that shape and, when a number is set, the centred text; no layout happens until attachToAnchor
 * stores an anchor.
 */
package app.util;

import com.zebra.mdna.dg.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class BadgeDrawable2 extends Drawable implements StatefulView {

    public static final String STATIC_TEXT = LegacyUtils.decodeStringKeyed("", (short) (KeyProviderC.getSeed() ^ 0xffff85fa), (short) (KeyProviderC.getSeed() ^ 0xffffdf46));
    public static final int DEFAULT_MAX_CHARACTER_COUNT;
    public static final int TOP_END = 8388661;
    public static final int BOTTOM_START = 8388691;
    public static final int TOP_START = 8388659;
    /**
     * BadgeState marks an absent number with -1, the same value as UNSET; hasNumber, clearNumber
     * and restoreFromState test or store that literal.
     */
    public static final int UNSET = -1;
    public static final int BOTTOM_END = 8388693;

    public static final int DEFAULT_STYLE;
    public static final int DEFAULT_STYLE_ATTR;
    public static final int MAX_SINGLE_DIGIT = 9;
    /**
     * Weak, so the drawable does not keep the context reachable; every read of it checks for null
     * and skips the work when the context is gone.
     */
    public final WeakReference<Context> contextRef;
    public final ShapeDrawableDelegate shapeDrawable;
    public final TextMeasurer textDrawableHelper;
    /**
     * Centre and extents are written by calculateBadgeBounds and read by updateBadgeBounds and
     * drawBadgeText. badgeRadius is the horizontal half-extent, which grows with the text for
     * numbers above nine.
     */
    public float badgeCenterY;
    public float badgeCenterX;
    public float badgeHeight;
    public float badgeWidth;
    public float badgeRadius;
    public final Rect badgeBounds;
    /**
     * Both anchor references stay null until attachToAnchor runs; while the anchor is null or
     * collected, updateBadgeBounds leaves every bound untouched.
     */
    public WeakReference<View> anchorViewRef;
    public final float smallBadgeRadius;
    public final float largeBadgeRadius;
    public final float badgeWidePadding;
    public WeakReference<ViewGroup> anchorViewGroupRef;
    public final BadgeState savedState;
    /**
     * The largest number still shown as plain digits, derived by updateMaxBadgeNumber. It stays 0
     * until setMaxCharacterCount actually changes the count.
     */
    public int maxBadgeNumber;

    public BadgeState getSavedState() {
        return savedState;
    }

    /**
     * Restores onto a fresh badge, whose text appearance comes from the constructor rather than
     * from the saved state.
     */
    public static BadgeDrawable2 createFromSavedState(Context context, BadgeState savedState) {
        BadgeDrawable2 badgeDrawable = new BadgeDrawable2(context);
        badgeDrawable.restoreFromState(savedState);
        return badgeDrawable;
    }

    public static BadgeDrawable2 create(Context context) {
        return createFromAttributes(context, null, DEFAULT_STYLE_ATTR, DEFAULT_STYLE);
    }

    /**
     * Reads the XML attribute set of resource id, passing DrawableHelper a string that the loop
     * assembles one code point at a time from a seeded transform of each character and its index.
     */
    public static BadgeDrawable2 createFromResource(Context context, int id) {
        short seed = (short) (SeedGenerator.getSeed() ^ 0xffffcdae);
        int[] chars = new int["777;>".length()];
        CharCursor cursor = new CharCursor("777;>");
        int index = 0;
        while (cursor.hasNext()) {
            int raw = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(raw);
            chars[index] = category.decodeValue(category.encodeValue(raw) - (seed ^ index));
            index++;
        }

        AttributeSet attrs = DrawableHelper.getXmlAttributes(context, id, new String(chars, 0, index));
        int styleAttribute = attrs.getStyleAttribute();
        int style;
        // A style attribute of 0 means the XML names no style, so DEFAULT_STYLE is used; otherwise
        // the XML's own style wins.
        if (styleAttribute == 0) {
            style = DEFAULT_STYLE;
        } else {
            style = styleAttribute;
        }

        BadgeDrawable2 badgeDrawable = createFromAttributes(context, attrs, DEFAULT_STYLE_ATTR, style);
        return badgeDrawable;
    }

    public static BadgeDrawable2 createFromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        BadgeDrawable2 badgeDrawable = new BadgeDrawable2(context);
        badgeDrawable.initializeFromAttributes(context, attrs, defStyleAttr, defStyleRes);
        return badgeDrawable;
    }

    /**
     * Passes restart as false, so only visibility changes.
     */
    public void setBadgeVisible(boolean visible) {
        setVisible(visible, false);
    }

    /**
     * The max character count is applied first, so maxBadgeNumber is current before the number
     * arrives. A stored -1 is skipped rather than sent through setNumber, which would clamp it to
     * 0 and turn an absent number into a shown 0.
     */
    private void restoreFromState(BadgeState state) {
        setMaxCharacterCount(BadgeState.getMaxCharacterCount(state));
        if (BadgeState.getNumber(state) != -1) {
            setNumber(BadgeState.getNumber(state));
        }

        setBackgroundColor(BadgeState.getBackgroundColor(state));
        setBadgeTextColor(BadgeState.getBadgeTextColor(state));
        setBadgeGravity(BadgeState.getBadgeGravity(state));
        setHorizontalOffset(BadgeState.getHorizontalOffset(state));
        setVerticalOffset(BadgeState.getVerticalOffset(state));
    }

    /**
     * Defaults are a max character count of 4, TOP_END gravity and zero offsets. Number and text
     * colour are applied only when the attributes define them, while the background colour is
     * always set.
     */
    private void initializeFromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = AttributeReader.obtainStyledAttributes(context, attrs, ResourceIds55.badge, defStyleAttr, defStyleRes);
        setMaxCharacterCount(a.getInt(ResourceIds55.badgeMaxCharacterCount, DEFAULT_MAX_CHARACTER_COUNT));
        if (a.hasValue(ResourceIds55.badgeNumber)) {
            setNumber(a.getInt(ResourceIds55.badgeNumber, 0));
        }

        setBackgroundColor(readColor(context, a, ResourceIds55.badgeBackgroundColor));
        if (a.hasValue(ResourceIds55.badgeTextColor)) {
            setBadgeTextColor(readColor(context, a, ResourceIds55.badgeTextColor));
        }

        setBadgeGravity(a.getInt(ResourceIds55.badgeGravity, TOP_END));
        setHorizontalOffset(a.getDimensionPixelOffset(ResourceIds55.badgeHorizontalOffset, 0));
        setVerticalOffset(a.getDimensionPixelOffset(ResourceIds55.badgeVerticalOffset, 0));
        // Recycled only after every read, since the TypedArray must not be used once returned.
        a.recycle();
    }

    /**
     * Takes the default colour of the resolved ColorStateList, so any state-specific colours are
     * dropped.
     */
    public static int readColor(Context context, TypedArray a, int index) {
        return ColorStateLists.getColorStateList(context, a, index).getDefaultColor();
    }

    /**
     * Radii and padding are read once as pixel sizes. Text is drawn centre-aligned, which is why
     * drawBadgeText passes the badge centre as x.
     */
    public BadgeDrawable2(Context context) {
        contextRef = new WeakReference<>(context);
        AttributeReader.checkTheme(context);
        Resources res = context.getResources();
        badgeBounds = new Rect();
        shapeDrawable = new ShapeDrawableDelegate();
        smallBadgeRadius = (float) res.getDimensionPixelSize(R.dimen.mtrl_badge_radius);
        badgeWidePadding = (float) res.getDimensionPixelSize(R.dimen.mtrl_badge_long_text_horizontal_padding);
        largeBadgeRadius = (float) res.getDimensionPixelSize(R.dimen.mtrl_badge_with_text_radius);
        textDrawableHelper = new TextMeasurer(this);
        textDrawableHelper.getPaint().setTextAlign(Paint.Align.CENTER);
        savedState = new BadgeState(context);
        // Applied last, once the paint and savedState exist.
        setTextAppearanceResource(Resources2.badgeTextAppearance);
    }

    @Override
    public boolean isStateful() {
        // Returns false, so callers that check isStateful need not push view state here;
        // onStateChange only defers to the base class.
        return false;
    }

    /**
     * Compares text appearances by reference. It does nothing when the context is gone, and
     * otherwise recomputes bounds because text metrics set the width of multi-digit badges.
     */
    private void setTextAppearance(TextAppearance textAppearance) {
        if (textDrawableHelper.getTextStyle() != textAppearance) {
            Context context = contextRef.get();
            if (context != null) {
                textDrawableHelper.setTextStyle(textAppearance, context);
                updateBadgeBounds();
            }
        }
    }

    private void setTextAppearanceResource(int id) {
        Context context = contextRef.get();
        if (context != null) {
            setTextAppearance(new TextAppearance(context, id));
        }
    }

    /**
     * Replaces any earlier anchor. A null group makes updateBadgeBounds use the anchor's parent
     * only when BadgeLayout.offsetWithParent is set; otherwise the raw drawing rect is used.
     */
    public void attachToAnchor(View anchorView, ViewGroup anchorViewGroup) {
        anchorViewRef = new WeakReference<>(anchorView);
        anchorViewGroupRef = new WeakReference<>(anchorViewGroup);
        updateBadgeBounds();
        invalidateSelf();
    }

    public int getBackgroundColor() {
        return shapeDrawable.getFillColor().getDefaultColor();
    }

    /**
     * The colour is saved even when unchanged. The fill list is compared with the delegate's by
     * reference before refilling and redrawing.
     */
    public void setBackgroundColor(int color) {
        BadgeState.setBackgroundColor(savedState, color);
        ColorStateList list = ColorStateList.valueOf(color);
        if (shapeDrawable.getFillColor() != list) {
            shapeDrawable.setFillColor(list);
            invalidateSelf();
        }
    }

    public int getBadgeTextColor() {
        return textDrawableHelper.getPaint().getColor();
    }

    /**
     * Saved unconditionally; the paint is updated and redrawn only when its colour differs.
     */
    public void setBadgeTextColor(int color) {
        BadgeState.setBadgeTextColor(savedState, color);
        if (textDrawableHelper.getPaint().getColor() != color) {
            textDrawableHelper.getPaint().setColor(color);
            invalidateSelf();
        }

    }

    public boolean hasNumber() {
        return BadgeState.getNumber(savedState) != -1;
    }

    /**
     * Returns 0 when no number is set, so calculateBadgeBounds treats a badge without a number
     * like a single digit.
     */
    public int getNumber() {
        return !hasNumber() ? 0 : BadgeState.getNumber(savedState);
    }

    /**
     * Negative input becomes 0, so -1 can never be stored here. For example, setNumber(-5) stores
     * 0 and shows a 0. A change flags the text measurer dirty and recomputes bounds, because the
     * width depends on the digit count.
     */
    public void setNumber(int number) {
        number = Math.max(0, number);
        if (BadgeState.getNumber(savedState) != number) {
            BadgeState.setNumber(savedState, number);
            textDrawableHelper.setDirty(true);
            updateBadgeBounds();
            invalidateSelf();
        }

    }

    /**
     * Unlike setNumber, this recomputes and redraws even if no number was set.
     */
    public void clearNumber() {
        BadgeState.setNumber(savedState, -1);
        updateBadgeBounds();
        invalidateSelf();
    }

    public int getMaxCharacterCount() {
        return BadgeState.getMaxCharacterCount(savedState);
    }

    /**
     * Changing the count changes maxBadgeNumber, and so the displayed text and width. For example,
     * a count of 4 gives 999 and a count of 3 gives 99.
     */
    public void setMaxCharacterCount(int maxCharacterCount) {
        if (BadgeState.getMaxCharacterCount(savedState) != maxCharacterCount) {
            BadgeState.setMaxCharacterCount(savedState, maxCharacterCount);
            updateMaxBadgeNumber();
            textDrawableHelper.setDirty(true);
            updateBadgeBounds();
            invalidateSelf();
        }

    }

    public int getBadgeGravity() {
        return BadgeState.getBadgeGravity(savedState);
    }

    /**
     * An anchor that is still alive is reattached, which recomputes bounds and redraws. Otherwise
     * the new gravity only takes effect at the next attachToAnchor.
     */
    public void setBadgeGravity(int gravity) {
        if (BadgeState.getBadgeGravity(savedState) != gravity) {
            BadgeState.setBadgeGravity(savedState, gravity);
            if (anchorViewRef != null && anchorViewRef.get() != null) {
                View anchorView = anchorViewRef.get();
                ViewGroup anchorViewGroup = anchorViewGroupRef != null ? anchorViewGroupRef.get() : null;
                attachToAnchor(anchorView, anchorViewGroup);
            }

        }
    }

    @Override
    public int getAlpha() {
        return BadgeState.getAlpha(savedState);
    }

    @Override
    public void setAlpha(int alpha) {
        BadgeState.setAlpha(savedState, alpha);
        textDrawableHelper.getPaint().setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        return badgeBounds.height();
    }

    @Override
    public int getIntrinsicWidth() {
        return badgeBounds.width();
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws nothing when the drawable's own bounds are empty, the alpha is 0 or it is hidden.
        // Text is added only when a number is set.
        if (!getBounds().isEmpty() && getAlpha() != 0 && isVisible()) {
            shapeDrawable.draw(canvas);
            if (hasNumber()) {
                drawBadgeText(canvas);
            }

        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public void onTextChanged() {
        invalidateSelf();
    }

    @Override
    public boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }

    public void setContentDescriptionText(CharSequence text) {
        BadgeState.setContentDescriptionText(savedState, text);
    }

    public void setContentDescriptionNumbersRes(int id) {
        BadgeState.setContentDescriptionNumbersRes(savedState, id);
    }

    public void setContentDescriptionRes(int id) {
        BadgeState.setContentDescriptionRes(savedState, id);
    }

    /**
     * Returns null when hidden, when the context is gone, or when a number is set without a
     * numbers resource id above 0. Without a number it returns the plain text.
     */
    public CharSequence getContentDescription() {
        CharSequence contentDescription;
        if (!isVisible()) {
            contentDescription = null;
        } else if (!hasNumber()) {
            contentDescription = BadgeState.getContentDescriptionText(savedState);
        } else if (BadgeState.getContentDescriptionNumbersRes(savedState) > 0) {
            Context context = contextRef.get();
            if (context == null) {
                contentDescription = null;
            } else {
                int resId;
                // For example, with a count of 4, number 42 uses the plurals resource with 42 as
                // both quantity and argument, while number 1200 uses the over-limit string
                // formatted with 999.
                if (getNumber() <= maxBadgeNumber) {
                    resId = BadgeState.getContentDescriptionNumbersRes(savedState);
                    contentDescription = context.getResources().getQuantityString(resId, this.getNumber(), this.getNumber());
                } else {
                    resId = BadgeState.getContentDescriptionRes(savedState);
                    contentDescription = context.getString(resId, maxBadgeNumber);
                }
            }
        } else {
            contentDescription = null;
        }

        return contentDescription;
    }

    /**
     * Both offset setters recompute bounds but do not call invalidateSelf.
     */
    public void setHorizontalOffset(int offset) {
        BadgeState.setHorizontalOffset(savedState, offset);
        updateBadgeBounds();
    }

    public int getHorizontalOffset() {
        return BadgeState.getHorizontalOffset(savedState);
    }

    public void setVerticalOffset(int offset) {
        BadgeState.setVerticalOffset(savedState, offset);
        updateBadgeBounds();
    }

    public int getVerticalOffset() {
        return BadgeState.getVerticalOffset(savedState);
    }

    /**
     * Works only while both the context and the anchor are reachable. It copies the old bounds, so
     * the shape delegate gets new bounds only when they actually moved.
     */
    private void updateBadgeBounds() {
        Context context = contextRef.get();
        View anchorView = anchorViewRef != null ? anchorViewRef.get() : null;
        if (context != null) {
            if (anchorView != null) {
                Rect oldBounds = new Rect();
                oldBounds.set(badgeBounds);
                Rect rect = new Rect();
                anchorView.getDrawingRect(rect);
                ViewGroup anchorViewGroup = anchorViewGroupRef != null ? anchorViewGroupRef.get() : null;

                // Move the anchor rect into the coordinates of the given group, or the anchor's parent
                if (anchorViewGroup != null || BadgeLayout.offsetWithParent) {
                    (anchorViewGroup == null ? (ViewGroup) anchorView.getParent() : anchorViewGroup)
                            .offsetDescendantRectToMyCoords(anchorView, rect);
                }

                calculateBadgeBounds(context, rect, anchorView);
                BadgeLayout.setBadgeBounds(badgeBounds, badgeCenterX, badgeCenterY, badgeRadius, badgeHeight);
                // The corner radius is reset on every pass, even when the bounds are unchanged.
                shapeDrawable.setCornerRadius(badgeWidth);
                if (!oldBounds.equals(badgeBounds)) {
                    shapeDrawable.setBounds(badgeBounds);
                }

            }
        }
    }

    /**
     * With bottom gravities the vertical offset moves the centre up from the anchor's bottom edge;
     * with all others it moves the centre down from the top edge.
     */
    private void calculateBadgeBounds(Context context, Rect anchorRect, View anchorView) {
        int gravity = BadgeState.getBadgeGravity(savedState);
        if (gravity != BOTTOM_START && gravity != BOTTOM_END) {
            badgeCenterY = (float) (anchorRect.top + BadgeState.getVerticalOffset(savedState));
        } else {
            badgeCenterY = (float) (anchorRect.bottom - BadgeState.getVerticalOffset(savedState));
        }

        // getNumber is 0 without a number, so both empty and single-digit badges take this branch.
        // They become a circle with the small radius when empty and the large radius otherwise.
        if (getNumber() <= 9) {
            float radius;
            if (!hasNumber()) {
                radius = smallBadgeRadius;
            } else {
                radius = largeBadgeRadius;
            }

            badgeWidth = radius;
            badgeHeight = this.badgeWidth;
            badgeRadius = this.badgeWidth;
        } else {
            // For 10 and above, the height keeps the large radius and the half-width becomes half
            // the text width plus padding. For example, text 40 px wide with 4 px padding gives
            // 24.
            badgeHeight = largeBadgeRadius;
            badgeWidth = largeBadgeRadius;
            String text = getBadgeText();
            badgeRadius = textDrawableHelper.measureText(text) / 2.0f + badgeWidePadding;
        }

        // Badges with a number use a different edge inset dimension from badges without one.
        int inset = context.getResources().getDimensionPixelSize(hasNumber() ? R.dimen.mtrl_badge_text_horizontal_edge_offset : R.dimen.mtrl_badge_horizontal_edge_offset);
        gravity = BadgeState.getBadgeGravity(savedState);
        if (gravity == TOP_START || gravity == BOTTOM_START) {
            // Layout direction 0 is left-to-right; in right-to-left, start and end swap sides. For
            // example, TOP_START in left-to-right with anchor left 100, badgeRadius 8, inset 4 and
            // offset 2 gives a centre x of 100 - 8 + 4 + 2 = 98.
            if (ViewCompat.getLayoutDirection(anchorView) == 0) {
                badgeCenterX = (float) anchorRect.left - badgeRadius + (float) inset + (float) BadgeState.getHorizontalOffset(savedState);
            } else {
                badgeCenterX = (float) anchorRect.right + badgeRadius - (float) inset - (float) BadgeState.getHorizontalOffset(savedState);
            }
        } else {
            if (ViewCompat.getLayoutDirection(anchorView) == 0) {
                badgeCenterX = (float) anchorRect.right + badgeRadius - (float) inset - (float) BadgeState.getHorizontalOffset(savedState);
            } else {
                badgeCenterX = (float) anchorRect.left - badgeRadius + (float) inset + (float) BadgeState.getHorizontalOffset(savedState);
            }
        }
    }

    /**
     * The baseline is centre y plus half the text-bounds height, using integer division, which
     * centres the glyphs vertically.
     */
    private void drawBadgeText(Canvas canvas) {
        Rect rect = new Rect();
        String text = getBadgeText();
        textDrawableHelper.getPaint().getTextBounds(text, 0, text.length(), rect);
        float x = badgeCenterX;
        float y = badgeCenterY;
        canvas.drawText(text, x, y + (float) (rect.height() / 2), textDrawableHelper.getPaint());
    }

    /**
     * Numbers up to maxBadgeNumber are shown as decimal digits. Above it, the text is the
     * exceededNumberFormat string filled with maxBadgeNumber and a suffix from StringUnscrambler,
     * or empty when the context is gone.
     */
    private String getBadgeText() {
        String text;
        if (getNumber() <= maxBadgeNumber) {
            text = Integer.toString(getNumber());
        } else {
            Context context = contextRef.get();
            if (context == null) {
                text = "";
            } else {
                String suffix = StringUnscrambler.unscramble("", (short) (XorShiftState.seedValue() ^ 0xffff8412), (short) (XorShiftState.seedValue() ^ 0xffffe6b2));
                text = context.getString(ResourceIds78.exceededNumberFormat, new Object[]{maxBadgeNumber, suffix});
            }
        }

        return text;
    }

    private void updateMaxBadgeNumber() {
        // For example, a count of 4 gives 10^3 - 1 = 999. A count of 1 gives 0, so every positive
        // number uses the over-limit text.
        maxBadgeNumber = (int) Math.pow(10.0, getMaxCharacterCount() - 1.0) - 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BadgeGravity {
    }

    static {
        // Static finals are assigned here, so these values are in place before any factory runs.
        DEFAULT_STYLE_ATTR = ResourceIds25.badgeStyle;
        DEFAULT_STYLE = Resources2.defaultBadgeStyle;
        DEFAULT_MAX_CHARACTER_COUNT = 4;
    }
}
