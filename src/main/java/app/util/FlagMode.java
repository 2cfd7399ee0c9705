package app.util;

/** How FlagSet2's active flag stands: active, or active and pinned. */
public enum FlagMode {
  ACTIVE,
  PINNED
}
