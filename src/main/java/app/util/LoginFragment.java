/*
 * Shows an email entry screen, validates the typed address and passes a valid one to a view model
 * to complete sign-in. onViewCreated binds the views and builds the EmailValidator over
 * resultList. onActivityCreated then requires the hosting activity to implement LoginHost and
 * subscribes to the view model's result through an EmailPromptCallback tied to the view lifecycle.
 * A submit click triggers validation, and a click on the input field or result list clears the
 * shown error. showProgress and hideProgress toggle the submit button and the progress bar.
 */
package app.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public class LoginFragment extends HelperFragment implements View.OnClickListener {
    /**
     * Assigned once in the static initializer at the end of the class.
     */
    public static final String tag;
    public LoginHost host;
    public EmailLinkSignInHandler viewModel;
    public EmailValidator presenter;

    public ProgressBar progressBar;

    public Button submitButton;

    public FormFieldView resultList;

    public EditText inputField;

    /**
     * Static accessors expose host and resultList to code outside the fragment, such as the result
     * callback.
     */
    public static LoginHost getHost(LoginFragment fragment) {
        return fragment.host;
    }

    public static FormFieldView getResultList(LoginFragment fragment) {
        return fragment.resultList;
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.loginFragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        submitButton = (Button) view.findViewById(ViewIds.submitButton);
        progressBar = (ProgressBar) view.findViewById(ViewIds.progressBar);
        // Listeners are attached only here, so onClick cannot fire before the view exists.
        submitButton.setOnClickListener(this);
        resultList = (FormFieldView) view.findViewById(ViewIds.resultList);
        inputField = (EditText) view.findViewById(ViewIds.inputField);
        // The validator is built over resultList, so it must come after that view is looked up.
        presenter = new EmailValidator(resultList);
        resultList.setOnClickListener(this);
        inputField.setOnClickListener(this);
        getActivity().setTitle(StringIds.loginTitle);
        TextView header = view.findViewById(ViewIds.header);
        TextStyler.applyStyleB(requireContext(), getFlowParams(), header);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // The activity must implement LoginHost; otherwise an IllegalStateException stops setup
        // before the view model is observed.
        if (activity instanceof LoginHost) {
            host = (LoginHost) activity;
        } else {
            // Decodes the obfuscated error message.
            short key1 = (short) (MaskSource.value() ^ 0xffff8545);
            short key2 = (short) (MaskSource.value() ^ 0xfffff4a0);
            int[] chars = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                chars[i] = codec.encode(key1 + i + codec.decode(codePoint) + key2);
                i++;
            }
            String message = new String(chars, 0, i);
            throw new IllegalStateException(message);
        }
        // Runs after onViewCreated, so getViewLifecycleOwner in observeViewModel has a view to
        // return.
        observeViewModel();
    }

    private void observeViewModel() {
        viewModel =
                new ViewModelProvider(this)
                        .get(EmailLinkSignInHandler.class);

        // The view model receives the flow parameters before its result is observed.
        viewModel.init(getFlowParams());

        viewModel
                .getResult()
                .observe(getViewLifecycleOwner(), new EmailPromptCallback(this, this));
    }

    private void submitLogin() {
        String email = inputField.getText().toString();
        // Input the validator rejects never reaches the view model.
        if (presenter.validate(email)) {
            viewModel.completeSignIn(email);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.submitButton) {
            submitLogin();
        } else if (id == ViewIds.resultList || id == ViewIds.inputField) {
            // Clicking the field or the result list clears a previous error so the user can
            // retype.
            resultList.setError(null);
        }
    }

    @Override
    public void showProgress(int message) {
        // The message argument is unused; disabling the button blocks further submits while
        // progress is shown.
        submitButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        submitButton.setEnabled(true);
        // INVISIBLE hides the bar but keeps its layout space, so surrounding views do not shift.
        progressBar.setVisibility(View.INVISIBLE);
    }

    static {
        // Decodes the obfuscated tag.
        short key = (short) (SeedSource.value() ^ (0x7e46ef6d ^ 0x65010dfa ^ 0xe4b86e13));
        // Builds the tag from each code point of the source string, shifted by the key taken three
        // times plus the index.
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            chars[i] = codec.encode(key + key + key + i + codec.decode(codePoint));
            i++;
        }
        tag = new String(chars, 0, i);
    }

}
