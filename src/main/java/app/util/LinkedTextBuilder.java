/*
 * Builds the terms-and-privacy text for a TextView from a string resource. formatText fills the
 * template with terms and privacy labels, plus a leading extra value when linkIndex is set.
 * buildText then replaces placeholders in a SpannableStringBuilder: the first with the linkIndex
 * string, and the terms and privacy ones with labels carrying a color span and a CustomTabsUrlSpan
 * for their URL. attachToView enables link taps and sets the text. If either URL is empty, text
 * stays null and the view receives null.
 */
package app.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class LinkedTextBuilder {
    public final Context context;
    public final AuthConfig options;
    public final int linkIndex;
    public final ForegroundColorSpan linkSpan;
    public SpannableStringBuilder text;

    public static final int NO_INDEX = -1;
    public static final String TEXT_MARKER;
    public static final String TERMS_MARKER;
    public static final String PRIVACY_MARKER;

    static {
        TEXT_MARKER = TextDecoder.decode("", (short) (KeyProviderC.getMask() ^ (0x750c4ab8 ^ 0x8af3954a)));
        int termsMask = RandomBits.nextInt() ^ (0x47e53756 ^ 0xd5174424);
        int termsShift = SeedSource.get() ^ 0x45fe834a;
        TERMS_MARKER = AppUtils2.decodeWithKeys("", (short) (Globals.getCounter() ^ termsMask), (short) (Globals.getCounter() ^ termsShift));
        int privacyMask = KeyProviderC.getMask() ^ (0x460c7f61 ^ 0x197d6ecc);
        short offset = (short) (RandomBits.nextInt() ^ privacyMask);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            codePoints[count] = codec.fromValue(offset + count + codec.toValue(codePoint));
            count++;
        }
        PRIVACY_MARKER = new String(codePoints, 0, count);
    }

    /**
     * Passes NO_INDEX, so the template gets only the two label arguments.
     */
    public static void show(Context context, AuthConfig options, int layoutId, TextView textView) {
        apply(context, options, NO_INDEX, layoutId, textView);
    }

    /**
     * buildText must run before attachToView, because text is only assigned in buildText.
     */
    public static void apply(Context context, AuthConfig options, int linkIndex, int layoutId, TextView textView) {
        final LinkedTextBuilder formatter = new LinkedTextBuilder(context, options, linkIndex);
        formatter.buildText(layoutId);
        formatter.attachToView(textView);
    }

    public LinkedTextBuilder(Context context, AuthConfig options, int linkIndex) {
        this.context = context;
        this.options = options;
        this.linkIndex = linkIndex;
        // The link color is resolved once, at construction.
        linkSpan = new ForegroundColorSpan(ContextCompat.getColor(context, ColorIds.linkColor));
    }

    private void attachToView(final TextView textView) {
        // LinkMovementMethod is needed for the URL spans to respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(text);
    }

    private void buildText(int layoutId) {
        // linkIndex acts as a flag here; it is reused below as the string resource for the first
        // placeholder.
        final String template = formatText(layoutId, linkIndex != NO_INDEX);
        if (template == null) return;

        // init builder with the generated string
        text = new SpannableStringBuilder(template);

        short offset = (short) (Globals.getCounter() ^ 0xffffb317);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CodePointCodec codec = CodePointCodec.of(codePoint);
            codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (offset + count));
            count++;
        }
        // The placeholder string comes from the code-point loop above, shifted by offset plus
        // position.
        replacePlaceholder(new String(codePoints, 0, count), linkIndex);

        // set the styles on the placeholders
        replaceLink(AppUtils2.decodeKey("", (short) (CryptoUtils.getSeed() ^ 0x3273), (short) (CryptoUtils.getSeed() ^ 0xc91)), StringIds.stringId095, options.tosUrl);
        // Terms use string stringId095 and tosUrl, privacy uses stringId011 and privacyPolicyUrl.
        // Each call searches the text as it stands after the previous replacement.
        replaceLink(Helper.decodeChars("", (short) (AuthProvider.nextKey() ^ 0xfffff8f0), (short) (AuthProvider.nextKey() ^ 0xffff8239)), StringIds.stringId011, options.privacyPolicyUrl);
    }

    private void replacePlaceholder(String placeHolder, int replaceBy) {
        // Re-reading the current text keeps the index valid after earlier replacements changed its
        // length.
        final String template = text.toString();
        final int index = template.indexOf(placeHolder);
        if (index != -1) {
            final String link = context.getString(replaceBy);
            // Only the first occurrence is replaced; a 5-character placeholder at index 10
            // replaces characters 10 to 14.
            text.replace(index, index + placeHolder.length(), link);
        }
    }

    private void replaceLink(String placeHolder, int replaceBy, String url) {
        final String template = text.toString();
        final int index = template.indexOf(placeHolder);
        if (index != -1) {
            final String link = context.getString(replaceBy);
            text.replace(index, index + placeHolder.length(), link);
            // Spans cover exactly the inserted label; a 14-character label at index 20 gets spans
            // over 20 to 34 with flags 0.
            text.setSpan(linkSpan, index, index + link.length(), 0);
            text.setSpan(new CustomTabsUrlSpan(context, url), index, index + link.length(), 0);
        }
    }

    /**
     * Returns null unless both URLs are non-empty; the flag decides whether a third, leading
     * format argument is added.
     */
    private String formatText(int templateResource, boolean accountForExistingPrivacy) {
        final boolean hasTermsAndPrivacyUrls = !TextUtils.isEmpty(options.tosUrl)
                && !TextUtils.isEmpty(options.privacyPolicyUrl);

        if (!hasTermsAndPrivacyUrls) return null;

        final String privacyPolicy = Helper.decodeCharPair("", (short) (KeyProviderC.getMask() ^ 0xffffcd15), (short) (KeyProviderC.getMask() ^ 0xffffa86d));
        final String termsAndConditions = AESDecryptor.decryptHex("", (short) (RandomBits.nextInt() ^ 0xffffa1ee));

        final Object[] formatArgs;
        if (accountForExistingPrivacy) {
            short offset = (short) (Globals.getCounter() ^ 0xffff8a00);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CodePointCodec codec = CodePointCodec.of(codePoint);
                // The shift here is three times offset plus the position.
                codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (offset + offset + offset + count));
                count++;
            }
            formatArgs = new Object[]{
                    new String(codePoints, 0, count),
                    termsAndConditions,
                    privacyPolicy
            };
        } else {
            formatArgs = new Object[]{
                    termsAndConditions,
                    privacyPolicy
            };
        }
        // Arguments are positional. With the flag, the derived value comes first, then terms, then
        // privacy; without it, terms come first and privacy second.
        return context.getString(templateResource, formatArgs);
    }
}
