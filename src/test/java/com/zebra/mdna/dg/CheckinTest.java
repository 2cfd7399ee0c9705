package com.zebra.mdna.dg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.util.ContentProviderReader;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

/** J19: a user's check-out on the device's sign-in provider reaches the tracking service's device report. */
@RunWith(RobolectricTestRunner.class)
public class CheckinTest {

    /** The provider's stored login answer: one row, the answer's JSON in its first column. */
    static class LoginAnswer extends BaseCursor {
        private final String json;

        LoginAnswer(String json) {
            this.json = json;
        }

        @Override
        public boolean moveToFirst() {
            return true;
        }

        @Override
        public String getString(int column) {
            return json;
        }

        @Override
        public void close() {
        }
    }

    @Test
    public void aCheckOutOnTheSignInProviderIsReported() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.clearInstancesForTest();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)); // the battery state, always there
        TrackingService service = Robolectric.buildService(TrackingService.class).create().get();
        // The backend is configured after the service's start: its device sign-in and presence stay out of this test
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("checkin").build());

        // A server login answer without a user's token: the user checked out
        shadowOf(app.getContentResolver()).setCursor(ContentProviderReader.URI,
                new LoginAnswer("{\"status\":\"ok\",\"message\":\"\",\"code\":0,\"userData\":{\"userId\":\"ann\"}}"));
        app.getContentResolver().notifyChange(ContentProviderReader.URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, service.deviceInfo.get("checkedIn"));
    }
}
