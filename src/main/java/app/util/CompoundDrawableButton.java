/*
 * Button that reads start, end, top and bottom drawables from its own styleable attributes and
 * places them around its text. The two constructors that receive an AttributeSet read these
 * attributes once, at construction; the Context-only constructor sets no drawables.
 */
package app.util;

import com.zebra.mdna.dg.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.TextViewCompat;

public class CompoundDrawableButton extends AppCompatButton {

    public CompoundDrawableButton(Context context) {
        super(context);
    }

    public CompoundDrawableButton(Context context,
                           AttributeSet attrs) {
        super(context, attrs);
        applyStyleAttributes(attrs);
    }

    public CompoundDrawableButton(Context context,
                           AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyleAttributes(attrs);
    }

    private void applyStyleAttributes(AttributeSet attrs) {
        // With no attribute set there is nothing to read, so the button keeps no compound
        // drawables.
        if (attrs == null) {
            return;
        }

        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CompoundDrawableButton);
        Drawable startDrawable = null;
        Drawable endDrawable = null;
        Drawable topDrawable = null;
        Drawable bottomDrawable = null;

        final int sdkInt = Build.VERSION.SDK_INT;
        // From API 21 the TypedArray returns the drawables directly. Below that, each one is
        // loaded by resource ID through AppCompatResources.
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            startDrawable = ta.getDrawable(R.styleable.CompoundDrawableButton_drawableStart);
            endDrawable = ta.getDrawable(R.styleable.CompoundDrawableButton_drawableEnd);
            topDrawable = ta.getDrawable(R.styleable.CompoundDrawableButton_drawableTop);
            bottomDrawable = ta.getDrawable(R.styleable.CompoundDrawableButton_drawableBottom);
        } else {
            // -1 stands for an absent attribute and leaves that side's drawable null.
            int startDrawableRes = ta.getResourceId(R.styleable.CompoundDrawableButton_drawableStart, -1);
            int endDrawableRes = ta.getResourceId(R.styleable.CompoundDrawableButton_drawableEnd, -1);
            int topDrawableRes = ta.getResourceId(R.styleable.CompoundDrawableButton_drawableTop, -1);
            int bottomDrawableRes = ta.getResourceId(R.styleable.CompoundDrawableButton_drawableBottom, -1);

            if (startDrawableRes != -1) {
                startDrawable = AppCompatResources.getDrawable(getContext(), startDrawableRes);
            }
            if (endDrawableRes != -1) {
                endDrawable = AppCompatResources.getDrawable(getContext(), endDrawableRes);
            }
            if (topDrawableRes != -1) {
                topDrawable = AppCompatResources.getDrawable(getContext(), topDrawableRes);
            }
            if (bottomDrawableRes != -1) {
                bottomDrawable = AppCompatResources.getDrawable(getContext(), bottomDrawableRes);
            }
        }

        // Relative placement puts the start drawable on the left in left-to-right layouts and on
        // the right in right-to-left ones. Each drawable keeps its intrinsic size, and a null
        // leaves that side empty.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this,
                startDrawable,
                topDrawable,
                endDrawable,
                bottomDrawable);
        // The TypedArray is recycled only after every drawable has been read from it.
        ta.recycle();
    }
}
