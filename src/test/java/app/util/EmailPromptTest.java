package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.ui.HelperActivityBase;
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

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmailPromptTest {

    public static class Host extends HelperActivityBase implements LoginHost, CrossDeviceLinkListener {
        IdpResponse signedIn;
        boolean continuedHere;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.FirebaseUI_DefaultMaterialTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onEmailPromptSuccess(IdpResponse response) {
            signedIn = response;
        }

        @Override
        public void completeCrossDeviceEmailLinkFlow() {
            continuedHere = true;
        }

        @Override
        public void showProgress(int message) {
        }

        @Override
        public void hideProgress() {
        }
    }

    private static Host host(String emailLink) {
        Application app = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("prompt").build());
        }
        FlowParameters params = new FlowParameters(FirebaseApp.getInstance().getName(), Collections.emptyList(),
                null, 0, 0, null, null, false, false, false, false, false,
                emailLink, null, null);
        return Robolectric.buildActivity(Host.class,
                new Intent(app, Host.class).putExtra(ExtraConstants.FLOW_PARAMS, params)).setup().get();
    }

    @Test
    public void linkOpenedOnAnotherDeviceNamesTheProviderItWasToConnectAndContinuesHere() {
        Robolectric.setupContentProvider(com.firebase.ui.auth.data.client.AuthUiInitProvider.class,
                "com.zebra.mdna.dg.authuiinitprovider");
        Host host = host("https://example.com/?mode=signIn&oobCode=code&continueUrl="
                + android.net.Uri.encode("https://example.com/?ui_sid=1&ui_pid=google.com"));
        CrossDeviceLinkFragment fragment = CrossDeviceLinkFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        android.widget.TextView body = fragment.requireView().findViewById(R.id.email_sent_body);
        assertEquals(host.getString(R.string.fui_email_link_continue_sign_in_message_2, "Google"),
                body.getText().toString());
        fragment.completeButton.performClick();
        assertEquals(true, host.continuedHere);
    }

    @Test
    public void promptRefusesAnInvalidAddressAndShowsWhyTheLinkDidNotSignIn() {
        Host host = host("https://example.com/?mode=signIn&oobCode=code");
        LoginFragment fragment = LoginFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.inputField.setText("not an address");
        fragment.submitButton.performClick();
        assertNotNull(fragment.resultList.getError());
        assertNull(fragment.viewModel.getResult().getValue());

        fragment.inputField.setText("user@example.com");
        fragment.submitButton.performClick();
        assertEquals(ResultStatus.LOADING, fragment.viewModel.getResult().getValue().getStatus());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResultStatus.FAILURE, fragment.viewModel.getResult().getValue().getStatus());
        assertEquals(fragment.viewModel.getResult().getValue().getError().getMessage(),
                String.valueOf(fragment.resultList.getError()));
        assertNull(host.signedIn);
    }
}
