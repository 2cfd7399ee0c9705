/*
 * An edit text that works as a country picker. A click opens a picker dialog at the position of
 * the current display name, hides the soft keyboard and then passes the click to any listener set
 * through setOnClickListener. select writes text built from the country flag and the calling code,
 * and records the chosen CountryLocale, which is saved and restored with the view state.
 * restoreState reads exclusion and inclusion lists from a bundle, expands calling codes into
 * region codes, fills the dialog's adapter and then picks a default country. The two filter sets
 * are shared by list building, default selection and selectWithDialCode.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class CountrySelectorEditText extends AppCompatEditText implements View.OnClickListener {
  public static final String DECODED_TEXT;
  public static final String SECOND_DECODED_TEXT;

  static {
    int textKey = KeyProviderC.value() ^ 0x1e372053;
    DECODED_TEXT = LoggingLifecycleCallbacks.decodeWithShift("", (short) (SeedProvider.seedValue() ^ (0x51b01985 ^ 0xae4fc60c)), (short) (SeedProvider.seedValue() ^ textKey));
    int firstMask = KeyProviderF.value() ^ 0xba0123c8;
    int secondMask = SeedGenerator.getSeed() ^ (0x36b65ce3 ^ 0x5423c86f);
    short firstKey = (short) (KeyProviderE.value() ^ firstMask);
    short secondKey = (short) (KeyProviderE.value() ^ secondMask);
    int[] chars = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int length = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.next();
      CharTransform transform = CharTransform.of(codePoint);
      chars[length] = transform.fromIndex(transform.toIndex(codePoint) - (firstKey + length) + secondKey);
      length++;
    }
    SECOND_DECODED_TEXT = new String(chars, 0, length);
  }

  /**
   * Pattern used by select, which fills it with the flag string and the integer calling code, in
   * that order.
   */
  public final String format;
  /**
   * Adapter that holds the country list; setCountries fills it and onClick asks it for the
   * position of displayName.
   */
  public final CountryIndexAdapter dialogPresenter;
  /**
   * Dialog helper tied to this view and the adapter; onDetachedFromWindow dismisses it if it is
   * showing.
   */
  public final CountryPickerDialog pickerHelper;

  /**
   * External listener, kept apart from the view's own click handling; the overridden
   * setOnClickListener stores it here instead of registering it.
   */
  public View.OnClickListener clickListener;
  /**
   * Last selected country; it is null until select or a state restore sets it, and
   * onSaveInstanceState writes it.
   */
  public CountryLocale selectedCountry;
  /**
   * Name the picker dialog opens at; it starts empty and is changed by selectWithDialCode and
   * storeCountryName.
   */
  public String displayName;

  /**
   * Both filter sets start empty and are replaced by readFilters when the bundle holds the
   * matching list.
   */
  public Set<String> excludedCountries = new HashSet<>();
  public Set<String> includedCountries = new HashSet<>();

  /**
   * Public constructor for runtime usage.
   */
  public CountrySelectorEditText(Context context) {
    // Defaults to spinnerStyle, so the field takes on spinner styling unless the XML says
    // otherwise.
    this(context, null, android.R.attr.spinnerStyle);
  }

  /**
   * Public constructor to allow creation from XML.
   */
  public CountrySelectorEditText(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.spinnerStyle);
  }

  public CountrySelectorEditText(
      final Context context,
      AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Calls the superclass directly because the overridden setOnClickListener only stores a
    // listener and would never hook this view's own onClick.
    super.setOnClickListener(this);
    // The adapter must exist before the dialog helper, which receives it.
    dialogPresenter = new CountryIndexAdapter(getContext());
    pickerHelper = new CountryPickerDialog(this, dialogPresenter);

    format = MappedCodeResolver.decodeStringShift("", (short) (KeyProviderC.value() ^ 0xffffd04b));
    displayName = "";
  }

  /**
   * Restores the country filters from the given bundle and selects a default country.
   */
  public void restoreState(Bundle savedInstanceState) {
    // A null bundle leaves the adapter, the filters and the selection unchanged.
    if (savedInstanceState != null) {
      List<CountryLocale> countryLocales = buildCountryList(savedInstanceState);

      // The same list goes to the adapter and to selectDefault, so the fallback choice is the
      // adapter's first entry.
      setCountries(countryLocales);
      selectDefault(countryLocales);
    }
  }

  private List<CountryLocale> buildCountryList(Bundle savedInstanceState) {
    // The filters are read first because every set computed below depends on them.
    readFilters(savedInstanceState);

    // Keys are region codes, which also build each Locale, and values are integer calling codes.
    Map<String, Integer> callingCodes = CountryCodes.getCallingCodeMap();

    // Show everything by default
    if (excludedCountries.isEmpty() && includedCountries.isEmpty()) {
      excludedCountries = new HashSet<>(callingCodes.keySet());
    }

    // Build the set of codes to leave out
    List<CountryLocale> countryLocales = new ArrayList<>();
    Set<String> codes = new HashSet<>();

    if (!includedCountries.isEmpty()) {
      codes.addAll(includedCountries);
    } else {
      codes.addAll(callingCodes.keySet());
      codes.removeAll(excludedCountries);
    }

    // Filter out unwanted countries from full set
    for (String code : callingCodes.keySet()) {
      if (!codes.contains(code)) {
        countryLocales.add(new CountryLocale(new Locale("", code), callingCodes.get(code)));
      }
    }

    // Sorted by CountryLocale's natural order, which decides which country selectDefault falls
    // back to.
    Collections.sort(countryLocales);

    return countryLocales;
  }

  private void readFilters(Bundle savedInstanceState) {
    short excludedKey = (short) (SeededRandom.nextInt() ^ 0xffffff0d);
    int[] keyChars = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int keyLength = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.next();
      CharTransform transform = CharTransform.of(codePoint);
      int index = transform.toIndex(codePoint);
      short[] keys = KeyTable.values;
      keyChars[keyLength] = transform.fromIndex(index - (keys[keyLength % keys.length] ^ excludedKey + keyLength));
      keyLength++;
    }
    // Either list may be missing from the bundle; a missing list leaves its current set as it was.
    ArrayList<String> excluded = savedInstanceState.getStringArrayList(new String(keyChars, 0, keyLength));
    ArrayList<String> included = savedInstanceState.getStringArrayList(PUScreen.decodeOffset("", (short) (SeedProvider.seedValue() ^ 0xffffee98)));

    if (excluded != null) {
      excludedCountries = expandCountryCodes(excluded);
    }

    if (included != null) {
      includedCountries = expandCountryCodes(included);
    }
  }

  /**
   * This method expands regionCodes into set of countryCodes
   *
   * @param regionCodes List of countryCodes or regionCodes
   * @return Set of countryCodes
   */
  private Set<String> expandCountryCodes(List<String> regionCodes) {
    // A set, so a region that appears both directly and through a calling code is kept only once.
    Set<String> countries = new HashSet<>();

    for (String regionCode : regionCodes) {
      if (CountryCodes.hasCallingCodePrefix(regionCode)) {
        // A calling code is replaced by the country codes it stands for.
        countries.addAll(CountryCodes.getRegionsForNumber(regionCode));
      } else {
        countries.add(regionCode);
      }
    }

    return countries;
  }

  public void setCountries(List<CountryLocale> countries) {
    dialogPresenter.setCountries(countries);
  }

  /**
   * Selects the resolved default country if allowed, otherwise the first available one.
   */
  private void selectDefault(List<CountryLocale> supportCountries) {
    // The region comes from the context, and only its locale's country code is tested against the
    // filters.
    CountryLocale countryLocale = CountryCodes.resolveRegion(getContext());
    String countryCode = countryLocale.getLocale().getCountry();
    // If the filters reject it and the list is empty, nothing is selected and the text stays as it
    // was.
    if (isCountryAllowed(countryCode)) {
      // The default country is allowed, so make it the default.
      select(countryLocale.getIndex(), countryLocale.getLocale());
    } else if (supportCountries.iterator().hasNext()) {
      // The default country is not allowed, so just select the first one
      // available.
      CountryLocale countryInfo = supportCountries.iterator().next();
      select(countryInfo.getIndex(), countryInfo.getLocale());
    }
  }

  /**
   * Returns true if the given countryCode is allowed by the current rules.
   */
  public boolean isCountryAllowed(String countryCode) {
    // Upper-cased with the default locale before the set lookups, so a lower-case code such as
    // "us" is looked up as "US".
    countryCode = countryCode.toUpperCase(Locale.getDefault());

    boolean isAllowed = excludedCountries.isEmpty() || excludedCountries.contains(countryCode);
    isAllowed = isAllowed && (includedCountries.isEmpty() || !includedCountries.contains(countryCode));

    return isAllowed;
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The superclass state is nested in the bundle so that onRestoreInstanceState can hand it
    // back.
    Parcelable superState = super.onSaveInstanceState();
    Bundle state = new Bundle();
    state.putParcelable(PUScreen.decodeText("", (short) (SeededRandom.nextInt() ^ 0xffffb325)), superState);
    short firstKey = (short) (SeedProvider.seedValue() ^ 0xffffb8d7);
    short stepKey = (short) (SeedProvider.seedValue() ^ 0xffffdfb4);
    int[] keyChars = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int keyLength = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.next();
      CharTransform transform = CharTransform.of(codePoint);
      int index = transform.toIndex(codePoint);
      short[] keys = KeyTable.values;
      keyChars[keyLength] = transform.fromIndex((keys[keyLength % keys.length] ^ firstKey + firstKey + keyLength * stepKey) + index);
      keyLength++;
    }
    // selectedCountry is null if nothing was selected; Bundle stores a null value under the key.
    state.putParcelable(
        new String(keyChars, 0, keyLength),
        selectedCountry);

    return state;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // State that is not a Bundle did not come from onSaveInstanceState here, so it goes straight
    // to the superclass.
    if (!(state instanceof Bundle)) {
      super.onRestoreInstanceState(state);
      return;
    }

    Bundle bundle = (Bundle) state;
    Parcelable superState = bundle.getParcelable(MappedCodeResolver.decodeXor("", (short) (MersenneTwister.getSeedInt() ^ 0xffffc35d)));

    // Only the CountryLocale comes from the bundle; the displayed text is not rebuilt here.
    selectedCountry = bundle.getParcelable(UpiDeepLinkCallback.decodeWithKey("", (short) (SeedProvider.seedValue() ^ 0xffff851e), (short) (SeedProvider.seedValue() ^ 0xffff9db8)));

    super.onRestoreInstanceState(superState);
  }

  /**
   * Closes/Hides any open software keyboard
   *
   * @param context An instance of the application context
   * @param view    The view whose window token is used
   */
  public static void hideKeyboard(Context context, View view) {
    short serviceKey = (short) (SeedProvider.seedValue() ^ 0xffffdd10);
    int[] nameChars = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int nameLength = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.next();
      CharTransform transform = CharTransform.of(codePoint);
      nameChars[nameLength] = transform.fromIndex(serviceKey + serviceKey + nameLength + transform.toIndex(codePoint));
      nameLength++;
    }
    // getSystemService may return null, in which case nothing is hidden.
    InputMethodManager imm = context.getSystemService(InputMethodManager.class);
    if (imm != null) {
      // A flags value of 0 asks for the keyboard to be hidden for the window that holds view.
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public void select(int code, Locale locale) {
    // The text depends only on the locale's flag and the code, not on displayName.
    setText(String.format(format, CountryLocale.countryFlag(locale), code));
    // Stores a new CountryLocale built from the same values, so the saved state matches the text
    // shown.
    selectedCountry = new CountryLocale(locale, code);
  }

  public void selectWithDialCode(Locale locale, String dialCode) {
    String countryCode = locale.getCountry();

    // A rejected country, an empty display name or an empty dial code leaves the text, the name
    // and the selection unchanged.
    if (isCountryAllowed(countryCode)) {
      String displayName = locale.getDisplayName();
      if (!TextUtils.isEmpty(displayName) && !TextUtils.isEmpty(dialCode)) {
        this.displayName = displayName;

        // A dial code of "44" becomes 44; a non-numeric one throws NumberFormatException after
        // displayName has already been changed.
        int parsedCode = Integer.parseInt(dialCode);
        select(parsedCode, locale);
      }
    }
  }

  public CountryLocale getSelectedCountry() {
    return selectedCountry;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // Dismisses only a dialog that is showing when the view leaves its window.
    if (pickerHelper.isDialogShowing()) {
      pickerHelper.dismissDialog();
    }
  }

  @Override
  public void setOnClickListener(OnClickListener l) {
    // Only stores the listener: the view stays its own click handler and calls this listener later
    // from notifyClick.
    this.clickListener = l;
  }

  @Override
  public void onClick(View v) {
    // The dialog opens at the adapter position for the current display name.
    pickerHelper.showDialog(dialogPresenter.getPositionForCountry(displayName));

    // Hide keyboard
    hideKeyboard(getContext(), this);

    // The external listener runs last, after the dialog has been shown and the keyboard hidden.
    notifyClick(v);
  }

  private void notifyClick(View v) {
    if (null != clickListener) {
      clickListener.onClick(v);
    }
  }
  /**
   * Static setter that changes only the name the dialog opens at; the selection and the text are
   * untouched.
   */
  public static void storeCountryName(CountrySelectorEditText view, String name) {
    view.displayName = name;
  }
}
