package app.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

/**
 * Snapshot list over {@link DataSnapshot}s that wraps the given parser.
 *
 * @param <T> The class type to which snapshots should be converted.
 */
public abstract class DatabaseOperation<T> extends
    ObservableSnapshotList<DataSnapshot, DatabaseError, DataListener, T> {

  /**
   * @param parser the parser that is wrapped for this list.
   */
  public DatabaseOperation(SnapshotParser<T> parser) {
    super(new SnapshotKeyLoader<>(parser));
  }
}
