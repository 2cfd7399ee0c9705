package app.util;

import com.google.android.material.navigation.NavigationBarPresenter;

/** The presenter that keeps a {@link BottomNavBar}'s menu view in step with its menu (the library's). */
public class BottomNavPresenter extends NavigationBarPresenter {
}
