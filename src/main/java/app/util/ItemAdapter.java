package app.util;

import com.google.android.material.appbar.AppBarLayout;

/** Behavior of a scrolling header inside a coordinator layout. */
public abstract class ItemAdapter<T extends AppBarLayout> extends AppBarLayout.Behavior {
}
