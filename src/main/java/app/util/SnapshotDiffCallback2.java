/*
 * Lets DiffUtil compare Firebase DataSnapshot rows. Identity is the snapshot key, and content is
 * compared by parsing both snapshots with the given SnapshotParser and calling equals on the
 * results.
 */
package app.util;

import androidx.recyclerview.widget.DiffUtil;

import com.google.firebase.database.DataSnapshot;

public class SnapshotDiffCallback2<T> extends DiffUtil.ItemCallback<DataSnapshot> {

  public final SnapshotParser<T> keyExtractor;

  public SnapshotDiffCallback2(SnapshotParser<T> keyExtractor) {
    this.keyExtractor = keyExtractor;
  }

  @Override
  public boolean areItemsTheSame(DataSnapshot oldItem, DataSnapshot newItem) {
    String oldKey = oldItem.getKey();
    String newKey = newItem.getKey();
    // Two snapshots count as the same row when their keys match, even if their data differs.
    return oldKey.equals(newKey);
  }

  @Override
  public boolean areContentsTheSame(DataSnapshot oldItem,
      DataSnapshot newItem) {
    // Both snapshots are parsed on every comparison, so T needs an equals that compares field
    // values; otherwise every row reports changed content.
    T oldT = keyExtractor.parse(oldItem);
    T newT = keyExtractor.parse(newItem);
    return oldT.equals(newT);
  }
}
