/*
 * Font-load callback bound to one TextViewHolder. When a font is applied, it sets the view's text
 * again, using the helper's fallback text if fallback is enabled and the current text otherwise.
 * It then requests a new layout and redraw. A failed load changes nothing.
 */
package app.util;

import android.graphics.Typeface;

public class TypefaceCallback extends TypefaceCallbackBase {
    public final TextViewHolder textView;

    public TypefaceCallback(TextViewHolder textView) {
        super();
        this.textView = textView;
    }

    @Override  // app.util.TypefaceCallbackBase
    public void onFontApplied(Typeface typeFace, boolean isFallbackFont) {
        TextViewHolder view = this.textView;
        view.setText(TextViewHolder.helperOf(view).isFallbackEnabled() ?
                TextViewHolder.helperOf(this.textView).getFallbackText() :
                this.textView.getText());

        this.textView.requestLayout();
        this.textView.invalidate();
    }

    @Override  // app.util.TypefaceCallbackBase
    public void onFontFailed(int reason) {
    }
}
