/*
 * AlertDialog.Builder that themes the dialog from the alert dialog style and theme attributes. It
 * draws the window with a filled shape background, inset by margins read from that style. The
 * constructor wraps the context in an overlay theme and resolves the dialog theme. It then reads
 * the insets and builds a ShapeDrawableDelegate filled with the surface color, plus the platform
 * dialog corner radius from API 28 on. create() copies the decor view elevation onto that shape,
 * installs the inset background and attaches an InsetTouchListener given the same insets. It reads
 * backgroundDrawable and insets when it runs, so set them before calling it.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.ViewCompat;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    /**
     * The style attribute and fallback style are used for the overlay wrap, for reading the insets
     * and for building the shape.
     */
    public static final int defStyleAttr = ResourceIds25.alertDialogStyle;
    public static final int defStyleRes = Resources2.defaultDialogStyle;
    /**
     * When no explicit theme is given, the data resolved from this attribute is used as the dialog
     * theme.
     */
    public static final int dialogThemeAttr = ResourceIds25.alertDialogTheme;
    /**
     * Starts as the shape built in the constructor; create() sets elevation only while it is still
     * a ShapeDrawableDelegate.
     */
    public Drawable backgroundDrawable;
    /**
     * Margins around the dialog background in absolute left, top, right and bottom terms; the
     * start and end setters pick left or right by layout direction.
     */
    public final Rect insets;

    public MaterialAlertDialogBuilder(Context context) {
        // Theme 0 means the theme comes from the dialogThemeAttr attribute.
        this(context, 0);
    }

    public MaterialAlertDialogBuilder(Context context, int i) {
        // Both arguments are derived from the caller's context before super runs; afterwards
        // getContext() returns the builder's themed context, which the rest of the constructor
        // reads from.
        super(wrapWithOverlayTheme(context), resolveThemeResId(context, i));
        Context context2 = getContext();
        Resources.Theme theme = context2.getTheme();
        this.insets = InsetUtils.resolveInsets(context2, defStyleAttr, defStyleRes);
        // The fill is the theme's surface color, applied below as a single-state ColorStateList.
        int color = ThemeColors.resolveColorWithMessage(context2, ResourceIds25.surfaceColor, getClass().getCanonicalName());
        ShapeDrawableDelegate shapeDrawableDelegate = new ShapeDrawableDelegate(context2, null, defStyleAttr, defStyleRes);
        shapeDrawableDelegate.attachContext(context2);
        shapeDrawableDelegate.setFillColor(ColorStateList.valueOf(color));
        // The platform dialogCornerRadius attribute exists from API 28. It is applied only when it
        // resolves to a dimension (TypedValue type 5, TYPE_DIMENSION) that is not negative.
        // Otherwise the shape keeps its own corners.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(getContext().getResources().getDisplayMetrics());
            if (typedValue.type == 5 && dimension >= 0.0f) {
                shapeDrawableDelegate.setCornerRadius(dimension);
            }
        }
        this.backgroundDrawable = shapeDrawableDelegate;
    }

    public static Context wrapWithOverlayTheme(Context context) {
        // The style overlay is applied first, then a non-zero dialog theme is layered on top; with
        // no dialog theme the overlay context is returned as it is.
        int dialogThemeResId = getDialogThemeResId(context);
        Context wrapContext = ThemeOverlayUtils.wrapContext(context, null, defStyleAttr, defStyleRes);
        return dialogThemeResId == 0 ? wrapContext : new ContextThemeWrapper(wrapContext, dialogThemeResId);
    }

    @Override
    public AlertDialog create() {
        // Elevation is taken from the decor view only after super.create() has built the window; a
        // replacement background that is not a ShapeDrawableDelegate skips this step but still
        // gets the insets.
        AlertDialog create = super.create();
        Window window = create.getWindow();
        View decorView = window.getDecorView();
        Drawable backgroundDrawable2 = this.backgroundDrawable;
        if (backgroundDrawable2 instanceof ShapeDrawableDelegate) {
            ((ShapeDrawableDelegate) backgroundDrawable2).setElevation(ViewCompat.getElevation(decorView));
        }
        // The drawable and the touch listener are given the same insets Rect.
        window.setBackgroundDrawable(InsetUtils.insetDrawable(this.backgroundDrawable, this.insets));
        decorView.setOnTouchListener(new InsetTouchListener(create, this.insets));
        return create;
    }

    public static int getDialogThemeResId(Context context) {
        // Returns 0 when the theme does not define the attribute, otherwise the raw data field of
        // the resolved value.
        TypedValue resolveTypedValue = ThemeAttributes.resolveTypedValue(context, dialogThemeAttr);
        if (resolveTypedValue == null) {
            return 0;
        }
        return resolveTypedValue.data;
    }

    public static int resolveThemeResId(Context context, int i) {
        // A non-zero explicit theme wins; 0 falls back to the attribute, which may itself yield 0.
        return i == 0 ? getDialogThemeResId(context) : i;
    }

    /**
     * Returns the drawable as set, before create() wraps it with the insets.
     */
    public Drawable getBackgroundDrawable() {
        return this.backgroundDrawable;
    }

    /**
     * Replacing the shape with another drawable skips the elevation step in create().
     */
    public MaterialAlertDialogBuilder setBackgroundDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
        return this;
    }

    public MaterialAlertDialogBuilder setStartInset(int i) {
        // On API 17+ with right-to-left layout (direction 1), start is the right edge; earlier
        // APIs or left-to-right use the left edge, so setStartInset(24) in an RTL locale sets
        // insets.right to 24.
        if (Build.VERSION.SDK_INT < 17 || getContext().getResources().getConfiguration().getLayoutDirection() != 1) {
            this.insets.left = i;
        } else {
            this.insets.right = i;
        }
        return this;
    }

    /**
     * Top and bottom insets do not depend on layout direction.
     */
    public MaterialAlertDialogBuilder setTopInset(int i) {
        this.insets.top = i;
        return this;
    }

    public MaterialAlertDialogBuilder setEndInset(int i) {
        // Mirror of setStartInset: end is the left edge only on API 17+ in right-to-left layout,
        // and the right edge otherwise.
        if (Build.VERSION.SDK_INT < 17 || getContext().getResources().getConfiguration().getLayoutDirection() != 1) {
            this.insets.right = i;
        } else {
            this.insets.left = i;
        }
        return this;
    }

    public MaterialAlertDialogBuilder setBottomInset(int i) {
        this.insets.bottom = i;
        return this;
    }

    @Override
    public MaterialAlertDialogBuilder setTitle(int i) {
        // This and every override below only narrow the return type, so chains keep access to the
        // inset and background setters; the cast holds because the parent builder returns itself.
        return (MaterialAlertDialogBuilder) super.setTitle(i);
    }

    @Override
    public MaterialAlertDialogBuilder setTitle(CharSequence charSequence) {
        return (MaterialAlertDialogBuilder) super.setTitle(charSequence);
    }

    @Override
    public MaterialAlertDialogBuilder setCustomTitle(View view) {
        return (MaterialAlertDialogBuilder) super.setCustomTitle(view);
    }

    @Override
    public MaterialAlertDialogBuilder setMessage(int i) {
        return (MaterialAlertDialogBuilder) super.setMessage(i);
    }

    @Override
    public MaterialAlertDialogBuilder setMessage(CharSequence charSequence) {
        return (MaterialAlertDialogBuilder) super.setMessage(charSequence);
    }

    @Override
    public MaterialAlertDialogBuilder setIcon(int i) {
        return (MaterialAlertDialogBuilder) super.setIcon(i);
    }

    @Override
    public MaterialAlertDialogBuilder setIcon(Drawable drawable) {
        return (MaterialAlertDialogBuilder) super.setIcon(drawable);
    }

    @Override
    public MaterialAlertDialogBuilder setIconAttribute(int i) {
        return (MaterialAlertDialogBuilder) super.setIconAttribute(i);
    }

    @Override
    public MaterialAlertDialogBuilder setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        // Button, item and view setters pass their arguments through unchanged; the styling added
        // by this class is applied only in create().
        return (MaterialAlertDialogBuilder) super.setPositiveButton(i, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setPositiveButton(charSequence, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setPositiveButtonIcon(Drawable drawable) {
        return (MaterialAlertDialogBuilder) super.setPositiveButtonIcon(drawable);
    }

    @Override
    public MaterialAlertDialogBuilder setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setNegativeButton(i, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setNegativeButton(charSequence, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setNegativeButtonIcon(Drawable drawable) {
        return (MaterialAlertDialogBuilder) super.setNegativeButtonIcon(drawable);
    }

    @Override
    public MaterialAlertDialogBuilder setNeutralButton(int i, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setNeutralButton(i, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setNeutralButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setNeutralButton(charSequence, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setNeutralButtonIcon(Drawable drawable) {
        return (MaterialAlertDialogBuilder) super.setNeutralButtonIcon(drawable);
    }

    @Override
    public MaterialAlertDialogBuilder setCancelable(boolean z) {
        return (MaterialAlertDialogBuilder) super.setCancelable(z);
    }

    @Override
    public MaterialAlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        return (MaterialAlertDialogBuilder) super.setOnCancelListener(onCancelListener);
    }

    @Override
    public MaterialAlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        return (MaterialAlertDialogBuilder) super.setOnDismissListener(onDismissListener);
    }

    @Override
    public MaterialAlertDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        return (MaterialAlertDialogBuilder) super.setOnKeyListener(onKeyListener);
    }

    @Override
    public MaterialAlertDialogBuilder setItems(int i, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setItems(i, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setItems(CharSequence[] charSequenceArr, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setItems(charSequenceArr, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setAdapter(ListAdapter listAdapter, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setAdapter(listAdapter, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setCursor(Cursor cursor, DialogInterface.OnClickListener onClickListener, String str) {
        return (MaterialAlertDialogBuilder) super.setCursor(cursor, onClickListener, str);
    }

    @Override
    public MaterialAlertDialogBuilder setMultiChoiceItems(int i, boolean[] zArr, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
        return (MaterialAlertDialogBuilder) super.setMultiChoiceItems(i, zArr, onMultiChoiceClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setMultiChoiceItems(CharSequence[] charSequenceArr, boolean[] zArr, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
        return (MaterialAlertDialogBuilder) super.setMultiChoiceItems(charSequenceArr, zArr, onMultiChoiceClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setMultiChoiceItems(Cursor cursor, String str, String str2, DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener) {
        return (MaterialAlertDialogBuilder) super.setMultiChoiceItems(cursor, str, str2, onMultiChoiceClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setSingleChoiceItems(int i, int i2, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setSingleChoiceItems(i, i2, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setSingleChoiceItems(Cursor cursor, int i, String str, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setSingleChoiceItems(cursor, i, str, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setSingleChoiceItems(CharSequence[] charSequenceArr, int i, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setSingleChoiceItems(charSequenceArr, i, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setSingleChoiceItems(ListAdapter listAdapter, int i, DialogInterface.OnClickListener onClickListener) {
        return (MaterialAlertDialogBuilder) super.setSingleChoiceItems(listAdapter, i, onClickListener);
    }

    @Override
    public MaterialAlertDialogBuilder setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        return (MaterialAlertDialogBuilder) super.setOnItemSelectedListener(onItemSelectedListener);
    }

    @Override
    public MaterialAlertDialogBuilder setView(int i) {
        return (MaterialAlertDialogBuilder) super.setView(i);
    }

    @Override
    public MaterialAlertDialogBuilder setView(View view) {
        return (MaterialAlertDialogBuilder) super.setView(view);
    }
}
