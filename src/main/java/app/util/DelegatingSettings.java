/*
 * KeyValueStore2 that forwards every call to the fallback store, with two exceptions. isEnabled
 * always returns true. resolve goes to overrideDelegate when one is set and to the fallback
 * otherwise. The override can be swapped at any time through setOverrideDelegate, and setting it
 * back to null restores fallback resolution. Only resolve ever consults the override; containsKey,
 * getValue and the rest keep asking the fallback.
 */
package app.util;

public class DelegatingSettings implements KeyValueStore2 {
    /**
     * Must not be null: every forwarded call dereferences it.
     */
    public KeyValueStore2 fallback;
    /**
     * Null until set; while null, resolve uses the fallback.
     */
    public StringKeys overrideDelegate;
    public final FieldDescriptor2 settings;

    public DelegatingSettings(FieldDescriptor2 settings2, KeyValueStore2 fallback2) {
        this.settings = settings2;
        this.fallback = fallback2;
    }

    public void setOverrideDelegate(StringKeys overrideDelegate2) {
        this.overrideDelegate = overrideDelegate2;
    }

    @Override // app.util.KeyValueStore2
    public boolean isEnabled() {
        return true;
    }

    @Override // app.util.KeyValueStore2
    public boolean containsKey(String key) {
        return this.fallback.containsKey(key);
    }

    @Override // app.util.KeyValueStore2
    public boolean isEmpty() {
        return this.fallback.isEmpty();
    }

    @Override // app.util.KeyValueStore2
    public boolean isClosed() {
        return this.fallback.isClosed();
    }

    @Override // app.util.KeyValueStore2
    public boolean hasValue(String key) {
        return this.fallback.hasValue(key);
    }

    @Override // app.util.KeyValueStore2
    public boolean isDefault(String key) {
        return this.fallback.isDefault(key);
    }

    @Override // app.util.KeyValueStore2
    public void remove(String key) {
        this.fallback.remove(key);
    }

    @Override // app.util.KeyValueStore2
    public String getValue(String key) {
        return this.fallback.getValue(key);
    }

    @Override // app.util.KeyValueStore2
    public void put(String value) {
        this.fallback.put(value);
    }

    @Override // app.util.KeyValueStore2
    public boolean isLoaded() {
        return this.fallback.isLoaded();
    }

    @Override // app.util.KeyValueStore2
    public String resolve(String key) {
        // Reads the field once into a local, so the null check and the call see the same object
        // even if the override is replaced in between.
        StringKeys stringKeys = this.overrideDelegate;
        if (stringKeys == null) {
            return this.fallback.resolve(key);
        }
        // With an override set, resolve("k") returns overrideDelegate.valueOf("k") and the
        // fallback is never asked, even if the fallback holds "k".
        return stringKeys.valueOf(key);
    }
}
