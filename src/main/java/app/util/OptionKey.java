package app.util;

/** The key of a custom option a subchannel is created with. */
public final class OptionKey<T> {
}
