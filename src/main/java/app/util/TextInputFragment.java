/*
 * Screen that collects a single text value, checks it with EmailValidator and hands it to
 * InputViewModel, showing progress while the operation runs. newInstance may seed a value in the
 * arguments. onViewCreated binds the views and listeners. onActivityCreated uses those bound
 * views: it creates the view model, requires the host activity to implement InputHost, and on
 * first creation either submits the seeded value or asks for a hint. The submit button, the done
 * action and a seeded value all go through submit.
 */
package app.util;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zebra.mdna.dg.R;

public class TextInputFragment extends HelperFragment implements View.OnClickListener, OnDoneListener {
    /**
     * Computed once in the static initializer below.
     */
    public static final String ARGUMENT_KEY;
    public FormFieldView actionView;
    public EditText inputField;
    /**
     * Set only in onActivityCreated; the activity is rejected there if it does not implement
     * InputHost.
     */
    public InputHost host;
    public ProgressBar progressBar;
    public InputViewModel viewModel;
    public EmailValidator validator;
    public Button submitButton;

    public static InputHost getHost(TextInputFragment textInputFragment) {
        return textInputFragment.host;
    }

    public static EditText getInputField(TextInputFragment textInputFragment) {
        return textInputFragment.inputField;
    }

    static {
        int mask = SeedProvider.seedValue() ^ (0x56b76e48 ^ 0x463aba20);
        short key = (short) (KeyProviderE.keyValue() ^ mask);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharDecoder kindOf = CharDecoder.kindOf(c);
            short[] table = ShortTable.table;
            iArr[i] = kindOf.decodeValue((table[i % table.length] ^ (key + key + i)) + kindOf.encodeValue(c));
            i++;
        }
        ARGUMENT_KEY = new String(iArr, 0, i);
    }

    /**
     * Stores the given string in the fragment arguments. When it is non-empty, it is entered and
     * submitted automatically on first creation.
     */
    public static TextInputFragment newInstance(String str) {
        TextInputFragment textInputFragment = new TextInputFragment();
        Bundle bundle = new Bundle();
        short key = (short) (KeyProviderC.keyValue() ^ 0xffffee1e);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharDecoder kindOf = CharDecoder.kindOf(c);
            iArr[i] = kindOf.decodeValue(key + key + key + i + kindOf.encodeValue(c));
            i++;
        }
        bundle.putString(new String(iArr, 0, i), str);
        textInputFragment.setArguments(bundle);
        return textInputFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_text_input, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.submitButton = (Button) view.findViewById(R.id.button_submit);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.actionView = (FormFieldView) view.findViewById(R.id.input_layout);
        this.inputField = (EditText) view.findViewById(R.id.input_field);
        // The validator reports its errors on the enclosing input layout.
        this.validator = new EmailValidator(this.actionView);
        this.actionView.setOnClickListener(this);
        this.inputField.setOnClickListener(this);
        TextView textView = (TextView) view.findViewById(R.id.header_text);
        if (textView != null) {
            // 8 is View.GONE, so the header is hidden whenever the layout has one.
            textView.setVisibility(8);
        }
        // Hooks the field up to this fragment, which implements OnDoneListener.
        TextWatcherHelper.attach(this.inputField, this);
        if (Build.VERSION.SDK_INT >= 26 && getFlowParams().autofillEnabled) {
            // On API 26 and above, 2 is IMPORTANT_FOR_AUTOFILL_NO, so system autofill stays off
            // when the flow's own autofill is enabled.
            this.inputField.setImportantForAutofill(2);
        }
        this.submitButton.setOnClickListener(this);
        TextView textView2 = (TextView) view.findViewById(R.id.footer_text);
        TextView textView3 = (TextView) view.findViewById(R.id.terms_text);
        AuthConfig flowParams = getFlowParams();
        // Exactly one of the footer and terms texts is styled; when the description is not hidden,
        // the footer is removed instead.
        if (flowParams.isDescriptionHidden()) {
            TextStyler.applyStyleB(requireContext(), flowParams, textView2);
        } else {
            textView2.setVisibility(8);
            TextStyler.applyStyleA(requireContext(), flowParams, textView3);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The view model is scoped to this fragment and initialised with the same flow parameters.
        this.viewModel = new ViewModelProvider(this).get(InputViewModel.class);
        this.viewModel.init(getFlowParams());
        FragmentActivity activity = getActivity();
        if (activity instanceof InputHost) {
            this.host = (InputHost) activity;
            // Operation results go to AuthResultCallback, with fui_error_unknown as its fallback
            // message, and observation is tied to the view lifecycle.
            this.viewModel.getOperation().observe(getViewLifecycleOwner(), new AuthResultCallback(this, this, R.string.fui_error_unknown));
            // Skipped when restoring from saved state, so a seeded value is not submitted twice.
            if (bundle == null) {
                Bundle arguments = getArguments();
                StringBuilder sb = new StringBuilder("".length());
                short seed = (short) (RandomBits.getSeed() ^ 901);
                short seed2 = (short) (RandomBits.getSeed() ^ 2535);
                int[] iArr = new int["".length()];
                CharCursor charCursor = new CharCursor("");
                int i = 0;
                while (charCursor.hasNext()) {
                    int c = charCursor.nextChar();
                    CharDecoder kindOf = CharDecoder.kindOf(c);
                    iArr[i] = kindOf.decodeValue(seed + i + kindOf.encodeValue(c) + seed2);
                    i++;
                }
                sb.append(new String(iArr, 0, i));
                String string = arguments.getString(sb.toString());
                // A non-empty argument is entered and submitted at once. Otherwise, if autofill is
                // enabled, the view model is asked for a hint.
                if (!TextUtils.isEmpty(string)) {
                    this.inputField.setText(string);
                    submit();
                } else if (getFlowParams().autofillEnabled) {
                    this.viewModel.requestHint();
                }
            }
        } else {
            StringBuilder sb2 = new StringBuilder("".length());
            short key = (short) (XorShiftState.seedValue() ^ 0xffffadf3);
            int[] iArr2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i2 = 0;
            while (charCursor2.hasNext()) {
                int c2 = charCursor2.nextChar();
                CharDecoder kindOf2 = CharDecoder.kindOf(c2);
                iArr2[i2] = kindOf2.decodeValue(key + i2 + kindOf2.encodeValue(c2));
                i2++;
            }
            sb2.append(new String(iArr2, 0, i2));
            // Any activity that does not implement InputHost is rejected here.
            throw new IllegalStateException(sb2.toString());
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Every result is forwarded to the view model unchanged.
        this.viewModel.onActivityResult(i, i2, intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_submit) {
            submit();
        } else if (id == R.id.input_layout || id == R.id.input_field) {
            // Tapping the field or its layout clears any error shown.
            this.actionView.setError(null);
        }
    }

    @Override
    public void onDonePressed() {
        // The keyboard done action takes the same path as the submit button.
        submit();
    }

    private void submit() {
        String text = this.inputField.getText().toString();
        // Only text that the validator accepts reaches the view model.
        if (this.validator.validate(text)) {
            this.viewModel.submitInput(text);
        }
    }

    @Override
    public void showProgress(int i) {
        // 0 is View.VISIBLE. The button stays disabled until hideProgress, so a second submit
        // cannot start while one is running.
        this.submitButton.setEnabled(false);
        this.progressBar.setVisibility(0);
    }

    @Override
    public void hideProgress() {
        this.submitButton.setEnabled(true);
        // 4 is View.INVISIBLE, so the bar keeps its layout space.
        this.progressBar.setVisibility(4);
    }
}
