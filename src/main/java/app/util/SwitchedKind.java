package app.util;

/** The two kinds EnumSwitchMap6 numbers for switch statements. */
public enum SwitchedKind {
  PRIMARY, SECONDARY
}
