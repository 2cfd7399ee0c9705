/*
 * Puts the KeyRegistry operations behind two switches, both on by default. When primaryEnabled is
 * false, containsKey returns false, put and remove do nothing, and findPendingKey returns null.
 * When secondaryEnabled is false, hasValue and isDefault return true without asking the registry.
 */
package app.util;

public final class SwitchableFilter extends KeyRegistry {
    public boolean primaryEnabled = true;
    public boolean secondaryEnabled = true;

    public void setSecondaryEnabled(boolean secondaryEnabled) {
        this.secondaryEnabled = secondaryEnabled;
    }

    @Override
    public boolean containsKey(String key) {
        if (this.primaryEnabled) {
            return super.containsKey(key);
        }
        return false;
    }

    @Override
    public boolean hasValue(String key) {
        if (this.secondaryEnabled) {
            return super.hasValue(key);
        }
        // A disabled secondary check answers true, while a disabled containsKey answers false.
        return true;
    }

    @Override
    public boolean isDefault(String key) {
        if (this.secondaryEnabled) {
            return super.isDefault(key);
        }
        return true;
    }

    @Override
    public void remove(String key) {
        if (this.primaryEnabled) {
            super.remove(key);
        }
    }

    @Override
    public void put(String key) {
        if (this.primaryEnabled) {
            super.put(key);
        }
    }

    public void setPrimaryEnabled(boolean primaryEnabled) {
        this.primaryEnabled = primaryEnabled;
    }

    @Override
    public String findPendingKey() {
        return this.primaryEnabled ? super.findPendingKey() : null;
    }
}
