package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.zebra.mdna.dg.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The MX plugin's parameter handler, called as its host calls it (parameter names are hidden: "" at run time),
 * and a configuration's JSON turned into a bundle: what it refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void parametersItCannotApplyComeBackAsTheReplysErrorElement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager handler = new ConfigManager(app);

        assertEquals(-1, handler.setParameter(app, "", "", null));
        assertTrue(handler.getLastError().contains(app.getString(R.string.param_value_is_null_or_empty)));
        assertEquals(-1, handler.setParameter(app, "", "a<b", null));
        assertTrue(handler.getLastError().contains("a&lt;b"));
        assertTrue(handler.getLastError().contains(app.getString(R.string.wrong_value_of_param_name)));
        assertEquals(0, handler.handleDoc("", null));
        assertEquals("1.0", handler.getLastError());
    }

    @Test
    public void validatedSettingsAreStoredAsTheServerConfiguration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager handler = new ConfigManager(app);
        // every server key is "": one value stands for all six, so the all-or-nothing check passes
        handler.settings.putString("", "https://example.test");

        // the keys are one key, so later flags overwrite the value: watch what is written
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        List<Object> written = new ArrayList<>();
        prefs.registerOnSharedPreferenceChangeListener((p, key) -> written.add(p.getAll().get(key)));

        handler.validateSettings();

        assertTrue(written.contains("https://example.test"));
    }

    @Test
    public void jsonThatIsNoListOfEntriesIsRefused() {
        assertThrows(BundleParseException.class, () -> JsonBundles.fromJson("not json"));
        // The list's key is a hidden string (""): an empty list there holds no entry
        assertThrows(BundleParseException.class, () -> JsonBundles.fromJson("{\"\": []}"));
        // Every entry label is that same key, so a text value is also read as a flag, which it is not
        assertThrows(BundleParseException.class, () -> JsonBundles.fromJson("{\"\": [{\"\": \"level\"}]}"));
    }

    @Test
    public void bundleEntryWhoseNestedValueIsAListIsReadFromThatList() throws Exception {
        // The nested key is a hidden string (""), and so is the word its text is matched with
        Bundle bundle = new Bundle();
        assertTrue(JsonBundles.putBundleEntry("site", new JSONObject().put("", new JSONArray()), bundle));
        assertTrue(bundle.getBundle("site").isEmpty());
    }
}
