package app.util;

/** Changes to a list, as ActionSwitchMap numbers them for switch statements. */
public enum Action {
  ADD, REMOVE, UPDATE, MOVE, CLEAR
}
