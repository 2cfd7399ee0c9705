/*
 * Supplies a name by reading the holder's current profile each time get is called.
 */
package app.util;

public class NameSupplier implements Factory<String> {
    public final ProfileSource holder;

    public NameSupplier(ProfileSource profileSource) {
        this.holder = profileSource;
    }

    @Override
    public String get() {
        return this.holder.profile.getName();
    }
}
