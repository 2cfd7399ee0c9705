package app.util;

/** The two kinds SwitchKindOrdinalMap numbers for switch statements. */
public enum SwitchKind {
  PRIMARY, SECONDARY
}
