package app.util;

import android.view.View;

/** Choosing another country clears the phone number field's error. */
public class CountryClickListener implements View.OnClickListener {
    public final PhoneEntryFragment owner;

    public CountryClickListener(PhoneEntryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PhoneEntryFragment.getMessageView(owner).setError(null);
    }
}
