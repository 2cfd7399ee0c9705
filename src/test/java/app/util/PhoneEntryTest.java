/*
 * Covers phone number entry and two helpers beside it. The first test hosts PhoneEntryFragment in
 * EmailPromptTest.Host, started with flow parameters for a named Firebase app. It checks that an
 * empty number shows an error and leaves no result, that clicking the input clears the error, and
 * that the done key with a number puts a loading result in the shared view model. The other two
 * tests check region lookup from a full number and section lookup in the country index adapter.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.util.ExtraConstants;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.zebra.mdna.dg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneEntryTest {

    @Test
    public void emptyNumberIsRefusedAndTheDoneKeyAsksForTheCode() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseOptions options = new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("phone-entry").build();
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, options); // other test classes sign in through the default app
        }
        if (FirebaseApp.getApps(app).stream().noneMatch(a -> a.getName().equals("phone-entry"))) {
            FirebaseApp.initializeApp(app, options, "phone-entry");
        }
        // The positional arguments give the app name and an empty provider list; the rest are
        // null, zero or false.
        FlowParameters params = new FlowParameters("phone-entry", Collections.emptyList(),
                null, 0, 0, null, null, false, false, false, false, false, null, null, null);
        // The host receives the flow parameters through the FLOW_PARAMS extra. setup takes it
        // through create, start and resume before the fragment is added.
        EmailPromptTest.Host host = Robolectric.buildActivity(EmailPromptTest.Host.class,
                new Intent(app, EmailPromptTest.Host.class).putExtra(ExtraConstants.FLOW_PARAMS, params)).setup().get();
        SharedViewModel model = new ViewModelProvider(host).get(SharedViewModel.class);
        // AuthConfig.from builds the model's config from the same params, so it targets the
        // "phone-entry" app.
        model.init(AuthConfig.from(params));
        PhoneEntryFragment fragment = PhoneEntryFragment.newInstance(null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The description is the terms string formatted with the verify label.
        assertEquals(host.getString(R.string.fui_sms_terms_of_service, host.getString(R.string.fui_verify_phone_number)),
                fragment.descriptionView.getText().toString());
        fragment.submitButton.performClick();
        assertEquals(host.getString(R.string.fui_invalid_phone_number), String.valueOf(fragment.messageView.getError()));
        // A refused number never reaches the model, so its result stays null.
        assertNull(model.getResult().getValue());

        fragment.phoneInput.performClick();
        assertNull(fragment.messageView.getError());
        fragment.phoneEditText.setText("5555550100");
        // The done key sends the number the way the submit button does, and LOADING shows the
        // request started.
        fragment.phoneEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(ResultStatus.LOADING, model.getResult().getValue().getStatus());
    }

    @Test
    public void regionsOfAFullNumberAreThoseOfItsCallingCode() {
        // "442079460000" starts with 44, so its regions are the ones stored under 44.
        assertEquals(CountryCodes.CODE_TO_REGIONS.get(44), CountryCodes.getRegionsForNumber("442079460000"));
    }

    @Test
    public void positionInTheLastLetterGroupIsInTheLastSection() {
        CountryIndexAdapter adapter = new CountryIndexAdapter(RuntimeEnvironment.getApplication());
        adapter.setCountries(Arrays.asList(new CountryLocale(new Locale("", "FR"), 33),
                new CountryLocale(new Locale("", "DE"), 49), new CountryLocale(new Locale("", "US"), 1)));
        // The three countries' names start with different letters, so each has its own section,
        // and position 2, the last, falls in section 2.
        assertEquals(2, adapter.getSectionForPosition(2));
    }
}
