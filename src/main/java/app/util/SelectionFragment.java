/*
 * A fragment that shows the text-input view of an InputModel and keeps that model and a
 * ConfigParcelable across recreation. newInstance stores both as parcelables in the arguments
 * bundle. onSaveInstanceState writes the current pair into the saved state, and onCreate reads
 * them back, preferring saved state over the original arguments. onCreateView then hands view
 * creation to the model, passing the config and a ClickListener bound to this fragment. Bundle
 * keys are computed at runtime by text helper classes rather than written as literals.
 */
package app.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class SelectionFragment<S> extends BaseFragment<S> {
    public static final String CONFIGURATION_KEY;
    public static final String MODEL_KEY;
    public ConfigParcelable config;
    public InputModel<S> model;

    static {
        // These constants are computed once, when the class is initialized, before any instance
        // exists.
        int seed = OffsetSeed.value() ^ 0x6295ecdd;
        CONFIGURATION_KEY = TextTranslator.decode("", (short) (PadSeed.value() ^ seed));
        MODEL_KEY = TextTranslator.unmask("", (short) (MixSeed.value() ^ (0x7570d5e ^ 0x4cf8be8f ^ 0xb450355b)));
    }

    public static <T> SelectionFragment<T> newInstance(InputModel<T> inputModel, ConfigParcelable configuration) {
        SelectionFragment<T> fragment = new SelectionFragment<>();
        Bundle args = new Bundle();
        // The model key written here must produce the same string as the key onCreate reads, or
        // the model is not found on first creation; the same holds for the configuration key
        // below.
        args.putParcelable(TextDecoder.unmask("", (short) (PadSeed.value() ^ 0x271c)), inputModel);
        // decode the obfuscated argument key
        short seed = (short) (HashSeed.value() ^ 0x548d);
        short step = (short) (HashSeed.value() ^ 0x2eb8);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            GlyphMap glyph = GlyphMap.of(code);
            // Each code point is shifted up by (length * step) ^ seed, because * binds tighter
            // than ^.
            codes[length] = glyph.fromCode((length * step ^ seed) + glyph.toCode(code));
            length++;
        }
        args.putParcelable(new String(codes, 0, length), configuration);
        // Arguments are kept across fragment recreation, so onCreate can fall back on them when
        // there is no saved state.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the live model rather than the arguments keeps any changes the model received
        // after creation.
        outState.putParcelable(TextUnpacker.unmask("", (short) (PadSeed.value() ^ 0x26a1)), this.model);
        outState.putParcelable(TextRestorer.unmaskPair("", (short) (PadSeed.value() ^ 0x28d4), (short) (PadSeed.value() ^ 0x7cd7)), this.config);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins when present because it holds the later model; both bundles must use
        // the same keys.
        Bundle arguments = savedInstanceState != null ? savedInstanceState : getArguments();
        // getParcelable returns null for a missing key, which later makes getInputModel throw
        // IllegalStateException and onCreateView throw NullPointerException.
        this.model = (InputModel) arguments.getParcelable(TextTranslator.decodePair("", (short) (MaskSeed.value() ^ 0xffffe12c), (short) (MaskSeed.value() ^ 0xffffb81d)));
        this.config = (ConfigParcelable) arguments.getParcelable(TextUnwrapper.decodePair("", (short) (ShiftSeed.value() ^ 0xffff9c71), (short) (ShiftSeed.value() ^ 0xffffe89f)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return this.model.createTextInputView(inflater, parent, savedInstanceState, this.config, new ClickListener(this));
    }

    @Override
    public InputModel<S> getInputModel() {
        InputModel<S> inputModel = this.model;
        // Fails fast when the model is unset, for example before onCreate has run.
        if (inputModel == null) {
            // decode the obfuscated error message
            short seed = (short) (MaskSeed.value() ^ 0xffffc6ea);
            short shift = (short) (MaskSeed.value() ^ 0xffffd6fb);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int code = cursor.next();
                GlyphMap glyph = GlyphMap.of(code);
                codes[length] = glyph.fromCode(seed + length + glyph.toCode(code) - shift);
                length++;
            }
            throw new IllegalStateException(new String(codes, 0, length));
        }
        return inputModel;
    }
}
