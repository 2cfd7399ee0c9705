package app.util;

import android.view.View;

/** Fades a view in or out; its animators update {@link #fadedView}'s alpha. */
public class FadeController {
    public final View fadedView;

    public FadeController(View fadedView) {
        this.fadedView = fadedView;
    }
}
