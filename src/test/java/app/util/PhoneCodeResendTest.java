package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.firebase.ui.auth.util.ExtraConstants;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneCodeResendTest {

    @Test
    public void resendIsOfferedAfterTheCountdownAndAsksForTheCodeAgain() {
        Application app = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("phone").build());
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SharedViewModel model = new ViewModelProvider(activity).get(SharedViewModel.class);
        model.init(new AuthConfig(FirebaseApp.getInstance().getName(), Collections.emptyList(),
                null, null, null, false, false));
        CodeVerifyFragment fragment = new CodeVerifyFragment();
        Bundle args = new Bundle();
        args.putString(ExtraConstants.PHONE, "+15555550100");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View resend = fragment.requireView().findViewById(com.zebra.mdna.dg.R.id.resend_code);
        android.widget.TextView ticker = fragment.requireView().findViewById(com.zebra.mdna.dg.R.id.ticker);
        assertEquals(View.GONE, resend.getVisibility());
        assertEquals("Resend code in 0:15", ticker.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals("Resend code in 0:07", ticker.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(View.VISIBLE, resend.getVisibility());
        assertEquals(View.GONE, ticker.getVisibility());

        resend.performClick();
        assertEquals(ResultStatus.LOADING, model.getResult().getValue().getStatus());
        assertEquals(View.GONE, resend.getVisibility());
        assertEquals("Resend code in 0:15", ticker.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResultStatus.FAILURE, model.getResult().getValue().getStatus());
    }
}
