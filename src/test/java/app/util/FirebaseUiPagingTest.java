/*
 * Loads pages from a Firestore query and from a Realtime Database reference through the two
 * PageKeyedDataSource implementations, and checks the e-mail form validators. Callbacks from the
 * sources go through record, which keeps the item keys or ids of the last page delivered and the
 * key for the next one. After each load and main-looper idle, the test reads page and nextKey. The
 * sources' state LiveData is checked as the pages run out.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import androidx.paging.PageKeyedDataSource;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Source;
import com.zebra.mdna.dg.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FirebaseUiPagingTest {
    /**
     * Both hold only the most recent callback's data, and each record call replaces them.
     */
    private final List<String> page = new ArrayList<>();
    private final Object[] nextKey = new Object[1];

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Creates the default app only if none exists, since other test classes in the process may
        // have done so already.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("paging").build());
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <K, V> PageKeyedDataSource.LoadInitialCallback<K, V> initialCallback() {
        return new PageKeyedDataSource.LoadInitialCallback<K, V>() {
            @Override
            public void onResult(List<V> data, int position, int totalCount, K previous, K next) {
                // The positioned form drops the position and total count and is handled like the
                // plain form.
                onResult(data, previous, next);
            }

            @Override
            public void onResult(List<V> data, K previous, K next) {
                record(data, next);
            }
        };
    }

    private <K, V> PageKeyedDataSource.LoadCallback<K, V> callback() {
        return new PageKeyedDataSource.LoadCallback<K, V>() {
            @Override
            public void onResult(List<V> data, K next) {
                record(data, next);
            }
        };
    }

    private void record(List<?> data, Object next) {
        page.clear();
        for (Object item : data) {
            // Database items are named by key and Firestore items by document id; any other item
            // type would fail the cast.
            page.add(item instanceof DataSnapshot ? ((DataSnapshot) item).getKey() : ((DocumentSnapshot) item).getId());
        }
        nextKey[0] = next;
    }

    @Test
    public void firestorePagesFollowEachOtherUntilTheQueryIsExhausted() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Five documents with n from 1 to 5, so ascending order puts d1 first; the writes land
        // only after idling.
        for (int i = 1; i <= 5; i++) {
            db.collection("items").document("d" + i).set(Collections.singletonMap("n", i));
        }
        idle();
        FirestorePageSource source = new FirestorePageSource(
                db.collection("items").orderBy("n", Query.Direction.ASCENDING), Source.DEFAULT);
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(2, false), initialCallback());
        idle();
        assertEquals(List.of("d1", "d2"), page);
        assertEquals(ResultState.LOADED, source.getState().getValue());
        // The next key of a Firestore page is a LoadResult, cast back from the recorded object.
        source.loadAfter(new PageKeyedDataSource.LoadParams<>((LoadResult) nextKey[0], 2), callback());
        idle();
        assertEquals(List.of("d3", "d4"), page);
        source.loadAfter(new PageKeyedDataSource.LoadParams<>((LoadResult) nextKey[0], 2), callback());
        idle();
        assertEquals(List.of("d5"), page);
        // With all five documents read, the next load returns nothing and the state switches to
        // FINISHED.
        source.loadAfter(new PageKeyedDataSource.LoadParams<>((LoadResult) nextKey[0], 2), callback());
        idle();
        assertTrue(page.isEmpty());
        assertEquals(ResultState.FINISHED, source.getState().getValue());
    }

    @Test
    public void databasePagesStartAfterTheLastKeyOfThePreviousPage() {
        // Keys a to e, each holding its upper-case form, written before the source exists.
        for (String key : List.of("a", "b", "c", "d", "e")) {
            FirebaseDatabase.getInstance().getReference("posts").child(key).setValue(key.toUpperCase());
        }
        idle();
        FirebasePageDataSource source = new FirebasePageDataSource(FirebaseDatabase.getInstance().getReference("posts"));
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(2, false), initialCallback());
        idle();
        // The first page of two is a and b, and its next key is the last key shown, b.
        assertEquals(List.of("a", "b"), page);
        assertEquals("b", nextKey[0]);
        assertEquals(LoadState.LOADED, source.getState().getValue());
        // Starting after b gives c and d without repeating b.
        source.loadAfter(new PageKeyedDataSource.LoadParams<>("b", 2), callback());
        idle();
        assertEquals(List.of("c", "d"), page);
        assertEquals("d", nextKey[0]);
        // After e there is nothing left: the page is empty, the next key is null and the state is
        // EMPTY.
        source.loadAfter(new PageKeyedDataSource.LoadParams<>("e", 2), callback());
        idle();
        assertTrue(page.isEmpty());
        assertNull(nextKey[0]);
        assertEquals(LoadState.EMPTY, source.getState().getValue());
    }

    @Test
    public void emailValidatorRefusesEmptyAndMalformedAddresses() {
        // The field is built on a Material Components theme, and each validator puts its message
        // into the field's error.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        FormFieldView field = new FormFieldView(context);
        EmailValidator validator = new EmailValidator(field);
        assertFalse(validator.validate(""));
        assertEquals(context.getString(R.string.fui_missing_email_address), String.valueOf(field.getError()));
        // An address missing its domain gets the invalid message rather than the missing one.
        assertFalse(validator.validate("someone@"));
        assertEquals(context.getString(R.string.fui_invalid_email_address), String.valueOf(field.getError()));
        assertTrue(validator.validate("someone@example.com"));
        // RequiredTextRule shows the message it was given when the text is empty.
        assertFalse(new RequiredTextRule(field, "needed").validate(""));
        assertEquals("needed", String.valueOf(field.getError()));
    }
}
