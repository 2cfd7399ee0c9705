package app.util;

/** One group of addresses in a {@link ChangeSet}. */
public interface ChangeEntry {
}
