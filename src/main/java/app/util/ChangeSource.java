package app.util;

/** Where a {@link ChangeSet} came from (the policy that produced it). */
public interface ChangeSource {
}
