/*
 * Pairs two names, where the one-argument constructor uses the same name for both; describe
 * returns the primary name.
 */
package app.util;

public final class TypedName extends DescribableBase {

    public final String primary;
    public final String secondary;

    public TypedName(String name) {
        this(name, name);
    }

    public TypedName(String primary, String secondary) {
        // Every instance passes the same DEFAULT_CODE to the base class.
        super(Constants3.DEFAULT_CODE);
        this.primary = primary;
        this.secondary = secondary;
    }

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }

    @Override
    public String describe() {
        return primary;
    }

}
