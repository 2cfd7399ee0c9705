package app.util;

/** Kinds of message, as EnumSwitchMap2 numbers them for switch statements. */
public enum MessageKind {
  TEXT, DATA, CONTROL
}
