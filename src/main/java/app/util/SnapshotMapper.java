/*
 * Declares no members of its own; implementers supply whatever SnapshotParser requires for result
 * type T.
 */
package app.util;

import com.google.firebase.database.DataSnapshot;

public interface SnapshotMapper<T> extends SnapshotParser<T> {
}
