/*
 * Forwards the done action to PhoneEntryFragment.submit, passing the fragment given at
 * construction.
 */
package app.util;

public class DoneListener implements OnDoneListener {
    public final PhoneEntryFragment owner;

    public DoneListener(PhoneEntryFragment owner) {
        this.owner = owner;
    }

    @Override // app.util.OnDoneListener
    public void onDonePressed() {
        PhoneEntryFragment.submit(this.owner);
    }
}
