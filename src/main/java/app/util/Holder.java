package app.util;

/** The value a {@link LabelAttachListener} sets on a cache spec (its reference strength); the spec only holds it. */
public interface Holder {
}
