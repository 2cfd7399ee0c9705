/*
 * Keeps two parallel lists that pair option Bundles with media browser callbacks, where index i in
 * one list matches index i in the other. Bundles are compared with
 * MediaBrowserCompatUtils.areSameOptions, so lookups and replacements are linear scans, and two
 * Bundles with the same options share one slot.
 */
package app.util;

import android.os.Bundle;

import androidx.media.MediaBrowserCompatUtils;

import java.util.ArrayList;
import java.util.List;

public class OptionsValueStore {
    public final List<Bundle> options = new ArrayList();
    public final List<MediaBrowserCallbackBase> values = new ArrayList();

    public boolean isEmpty() {
        return this.values.isEmpty();
    }

    public List<Bundle> getOptions() {
        return this.options;
    }

    public List<MediaBrowserCallbackBase> getValues() {
        return this.values;
    }

    public MediaBrowserCallbackBase findValue(Bundle bundle) {
        for (int i = 0; i < this.options.size(); i++) {
            if (MediaBrowserCompatUtils.areSameOptions(this.options.get(i), bundle)) {
                return this.values.get(i);
            }
        }
        return null;
    }

    public void putValue(Bundle bundle, MediaBrowserCallbackBase mediaBrowserCallbackBase) {
        for (int i = 0; i < this.options.size(); i++) {
            if (MediaBrowserCompatUtils.areSameOptions(this.options.get(i), bundle)) {
                // A match replaces the callback but keeps the bundle that was stored first.
                this.values.set(i, mediaBrowserCallbackBase);
                return;
            }
        }
        // Both lists grow together so their indexes stay aligned, and since getOptions and
        // getValues expose the live lists, callers must keep that pairing as well.
        this.values.add(mediaBrowserCallbackBase);
        this.options.add(bundle);
    }
}
