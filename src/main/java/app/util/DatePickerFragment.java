/*
 * A dialog whose settings come from a builder through create and whose layout onCreateView builds
 * in code, with an empty frame under a generated id. onStart must follow onCreateView: it puts a
 * new selection fragment built from the settings and constraints into that frame, sets confirm's
 * enabled state and fills the header. The cancel, confirm and selection listeners are handed this
 * fragment, and the static accessors expose its fields to them.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.LinkedHashSet;

/**
 * A date picker dialog: a header with the selection, the fields to type the date(s) in, and
 * cancel / confirm buttons. Confirm is enabled once the selection is complete.
 */
public class DatePickerFragment<S> extends PickerDialog {
    /**
     * Kept in insertion order and free of duplicates; adding a listener already present changes
     * nothing and makes addOnPositiveButtonClickListener return false.
     */
    public final LinkedHashSet<PositiveButtonClickListener<? super S>> positiveButtonListeners =
            new LinkedHashSet<>();
    public final LinkedHashSet<View.OnClickListener> clickListeners = new LinkedHashSet<>();
    public InputModel<S> settings;
    public ConfigParcelable constraints;
    public int titleRes;
    public CharSequence titleText;
    public TextView headerText;
    public Button dialogButton;
    public BaseFragment<S> pickerFragment;
    public int containerId;

    /**
     * Copies the builder's fields across as they stand: source to settings, policy to constraints,
     * pageCount to titleRes, query to titleText and startIndex to themeResId. Nothing is checked
     * here.
     */
    public static <S> DatePickerFragment<S> create(RequestBuilder4<S> builder) {
        DatePickerFragment<S> fragment = new DatePickerFragment<>();
        fragment.settings = builder.source;
        fragment.constraints = builder.policy;
        fragment.titleRes = builder.pageCount;
        fragment.titleText = builder.query;
        fragment.themeResId = builder.startIndex;
        return fragment;
    }

    /** Today at midnight, UTC. */
    public static long currentMillis() {
        // The current time as canonicalDay turns it into a day value.
        return CalendarFactory.canonicalDay(System.currentTimeMillis());
    }

    /** Whether the screen is wide enough for the picker to lay its months out side by side. */
    public static boolean isWide(Context context) {
        // The test is >= 600 dp, so a screen exactly 600 dp wide counts as wide.
        return context.getResources().getConfiguration().screenWidthDp >= 600;
    }

    @SuppressWarnings("rawtypes")
    public static LinkedHashSet getPositiveButtonListeners(DatePickerFragment<?> f) {
        return f.positiveButtonListeners;
    }

    public static LinkedHashSet<View.OnClickListener> getClickListeners(DatePickerFragment<?> f) {
        return f.clickListeners;
    }

    public static Button getDialogButton(DatePickerFragment<?> f) {
        return f.dialogButton;
    }

    public static InputModel<?> getSettings(DatePickerFragment<?> f) {
        return f.settings;
    }

    /** Shows the current selection in the header. */
    public static void refresh(DatePickerFragment<?> f) {
        // Does nothing before onCreateView has made the header or while the fragment has no
        // context. settings must be non-null here, or the call throws.
        if (f.headerText != null && f.getContext() != null) {
            f.headerText.setText(f.settings.getSelectionDisplayString(f.getContext()));
        }
    }

    public boolean addOnPositiveButtonClickListener(PositiveButtonClickListener<? super S> listener) {
        return positiveButtonListeners.add(listener);
    }

    public S getSelection() {
        return settings.getSelection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        // titleText takes precedence over titleRes. A titleRes of 0 counts as no resource, and
        // then the title stays empty.
        if (titleText != null) {
            title.setText(titleText);
        } else if (titleRes != 0) {
            title.setText(titleRes);
        }
        root.addView(title);
        headerText = new TextView(context);
        root.addView(headerText);
        FrameLayout frame = new FrameLayout(context);
        // A new id on each view creation gives onStart's replace a container to target in this
        // view.
        containerId = View.generateViewId();
        frame.setId(containerId);
        root.addView(frame);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        // Both button listeners get this fragment and reach its fields through the static
        // accessors.
        cancel.setOnClickListener(new DismissClickListener2(this));
        dialogButton = new Button(context);
        dialogButton.setText(android.R.string.ok);
        dialogButton.setOnClickListener(new DialogConfirmListener(this));
        buttons.addView(cancel);
        buttons.addView(dialogButton);
        root.addView(buttons);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new selection fragment is built on every start, so it always reflects the current
        // settings and constraints.
        pickerFragment = SelectionFragment.newInstance(settings, constraints);
        pickerFragment.addOnSelectionChangedListener(new ActionBarDrawerHelper(this));
        // commitNow applies the replace synchronously, so the child is attached before the button
        // state and header are set below.
        getChildFragmentManager().beginTransaction().replace(containerId, pickerFragment).commitNow();
        // The initial enabled state follows whether the settings already hold a complete
        // selection.
        dialogButton.setEnabled(settings.isComplete());
        refresh(this);
    }
}
