/*
 * Sign-up form that collects an email, a full name that is optional or required, and a password,
 * then asks the FirebaseAuthViewModel to sign in with them. The user given to newInstance travels
 * in the arguments and, after recreation, in the saved state. onCreate reads it back from
 * whichever applies and observes the view model's operation. onViewCreated wires the views, builds
 * one validator per field, and prefills and focuses fields only on first creation. Fields are
 * validated on focus loss and all together on submit, and the host activity must implement
 * MergeFailureListener.
 */
package app.util;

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

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.util.data.ProviderUtils;

import java.util.List;

@SuppressWarnings("deprecation")
public class EmailProviderFragment extends HelperFragment implements
        View.OnClickListener,
        View.OnFocusChangeListener,
        OnDoneListener {
    /**
     * Decoded once in the static initializer.
     */
    public static final String LABEL;
    public MergeFailureListener mListener;
    public FormFieldView mEmailLayout;
    public FormFieldView mPasswordLayout;

    public EditText mEmailEditText;
    public EditText mNameEditText;
    public EditText mPasswordEditText;
    public Button mSubmitButton;
    public IdpUser mUser;
    public ProgressBar progressBar;
    public FirebaseAuthViewModel vm;

    public QuantityTextValidator passwordValidator;
    public FieldValidator nameValidator;
    public EmailValidator emailValidator;

    /**
     * These static accessors hand out fragment state to code that holds only the fragment
     * reference.
     */
    public static FirebaseAuthViewModel getViewModel(EmailProviderFragment fragment) {
        return fragment.vm;
    }

    public static MergeFailureListener getListener(EmailProviderFragment fragment) {
        return fragment.mListener;
    }

    public static FormFieldView getEmailLayout(EmailProviderFragment fragment) {
        return fragment.mEmailLayout;
    }

    public static FormFieldView getPasswordLayout(EmailProviderFragment fragment) {
        return fragment.mPasswordLayout;
    }

    public static EditText getPasswordField(EmailProviderFragment fragment) {
        return fragment.mPasswordEditText;
    }

    /**
     * Stores the user in a fresh arguments bundle under a decoded key. onCreate reads it back with
     * IdpUser.fromBundle(getArguments()), so the key has to be the one that method looks up.
     */
    public static EmailProviderFragment newInstance(IdpUser user) {
        EmailProviderFragment fragment = new EmailProviderFragment();
        Bundle args = new Bundle();
        // Decode the argument key.
        short seed = (short) (AppSeedSource.getSeed() ^ 0x30c5);
        short step = (short) (AppSeedSource.getSeed() ^ 0x6379);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int value = category.decodeValue(ch);
            short[] key = KeyTable.key;
            codes[index] = category.encodeValue((key[index % key.length] ^ seed + seed + index * step) + value);
            index++;
        }
        args.putParcelable(new String(codes, 0, index), user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation the user comes from the arguments. After recreation it comes from the
        // bundle written by onSaveInstanceState, which holds the edited email and name.
        if (savedInstanceState == null) {
            mUser = IdpUser.fromBundle(getArguments());
        } else {
            mUser = IdpUser.fromBundle(savedInstanceState);
        }

        // The view model is scoped to this fragment, and init receives the flow parameters before
        // the operation observer is attached.
        vm = new ViewModelProvider(this).get(FirebaseAuthViewModel.class);
        vm.init(getFlowParams());

        // The observer's lifetime is tied to this fragment, and EmailLinkCallback handles results
        // using the progress message resource.
        vm.getOperation().observe(this, new EmailLinkCallback(this, this, StringIds.progressMessage));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.signUpFragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mSubmitButton = view.findViewById(ViewIds.submitButton);

        progressBar = view.findViewById(ViewIds.progressBar);
        mEmailEditText = view.findViewById(ViewIds.emailInput);
        mNameEditText = view.findViewById(ViewIds.nameInput);
        mPasswordEditText = view.findViewById(ViewIds.passwordInput);
        mEmailLayout = view.findViewById(ViewIds.emailLayout);
        mPasswordLayout = view.findViewById(ViewIds.passwordLayout);
        FormFieldView nameLayout = view.findViewById(ViewIds.nameLayout);

        // The provider id is decoded here. Its IdpConfig params hold the full-name flag under a
        // second decoded key, and getBoolean defaults it to true when the key is absent.
        List<AuthUI.IdpConfig> providers = getFlowParams().flowParameters.providers;
        short seed = (short) (SeedProvider.seedValue() ^ 0xffffb47e);
        short offset = (short) (SeedProvider.seedValue() ^ 0xfffff2be);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[index] = category.encodeValue(seed + index + category.decodeValue(ch) - offset);
            index++;
        }
        boolean isFullNameRequired = ProviderUtils.getConfigFromIdpsOrThrow(providers, new String(codes, 0, index)).getParams()
                .getBoolean(TextDecoder.decodePair("", (short) (XorShiftState.seedValue() ^ 0x21e0),
                        (short) (XorShiftState.seedValue() ^ 0x523e)), true);

        // The minimum password length comes from an integer resource.
        passwordValidator = new QuantityTextValidator(mPasswordLayout,
                getResources().getInteger(IntegerIds.minPasswordLength));
        // When the name is optional, its field gets a validator that accepts anything, and its
        // layout is hidden further down.
        nameValidator = isFullNameRequired ?
                new RequiredTextRule(nameLayout, getResources().getString(StringIds.missingNameError)) :
                new AlwaysAcceptingFilter(nameLayout);
        emailValidator = new EmailValidator(mEmailLayout);

        // The fragment is passed as OnDoneListener for the password field, so that field's done
        // action ends in onDonePressed and submit.
        TextWatcherHelper.attach(mPasswordEditText, this);
        // All three inputs report focus changes here, so each one is validated when the user
        // leaves it.
        mEmailEditText.setOnFocusChangeListener(this);
        mNameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);
        mSubmitButton.setOnClickListener(this);

        nameLayout.setVisibility(isFullNameRequired ? View.VISIBLE : View.GONE);
        // On Android O and later, when the flow's filterButton flag is set, the email field is
        // excluded from autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getFlowParams().filterButton) {
            mEmailEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }

        TextView tosView = view.findViewById(ViewIds.termsText);
        TextStyler.applyStyleB(requireContext(), getFlowParams(), tosView);

        // After recreation the method stops here, so prefill and initial focus run only on first
        // creation and do not overwrite restored input.
        if (savedInstanceState != null) {
            return;
        }

        String email = mUser.getEmail();
        if (!TextUtils.isEmpty(email)) {
            mEmailEditText.setText(email);
        }

        String name = mUser.getName();
        if (!TextUtils.isEmpty(name)) {
            mNameEditText.setText(name);
        }

        // With a required, empty name, focus goes to the name field if an email is present,
        // otherwise to the email field. For example, a prefilled email and no name focuses the
        // name field. In every other case the password field gets focus.
        if (isFullNameRequired && TextUtils.isEmpty(mNameEditText.getText())) {
            if (!TextUtils.isEmpty(mEmailEditText.getText())) {
                requestFocusOn(mNameEditText);
            } else {
                requestFocusOn(mEmailEditText);
            }
        } else {
            requestFocusOn(mPasswordEditText);
        }
    }

    private void requestFocusOn(View focusView) {
        // Focus is requested through a posted RequestFocusTask, so it runs from the view's message
        // queue after onViewCreated returns instead of during it.
        focusView.post(new RequestFocusTask(this, focusView));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = requireActivity();
        activity.setTitle(StringIds.signUpTitle);
        // A host that does not implement MergeFailureListener fails at once with an
        // IllegalStateException carrying a decoded message.
        if (activity instanceof MergeFailureListener) {
            mListener = (MergeFailureListener) activity;
        } else {
            short seed = (short) (DeviceSeedSource.getDeviceSeed() ^ 0xffff9d78);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codes[index] = category.encodeValue(category.decodeValue(ch) - (seed + seed + seed + index));
                index++;
            }
            String message = new String(codes, 0, index);
            throw new IllegalStateException(message);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves a user rebuilt from the current email and name text plus the original photo URI,
        // without the password. onCreate reads this bundle back through IdpUser.fromBundle.
        String email = mEmailEditText.getText().toString();
        short seed = (short) (KeySeedSource.getKey() ^ 0xffffca8a);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[index] = category.encodeValue(category.decodeValue(ch) - (seed + index));
            index++;
        }
        String providerId = new String(codes, 0, index);
        IdpUser user = new ItemBuilder2(providerId, email)
                .setDescription(mNameEditText.getText().toString()).setUri(mUser.getPhotoUri()).build();
        short keySeed = (short) (KeySeedSource.getKey() ^ 0xffffd79d);
        short keyStep = (short) (KeySeedSource.getKey() ^ 0xffffd075);
        int[] keyCodes = new int["".length()];
        CharCursor keyCursor = new CharCursor("");
        int keyIndex = 0;
        while (keyCursor.hasNext()) {
            int ch = keyCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            keyCodes[keyIndex] = category.encodeValue((keyIndex * keyStep ^ keySeed) + category.decodeValue(ch));
            keyIndex++;
        }
        outState.putParcelable(new String(keyCodes, 0, keyIndex), user);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus loss triggers validation, and the view id selects which field and validator
        // run.
        if (!hasFocus) {
            int id = v.getId();
            if (id == ViewIds.emailInput) {
                emailValidator.validate(mEmailEditText.getText());
            } else if (id == ViewIds.nameInput) {
                nameValidator.validate(mNameEditText.getText());
            } else if (id == ViewIds.passwordInput) {
                passwordValidator.validate(mPasswordEditText.getText());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.submitButton) {
            submit();
        }
    }

    @Override
    public void onDonePressed() {
        submit();
    }

    @Override
    public void showProgress(int message) {
        // The message argument is not displayed. The button stays disabled while work runs, so a
        // second submit cannot start until hideProgress.
        mSubmitButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mSubmitButton.setEnabled(true);
        // INVISIBLE keeps the bar's layout space, so the form does not shift when progress
        // toggles.
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void submit() {
        String email = mEmailEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        String name = mNameEditText.getText().toString();

        // All three validators run before the combined check, with no short-circuit, so every
        // invalid field shows its error in the same pass.
        boolean emailValid = emailValidator.validate(email);
        boolean passwordValid = passwordValidator.validate(password);
        boolean nameValid = nameValidator.validate(name);

        if (emailValid && passwordValid && nameValid) {
            short seed = (short) (DeviceSeedSource.getDeviceSeed() ^ 0xfffffdbe);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                codes[index] = category.encodeValue((seed ^ index) + category.decodeValue(ch));
                index++;
            }
            String providerId = new String(codes, 0, index);
            // The new user carries the decoded provider id, the typed email and name, and the
            // photo URI from the original user.
            IdpUser user = new ItemBuilder2(providerId, email)
                    .setDescription(name)
                    .setUri(mUser.getPhotoUri())
                    .build();
            // The password is passed separately from the response that AuthCredentialBuilder
            // builds from the user.
            vm.signInWithEmail(new AuthCredentialBuilder(user).buildResponse(), password);
        }
    }

    static {
        // Decode the class constant.
        int seedKey = ClockSeedSource.getSeedInt() ^ (0x464d6b48 ^ 0x193c0375);
        // seedKey already holds the clock value XORed with the combined mask, so XORing with the
        // clock again leaves only that mask, truncated to short, whatever the clock returns.
        short seed = (short) (ClockSeedSource.getSeedInt() ^ seedKey);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            codes[index] = category.encodeValue(seed + index + category.decodeValue(ch));
            index++;
        }
        LABEL = new String(codes, 0, index);
    }
}
