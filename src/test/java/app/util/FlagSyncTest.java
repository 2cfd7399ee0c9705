/*
 * Checks that FlagSync, listening to its Firestore document, keeps its static enabled flag false
 * when the document lacks the flag field. A fresh FirebaseApp must be set up before FlagSync is
 * created, listening starts before the write, and idling the main looper delivers the snapshot.
 */
package app.util;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** The per-device flag follows its Firestore document. */
@RunWith(RobolectricTestRunner.class)
public class FlagSyncTest {

    @Test
    public void aDocumentWithoutTheFlagLeavesItOff() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears any FirebaseApp left by other tests so the default app can be registered again
        // with these options.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("key").setProjectId("project").build());
        FlagSync flag = new FlagSync();
        flag.startListening();
        // Writes a document that holds only an unrelated field.
        flag.docRef.set(Collections.singletonMap("note", "no flag here"));
        ShadowLooper.idleMainLooper();
        assertFalse(FlagSync.enabled);
        // Stops the listener so it does not outlive the test.
        flag.stopListening();
    }
}
