package app.util;

/** One address group reported by a name resolver (see {@link BatchInfo}). */
public interface BatchEntry {
}
