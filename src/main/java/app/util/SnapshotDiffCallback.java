/*
 * Tells DiffUtil how to compare Firestore document snapshots. Two snapshots are the same item when
 * their document IDs match.
 */
package app.util;

import androidx.recyclerview.widget.DiffUtil;

import com.google.firebase.firestore.DocumentSnapshot;

public class SnapshotDiffCallback<T> extends DiffUtil.ItemCallback<DocumentSnapshot> {
    public final DocumentConverter<T> converter;

    public SnapshotDiffCallback(DocumentConverter<T> converter) {
        this.converter = converter;
    }

    @Override
    public boolean areItemsTheSame(DocumentSnapshot oldItem, DocumentSnapshot newItem) {
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(DocumentSnapshot oldItem, DocumentSnapshot newItem) {
        // Both snapshots are converted on every comparison, so equals on the converted T values
        // decides whether contents match.
        return this.converter.transform(oldItem).equals(this.converter.transform(newItem));
    }
}
