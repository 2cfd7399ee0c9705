package app.util;

import com.firebase.ui.auth.ui.ProgressView;

/** A sign-in fragment that shows and hides its progress, as the activities hosting it do. */
public interface FragmentCallbacks extends ProgressView {
}
