/*
 * KeyValueStore2 that stores nothing. put and remove do nothing, the lookup checks report false,
 * and resolve returns null, while isEnabled and isClosed report true.
 */
package app.util;

public class NoOpCallbacks implements KeyValueStore2 {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean containsKey(String s) {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean hasValue(String s) {
        return false;
    }

    @Override
    public boolean isDefault(String s) {
        return false;
    }

    @Override
    public void remove(String s) {

    }

    /**
     * Returns the interned key itself in place of a stored value; a null key throws
     * NullPointerException.
     */
    @Override
    public String getValue(String s) {
        return s.intern();
    }

    @Override
    public void put(String s) {

    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public String resolve(String s) {
        return null;
    }

    @Override
    public boolean isClosed() {
        return true;
    }
}
