package app.util;

import androidx.fragment.app.Fragment;
import java.util.LinkedHashSet;

/** A fragment that edits a date selection and tells its listeners when the selection changes. */
public abstract class BaseFragment<S> extends Fragment {
    public final LinkedHashSet<ValueCallback<S>> onSelectionChangedListeners = new LinkedHashSet<>();

    public boolean addOnSelectionChangedListener(ValueCallback<S> listener) {
        return onSelectionChangedListeners.add(listener);
    }

    public void clearOnSelectionChangedListeners() {
        onSelectionChangedListeners.clear();
    }

    public abstract InputModel<S> getInputModel();
}
