package app.util;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zebra.mdna.dg.SiteListActivity;

/** The site list's search field: the keyboard goes away when the field loses the focus. */
public class SiteFocusListener implements View.OnFocusChangeListener {
    public final SiteListActivity activity;

    public SiteFocusListener(SiteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            activity.getSystemService(InputMethodManager.class).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
