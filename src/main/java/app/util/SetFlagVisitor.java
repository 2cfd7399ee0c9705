/*
 * Visitor that sets the enabled state of each visited entry's target to the flag given at
 * construction. visit does not read the stored EventRegistry.
 */
package app.util;

public class SetFlagVisitor implements Writer2 {
    public final EventRegistry target;
    public final boolean enabled;

    public SetFlagVisitor(EventRegistry eventRegistry, boolean flag) {
        target = eventRegistry;
        enabled = flag;
    }

    @Override
    public void visit(EntryState entry) {
        entry.target.setEnabled(enabled);
    }
}
