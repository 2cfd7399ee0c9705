package app.util;

/** The options of a selection list. */
public interface OptionList {
}
