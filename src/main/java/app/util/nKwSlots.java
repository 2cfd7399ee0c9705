package app.util;

/** Slots holder of a {@link KeyValueStore}; the store keeps one and no file reads it. */
public class nKwSlots {
}
