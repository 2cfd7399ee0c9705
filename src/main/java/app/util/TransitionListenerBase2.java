package app.util;

import androidx.transition.TransitionListenerAdapter;

/** A listener of an AndroidX transition that reacts only to the events it overrides. */
public abstract class TransitionListenerBase2 extends TransitionListenerAdapter {
}
