/*
 * Applies a bold StyleSpan on builder at each position where text contains target, searching left
 * to right from the start.
 */
package app.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

public class SpanUtils {
    public static void boldMatches(SpannableStringBuilder builder, String text, String target) {
        int index = 0;
        while (index < text.length()) {
            int start = text.indexOf(target, index);
            int end = start + target.length();
            if (start == -1 || end > text.length()) {
                return;
            }
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, 17);
            index = end + 1;
        }
    }
}
