/*
 * Writer2 callback that, when it receives an EntryState, sets the format of that state's target to
 * the NamedRegistry it was built with.
 */
package app.util;

public class ObserverBinding implements Writer2 {
    public final EventRegistry binding;
    public final NamedRegistry target;

    public ObserverBinding(EventRegistry binding, NamedRegistry target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void accept(EntryState channel) {
        channel.target.setFormat(this.target);
    }
}
