/*
 * Forwards both callbacks to every listener registered on the fragment, in the list's iteration
 * order, passing the selection on unchanged.
 */
package app.util;

/** Passes a selection fragment's selection changes on to the fragment's listeners. */
public class ClickListener<S> extends ValueCallback<S> {
    public final SelectionFragment<S> fragment;

    public ClickListener(SelectionFragment<S> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(S selection) {
        // The fragment's list is read on each call, so listeners added later also receive later
        // selections.
        for (ValueCallback<S> listener : fragment.onSelectionChangedListeners) {
            listener.onResult(selection);
        }
    }

    @Override
    public void onStart() {
        for (ValueCallback<S> listener : fragment.onSelectionChangedListeners) {
            listener.onStart();
        }
    }
}
