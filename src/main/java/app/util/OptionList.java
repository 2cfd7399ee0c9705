package app.util;

/** The options of a built message. */
public interface OptionList {
}
