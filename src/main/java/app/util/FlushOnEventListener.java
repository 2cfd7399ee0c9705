/*
 * Writer2 callback that flushes the target of the EntryState it is handed on each onFlush.
 */
package app.util;

public class FlushOnEventListener implements Writer2
{
    public final EventRegistry registry;
    
    public FlushOnEventListener(final EventRegistry registry) {
        this.registry = registry;
    }
    
    @Override
    public void onFlush(final EntryState entryState) {
        entryState.target.flush();
    }
}
