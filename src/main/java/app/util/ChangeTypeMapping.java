/*
 * Maps each Firestore DocumentChange.Type ordinal to a switch case number: ADDED to 1, REMOVED to
 * 2 and MODIFIED to 3. The array is sized from the enum, so ordinals index it directly.
 */
package app.util;

import com.google.firebase.firestore.DocumentChange;

// Lookup table from document change types to switch case indices.
public class ChangeTypeMapping {
    public static final int[] $SwitchMap$com$google$firebase$firestore$DocumentChange$Type = new int[DocumentChange.Type.values().length];

    static {
        // A constant absent at run time throws NoSuchFieldError, which is swallowed so that its
        // slot stays 0.
        try {
            $SwitchMap$com$google$firebase$firestore$DocumentChange$Type[DocumentChange.Type.ADDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$firestore$DocumentChange$Type[DocumentChange.Type.REMOVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$firestore$DocumentChange$Type[DocumentChange.Type.MODIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
