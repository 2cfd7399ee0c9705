package app.util;

/** The secondary animation of a shared-axis transition: fade through. */
public class DefaultStrategy extends DefaultAnimatorFactory {
}
