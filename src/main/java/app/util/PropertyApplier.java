/*
 * Applies a fixed name: applyTo sets the entry state's target name to the value given at
 * construction.
 */
package app.util;

public class PropertyApplier implements Writer2 {
    public final EventRegistry sink;
    public final String value;

    public PropertyApplier(final EventRegistry sink, final String value) {
        this.sink = sink;
        this.value = value;
    }

    @Override
    public void applyTo(final EntryState entryState) {
        entryState.target.setName(this.value);
    }
}
