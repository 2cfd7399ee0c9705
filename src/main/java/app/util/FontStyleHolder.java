package app.util;

import android.graphics.Typeface;

/** A font being loaded for a text style: the style, the typeface once loaded, and whether it is done. */
public class FontStyleHolder {
    public final int textStyle;
    public Typeface font;
    public boolean fontResolved;

    public FontStyleHolder(int textStyle) {
        this.textStyle = textStyle;
    }

    public static Typeface getFont(FontStyleHolder holder) {
        return holder.font;
    }

    public static void setFont(FontStyleHolder holder, Typeface font) {
        holder.font = font;
    }

    public static void setFontResolved(FontStyleHolder holder, boolean resolved) {
        holder.fontResolved = resolved;
    }
}
