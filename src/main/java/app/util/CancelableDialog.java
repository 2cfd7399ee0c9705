/*
 * Wraps any content view in a full-screen coordinator that holds a tap area and a bottom sheet.
 * The sheet's behavior and the dialog's cancel flags are kept in step. Hiding the sheet cancels
 * the dialog through the sheet callback. An animated cancel first slides the sheet to hidden, and
 * that same callback then finishes the cancel. setContentView can be called repeatedly; the
 * wrapper is built once and only the sheet's content is swapped.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zebra.mdna.dg.R;

/**
 * A dialog that shows its content in a sheet sliding up from the bottom. Tapping outside cancels it
 * (when it is cancelable); a sheet swiped away cancels it too.
 */
public class CancelableDialog extends AppCompatDialog {
    /**
     * Null until the first setContentView builds the wrapper, so every use checks for null.
     */
    public SheetBehavior<FrameLayout> behavior;
    public FrameLayout container;
    public FrameLayout bottomSheet;
    /**
     * Local copy of the dialog's cancelable flag, which decides whether the sheet may be hidden.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /**
     * True once canceledOnTouchOutside holds a real answer, either set explicitly or read once
     * from the theme.
     */
    public boolean canceledOnTouchOutsideSet;
    public boolean dismissWithAnimation;
    public final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View sheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // Reached by a swipe and also by the animated cancel. In the animated case,
                // cancel() runs again and finds the sheet hidden, so it calls the platform cancel.
                cancel();
            }
        }

        @Override
        public void onSlide(View sheet, float slideOffset) {
        }
    };

    public CancelableDialog(Context context, int theme) {
        // A theme id of 0 means the theme is taken from the context's theme attribute.
        super(context, resolveTheme(context, theme));
        // Must come before any content is set, since window features cannot be requested after
        // that.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private static int resolveTheme(Context context, int theme) {
        if (theme != 0) {
            return theme;
        }
        TypedValue value = new TypedValue();
        // Falls back to the library's light bottom-sheet style when the context theme does not
        // define bottomSheetDialogTheme.
        return context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, value, true)
                ? value.resourceId : R.style.Theme_Design_Light_BottomSheetDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The window spans the whole screen so the tap area around the sheet can receive taps.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(wrapInSheet(getLayoutInflater().inflate(layoutResId, null, false), null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapInSheet(view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapInSheet(view, params));
    }

    /** A full-screen frame: a tap area that cancels, and the sheet that holds the content. */
    private View wrapInSheet(View content, ViewGroup.LayoutParams params) {
        // Built only on the first call; later calls reuse the same container and sheet.
        if (container == null) {
            Context context = getContext();
            container = new FrameLayout(context);
            CoordinatorLayout coordinator = new CoordinatorLayout(context);
            View touchOutside = new View(context);
            // Added before the sheet, so it lies beneath it and only taps that miss the sheet
            // reach it.
            touchOutside.setOnClickListener(new CancelClickListener(this));
            coordinator.addView(touchOutside, new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bottomSheet = new FrameLayout(context);
            bottomSheet.setOnTouchListener(new ConsumingTouchListener(this));
            CoordinatorLayout.LayoutParams sheetParams = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sheetParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            behavior = new SheetBehavior<>();
            // A dialog that is not cancelable gets a sheet that cannot be swiped to hidden, so the
            // hidden-state callback never fires for it.
            behavior.setHideable(cancelable);
            behavior.addSheetCallback(sheetCallback);
            sheetParams.setBehavior(behavior);
            TypedValue background = new TypedValue();
            // If the theme has no colorBackground, the sheet is left without a background color.
            if (context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true)) {
                bottomSheet.setBackgroundColor(background.data);
            }
            coordinator.addView(bottomSheet, sheetParams);
            container.addView(coordinator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Replaces any earlier content, so the sheet holds only the latest view.
        bottomSheet.removeAllViews();
        if (params == null) {
            bottomSheet.addView(content);
        } else {
            bottomSheet.addView(content, params);
        }
        return container;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A sheet left hidden, for example after a swipe or an animated cancel, would stay off
        // screen when the dialog is shown again; it is put back to collapsed.
        if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // If no behavior exists yet, the field alone is updated and wrapInSheet applies it when
        // the sheet is built.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (behavior != null) {
                behavior.setHideable(cancelable);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Keeps the local flag consistent with the framework dialog, which also becomes cancelable
        // when setCanceledOnTouchOutside(true) is called.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        canceledOnTouchOutsideSet = true;
    }

    /** Whether a tap outside the sheet cancels: as set, else as the theme says. */
    public boolean shouldCancelOnClick() {
        // The theme is read at most once. After that the cached answer is used, defaulting to true
        // when the theme does not say.
        if (!canceledOnTouchOutsideSet) {
            TypedArray a = getContext().obtainStyledAttributes(new int[] {android.R.attr.windowCloseOnTouchOutside});
            canceledOnTouchOutside = a.getBoolean(0, true);
            a.recycle();
            canceledOnTouchOutsideSet = true;
        }
        return canceledOnTouchOutside;
    }

    /** Cancels at once, or, when dismissing with animation, slides the sheet out first. */
    @Override
    public void cancel() {
        SheetBehavior<FrameLayout> sheetBehavior = getBehavior();
        // The platform cancel runs directly when animation is off, when there is no sheet yet, or
        // when the sheet is already hidden. Otherwise hiding the sheet starts the slide, and the
        // sheet callback completes the cancel.
        if (!dismissWithAnimation || sheetBehavior == null
                || sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            super.cancel();
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public SheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    public boolean isDismissWithAnimation() {
        return dismissWithAnimation;
    }

    public void setDismissWithAnimation(boolean dismissWithAnimation) {
        this.dismissWithAnimation = dismissWithAnimation;
    }

    /** Stops the sheet from cancelling the dialog when hidden (the fragment dismisses it then). */
    public void removeDefaultCallback() {
        if (behavior != null) {
            // Once removed, a hidden sheet no longer cancels the dialog, so whoever removes it
            // must dismiss the dialog.
            behavior.removeBottomSheetCallback(sheetCallback);
        }
    }
}
