/*
 * Watches one child location in Firebase Realtime Database and keeps its SnapshotArray owner up to
 * date. On each value it works out the child's current position from its key, replaces, inserts or
 * removes the snapshot there, and reports the change through the owner. It then clears the key
 * from the owner's pending set, and once that set is empty it tells the owner that loading is
 * finished. Errors go straight to the owner.
 */
package app.util;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class ChildListener implements ValueEventListener {
    public final SnapshotArray owner;

    /**
     * Not final: onDataChange overwrites it with the position that resolveIndex returns for the
     * key.
     */
    public int index;

    public ChildListener(SnapshotArray owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        String key = dataSnapshot.getKey();
        // The position is resolved again before any edit, so the set, add or remove below targets
        // the slot this key now belongs at.
        this.index = SnapshotArray.resolveIndex(this.owner, this.index, key);
        // A non-null value means the child exists. It replaces the snapshot if the slot already
        // holds this key; otherwise it is inserted there, which shifts later snapshots one place
        // right.
        if (dataSnapshot.getValue() != null) {
            if (SnapshotArray.isKeyAt(this.owner, key, this.index)) {
                SnapshotArray.getSnapshots(this.owner).set(this.index, dataSnapshot);
                SnapshotArray.dispatchChanged(this.owner, ChildEventQuery.CHANGED, dataSnapshot, this.index, -1);
            } else {
                SnapshotArray.getSnapshots(this.owner).add(this.index, dataSnapshot);
                SnapshotArray.dispatchAdded(this.owner, ChildEventQuery.ADDED, dataSnapshot, this.index, -1);
            }
        } else if (SnapshotArray.isKeyAt(this.owner, key, this.index)) {
            SnapshotArray.getSnapshots(this.owner).remove(this.index);
            SnapshotArray.dispatchRemoved(this.owner, ChildEventQuery.REMOVED, dataSnapshot, this.index, -1);
        } else {
            // A null value with no matching entry leaves nothing to remove, so only a warning is
            // logged, with the snapshot's reference appended to the message.
            StringBuilder builder = new StringBuilder();
            short messageSeed = (short) (SeedSource.seed() ^ 0xffffae6f);
            int[] messageChars = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int charVal = messageCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(charVal);
                int encoded = category.encodeValue(charVal);
                short[] keys = XorKeyTable.keys;
                messageChars[messageLength] = category.decodeValue((keys[messageLength % keys.length] ^ (messageSeed + messageSeed + messageLength)) + encoded);
                messageLength++;
            }
            String message = builder.append(new String(messageChars, 0, messageLength)).append(dataSnapshot.getRef()).toString();
            short tagSeed = (short) (SeedProvider.seed() ^ 0xffffe05c);
            int[] tagChars = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int charVal = tagCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(charVal);
                tagChars[tagLength] = category.decodeValue(tagSeed + tagSeed + tagSeed + tagLength + category.encodeValue(charVal));
                tagLength++;
            }
            Log.w(new String(tagChars, 0, tagLength), message);
        }
        // Runs after every branch, including the warning, so loading still finishes when a child
        // could not be matched.
        SnapshotArray.getPendingKeys(this.owner).remove(key);
        if (SnapshotArray.getPendingKeys(this.owner).isEmpty()) {
            SnapshotArray.finishLoading(this.owner);
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        SnapshotArray.dispatchError(this.owner, databaseError);
    }
}
