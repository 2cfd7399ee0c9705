/*
 * Edit text that keeps the caller's text and shows a copy with a decoded string inserted after
 * every character except the last. Each inserted piece gets a ScaleXSpan whose horizontal scale
 * comes from XML attributes. Displayed positions differ from the original ones, so setSelection
 * maps an index in the original text to the displayed text. getSpannedText returns the unmodified
 * copy.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public final class ScaleTextView extends BaseEditText {

    /**
     * Original text before spacing is added; it starts empty.
     */
    public SpannableStringBuilder spannedText = new SpannableStringBuilder("");
    /**
     * Horizontal scale for each inserted gap. Only the attribute constructor reads it, so it stays
     * 0 with the one-argument constructor or before initAttributes runs.
     */
    public float scaleX;

    public ScaleTextView(Context context) {
        super(context);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        // Obtain attributes from XML
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.scaleTextViewAttrs);
        // Defaults to 1, meaning no scaling, when the attribute is absent.
        scaleX = typedArray.getFloat(StyleableIds.scaleXAttr, 1f);
        // A TypedArray must be recycled once its values have been read.
        typedArray.recycle();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Keep the original text
        spannedText = new SpannableStringBuilder(text);

        // Apply spacing and set the text
        CharSequence modifiedText = applyLetterSpacing(text);
        // Always shown as SPANNABLE, whatever type was requested, so the ScaleXSpans stay
        // attached.
        super.setText(modifiedText, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void setSelection(int index) {
        // The displayed index is 2*index-1, clamped to [0, 2*length-1]. For a 5-character text,
        // index 3 gives 5, index 0 gives 0 and index 9 gives 9. With empty text the upper bound is
        // -1, so the result is -1.
        int correctIndex = Math.min(Math.max(index * 2 - 1, 0), spannedText.length() * 2 - 1);
        try {
            super.setSelection(correctIndex);
        } catch (IndexOutOfBoundsException e) {
            StringBuilder builder = new StringBuilder().append(e.getMessage())
                    .append(StringUnmasker.decodeShift("", (short) (XorSeed.value() ^ 0xffff98d1))).append(index);
            // Decodes an obfuscated part of the message
            short key = (short) (XorSeed.value() ^ 0xffffa0d5);
            short step = (short) (XorSeed.value() ^ 0xffff8be5);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = KeyTable.keys;
                // Java binds + before ^, so the table entry is XORed with (2*key + i*step) and the
                // result is added to the value.
                codePoints[i] = codec.fromValue((keys[i % keys.length] ^ key + key + i * step) + value);
                i++;
            }
            String errorMessage = builder.append(new String(codePoints, 0, i)).append(correctIndex)
                    .append(TextUnscrambler.decode("", (short) (CipherSeed.value() ^ 0xffffcf7e))).append(spannedText)
                    .toString();
            // The rethrown message extends the original with the requested index, the mapped index
            // and the original text.
            throw new IndexOutOfBoundsException(errorMessage);
        }
    }

    /**
     * Builds the displayed text: each character but the last is followed by a decoded piece that
     * carries a ScaleXSpan.
     */
    private SpannableStringBuilder applyLetterSpacing(CharSequence text) {
        SpannableStringBuilder result = new SpannableStringBuilder();

        int length = text.length();
        // Position of the last spanned gap; starting at -1 puts the first span at 1.
        int currentPosition = -1;
        // Stops before the last character, so no gap follows it.
        for (int i = 0; i < length - 1; i++) {
            result.append(text.charAt(i));

            // Insert character and its spacing
            result.append(StringDecoderC.decodeSecondKey("", (short) (SeededRandom.nextInt() ^ 0xffffa3d2), (short) (SeededRandom.nextInt() ^ 0xffffddf5)));
            // Advances by 2 per character, so the spans cover single positions 1, 3, 5 and so on;
            // for "abc" they cover 1 and 3.
            currentPosition = currentPosition + 2;
            result.setSpan(new ScaleXSpan(scaleX), currentPosition, currentPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Guards empty text, where length - 1 would be index -1.
        if (length != 0) {
            result.append(text.charAt(length - 1));
        }
        return result;
    }

    public Editable getSpannedText() {
        return spannedText;
    }
}
