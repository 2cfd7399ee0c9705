package app.util;

/** The kinds that EnumOrdinalMap numbers for switch statements. */
public enum Kind {
  ALPHA, BETA, GAMMA, DELTA
}
