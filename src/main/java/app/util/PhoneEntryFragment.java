/*
 * Phone-number entry screen. The user types digits and picks a country in a
 * CountrySelectorEditText, and submitting passes the number, with the country calling code
 * prepended, to the activity-scoped SharedViewModel. On first creation it prefills from a bundle
 * nested in its arguments, trying a full number, then a country with digits, then a country alone.
 * With none of these and autofill on in the flow config, it calls phoneViewModel.requestSignIn(),
 * whose LiveData results are observed through PhoneResultObserver. The static helpers expose
 * messageView, submitPhone and applyResult to code outside the instance, and showProgress and
 * hideProgress lock and unlock the submit button.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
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

import java.util.Locale;

public class PhoneEntryFragment extends HelperFragment implements View.OnClickListener {
    /**
     * Computed once at class initialisation from the SeedProvider seed, so its value depends on
     * that seed rather than on the literal alone.
     */
    public static final String EMPTY = StringDecoder.decodeWithTable("", (short) (SeedProvider.seedValue() ^ (0x6f0959d1 ^ 0x90f695df)));
    public ProgressBar progressBar;
    public Button submitButton;
    public CountrySelectorEditText phoneInput;
    public FormFieldView messageView;
    public EditText phoneEditText;
    public TextView descriptionView;
    public TextView hintView;
    /**
     * Guards readArguments so the prefill runs at most once per fragment instance, even if
     * onActivityCreated is called again without saved state.
     */
    public boolean started;
    public SharedViewModel sharedViewModel;
    public PhoneEntryViewModel phoneViewModel;

    /**
     * The caller's bundle is nested inside a fresh arguments bundle under a key built at runtime
     * instead of being used as the arguments itself. restoreFromArgs and readArguments later read
     * nested bundles from these arguments.
     */
    public static PhoneEntryFragment newInstance(Bundle bundle) {
        PhoneEntryFragment fragment = new PhoneEntryFragment();
        Bundle bundle1 = new Bundle();
        short seed = (short) (SeedProvider.seedValue() ^ 0xffffc56e);
        int[] tmp = new int["".length()];
        CharCursor it = new CharCursor("");
        int index = 0;
        // Decode the key under which the given bundle is stored
        while (it.hasNext()) {
            int c = it.nextChar();
            Utf8Category cat = Utf8Category.kindOf(c);
            int base = cat.encodeValue(c);
            short[] shift = ShortTable.table;
            // Each position's shift combines a ShortTable entry, picked cyclically by index modulo
            // the table length, with twice the seed plus the index, and adds the source value.
            int offset = shift[index % shift.length] ^ (seed + seed + index);
            tmp[index] = cat.decodeValue(offset + base);
            index++;
        }
        String key = new String(tmp, 0, index);
        bundle1.putBundle(key, bundle);
        fragment.setArguments(bundle1);
        return fragment;
    }

    public static FormFieldView getMessageView(PhoneEntryFragment fragment) {
        return fragment.messageView;
    }

    public static void submit(PhoneEntryFragment fragment) {
        fragment.submitPhone();
    }

    public static void onResult(PhoneEntryFragment fragment, TokenInfo info) {
        fragment.applyResult(info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity get the same
        // SharedViewModel instance, while phoneViewModel below lives only as long as this
        // fragment.
        this.sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        this.phoneViewModel = new ViewModelProvider(this).get(PhoneEntryViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.phoneEntryFragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.progressBar = view.findViewById(ViewIds.progressBarId);
        this.submitButton = view.findViewById(ViewIds.submitButtonId);
        this.phoneInput = view.findViewById(ViewIds.phoneInputId);
        this.messageView = view.findViewById(ViewIds.messageViewId);
        this.phoneEditText = view.findViewById(ViewIds.phoneEditTextId);
        this.descriptionView = view.findViewById(ViewIds.descriptionViewId);
        this.hintView = view.findViewById(ViewIds.hintViewId);
        TextView descView = descriptionView;
        Object[] args = new Object[]{getString(StringIds.descriptionArgument)};
        int stringId = StringIds.descriptionTemplate;
        // The description is the template filled with a single string argument. updateDescription
        // may restyle or rewrite this text shortly afterwards.
        String text = getString(stringId, args);
        descView.setText(text);
        // setImportantForAutofill exists only from API 26 onward. When the flow's autofill flag is
        // set, the phone field is excluded from system autofill; on older devices the flag has no
        // effect here.
        if (Build.VERSION.SDK_INT >= 26) {
            AuthConfig config = getFlowParams();
            if (config.autofillEnabled) {
                EditText editText = phoneEditText;
                int autofillMode = View.IMPORTANT_FOR_AUTOFILL_NO;
                editText.setImportantForAutofill(autofillMode);
            }
        }
        FragmentActivity activity = requireActivity();
        String title = getString(StringIds.screenTitle);
        activity.setTitle(title);
        TextWatcherHelper.attach(phoneEditText, new DoneListener(this));
        submitButton.setOnClickListener(this);
        // updateDescription runs after the default text is set above, so its choice wins.
        // restoreFromArgs dereferences getArguments() without a null check, so the fragment must
        // be created with arguments, as newInstance does.
        updateDescription();
        restoreFromArgs();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, while
        // the view model and its pending results survive.
        phoneViewModel.getResults().observe(getViewLifecycleOwner(), new PhoneResultObserver(this, this));
        // A null savedInstanceState means a fresh start, so a restored fragment does not prefill
        // again over what the user already entered.
        if (savedInstanceState == null && !started) {
            started = true;
            readArguments();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the view model unfiltered; request codes that the view
        // model does not recognise are for it to ignore.
        phoneViewModel.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        submitPhone();
    }

    /**
     * An incomplete result only shows the invalid-number error. Otherwise the name goes into the
     * field with the cursor at its end. Only when the required fields are present and the selector
     * allows the token as a country is that country selected and the number submitted at once.
     */
    private void applyResult(TokenInfo result) {
        if (!TokenInfo.isComplete(result)) {
            String errorText = getString(StringIds.invalidPhoneError);
            messageView.showError(errorText);
            return;
        }
        String name = result.getName();
        phoneEditText.setText(name);
        EditText editText = phoneEditText;
        int length = result.getName().length();
        // The selection is set to the name's length, which puts the cursor at the end of the text
        // just written.
        editText.setSelection(length);
        String token = result.getToken();
        if (TokenInfo.hasRequiredFields(result)) {
            if (phoneInput.isCountryAllowed(token)) {
                fillFromCountry(result);
                submitPhone();
            }
        }
    }

    /**
     * A null from getPhoneNumber means the field was empty, so an error is shown and no request is
     * made.
     */
    private void submitPhone() {
        String phone = getPhoneNumber();
        if (phone == null) {
            String error = getString(StringIds.invalidPhoneError);
            messageView.showError(error);
        } else {
            FragmentActivity activity = requireActivity();
            sharedViewModel.requestCode(activity, phone, false);
        }
    }

    /**
     * Returns null for empty or null text because TextUtils.isEmpty treats both as empty.
     * Otherwise the raw text and the currently selected country go to
     * CountryCodes.prependCallingCode, which builds the returned number.
     */
    private String getPhoneNumber() {
        Editable input = phoneEditText.getText();
        String raw = input.toString();
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        CountryLocale country = phoneInput.getSelectedCountry();
        return CountryCodes.prependCallingCode(raw, country);
    }

    /**
     * Only when the config is available and visible and the description is not hidden does the
     * description view get styleC. In every other case the hint view gets styleB and the
     * description text is reset to the formatted template.
     */
    private void updateDescription() {
        AuthConfig config = getFlowParams();
        boolean hintEnabled = config.isAvailable() && config.isVisible();
        boolean hideDescription = config.isDescriptionHidden();
        if (!hideDescription && hintEnabled) {
            Context context = requireContext();
            TextStyler.applyStyleC(context, config, descriptionView);
        } else {
            Context context = requireContext();
            TextStyler.applyStyleB(context, config, hintView);
            String baseText = getString(StringIds.descriptionArgument);
            String formatted = getString(StringIds.descriptionTemplate, baseText);
            descriptionView.setText(formatted);
        }
    }

    private void fillFromCountry(TokenInfo token) {
        // A Locale with an empty language and the token as its country is used only to carry the
        // region, and the endpoint is passed as the dial code.
        Locale locale = new Locale("", token.getToken());
        phoneInput.selectWithDialCode(locale, token.getEndpoint());
    }

    /**
     * This runs on every view creation, not only the first, so selector state from the arguments
     * is reapplied after each view recreation and the country click listener is attached again.
     */
    private void restoreFromArgs() {
        Bundle ownArgs = getArguments();
        String key = ApkPathResolver.decodeXorText("", (short) (SeedHolder.getSeed() ^ 0xffff8bbb));
        Bundle stateBundle = ownArgs.getBundle(key);
        phoneInput.restoreState(stateBundle);
        phoneInput.setOnClickListener(new CountryClickListener(this));
    }

    /**
     * The prefill sources are tried in a fixed order: a full number, then country with digits,
     * then country alone, then an autofill sign-in request. Each step returns early, so only the
     * first match takes effect. Every lookup key is built at runtime from a seed.
     */
    private void readArguments() {
        Bundle args = getArguments();
        short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffccbd);
        int[] tmp = new int["".length()];
        CharCursor it = new CharCursor("");
        int index = 0;
        while (it.hasNext()) {
            int c = it.nextChar();
            Utf8Category cat = Utf8Category.kindOf(c);
            int base = cat.encodeValue(c);
            // The offset here is three times the seed plus the index plus the source value, with
            // no table lookup.
            int offset = seed + seed + seed + index + base;
            tmp[index] = cat.decodeValue(offset);
            index++;
        }
        String key = new String(tmp, 0, index);
        Bundle stateBundle = args.getBundle(key);

        String number = null;
        String country = null;
        String digits = null;
        // A missing nested bundle leaves all three values null, so the code falls straight through
        // to the autofill check.
        if (stateBundle != null) {
            short seed2 = (short) (SeedGenerator.getSeedInt() ^ 0xffff9547);
            short seed3 = (short) (SeedGenerator.getSeedInt() ^ 0xffff804a);
            int[] tmp2 = new int["".length()];
            CharCursor it2 = new CharCursor("");
            int i2 = 0;
            while (it2.hasNext()) {
                int c = it2.nextChar();
                Utf8Category cat = Utf8Category.kindOf(c);
                int offset = seed2 + i2 + cat.encodeValue(c) + seed3;
                tmp2[i2] = cat.decodeValue(offset);
                i2++;
            }
            String key2 = new String(tmp2, 0, i2);
            number = stateBundle.getString(key2);
            String countryKey = AppUtils.decodeString("", (short) (KeySource.getKey() ^ 0xffffad57));
            country = stateBundle.getString(countryKey);
            short seed4 = (short) (RandomBits.getSeed() ^ 0xa63);
            short seed5 = (short) (RandomBits.getSeed() ^ 0x41e6);
            int[] tmp3 = new int["".length()];
            CharCursor it3 = new CharCursor("");
            int i3 = 0;
            while (it3.hasNext()) {
                int c = it3.nextChar();
                Utf8Category cat = Utf8Category.kindOf(c);
                int base = cat.encodeValue(c);
                short[] shift = ShortTable.table;
                // Unlike the first key loop, the index here is multiplied by a second seed before
                // it is mixed with the table entry.
                int offset = shift[i3 % shift.length] ^ (seed4 + seed4 + i3 * seed5);
                tmp3[i3] = cat.decodeValue(offset + base);
                i3++;
            }
            String key3 = new String(tmp3, 0, i3);
            digits = stateBundle.getString(key3);
        }
        // A full number takes priority: it is parsed and applied even if a country and digits are
        // also present.
        if (!TextUtils.isEmpty(number)) {
            TokenInfo parsed = CountryCodes.parseNumber(number);
            applyResult(parsed);
            return;
        }
        if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(digits)) {
            TokenInfo parsed = CountryCodes.parseWithRegion(country, digits);
            applyResult(parsed);
            return;
        }
        // With only a country, its calling code is looked up and the selector is set without
        // filling or submitting a number; for example, calling code 44 gives the endpoint "44".
        if (!TextUtils.isEmpty(country)) {
            String token = "";
            int callingCode = CountryCodes.getCallingCode(country);
            String endpoint = String.valueOf(callingCode);
            TokenInfo info = new TokenInfo(token, country, endpoint);
            fillFromCountry(info);
            return;
        }
        AuthConfig config = getFlowParams();
        // With autofill off and nothing to prefill, the field stays empty.
        if (!config.autofillEnabled) {
            return;
        }
        phoneViewModel.requestSignIn();
    }

    /**
     * The argument is not used; any progress request disables submit and shows the bar.
     */
    @Override
    public void showProgress(int what) {
        submitButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        submitButton.setEnabled(true);
        // INVISIBLE rather than GONE keeps the bar's layout space, so the screen does not shift
        // when progress toggles.
        progressBar.setVisibility(View.INVISIBLE);
    }
}
