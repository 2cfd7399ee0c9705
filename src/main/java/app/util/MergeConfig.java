package app.util;

/** The setup a {@link MergerBase} is made with; no merger of the code reads anything of it yet. */
public class MergeConfig {
}
