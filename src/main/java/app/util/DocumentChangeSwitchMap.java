/*
 * Maps each Firestore DocumentChange.Type ordinal to a fixed case number, ADDED 1, MODIFIED 2,
 * REMOVED 3, for switches over change types; an ordinal with no entry stays 0.
 */
package app.util;

import com.google.firebase.firestore.DocumentChange;

public class DocumentChangeSwitchMap {
    public static final int[] $SwitchMap$com$google$firebase$firestore$DocumentChange$Type = new int[DocumentChange.Type.values().length];

    static {
        // Each assignment catches NoSuchFieldError, so an enum lacking one of these constants
        // still lets the class load.
        try {
            $SwitchMap$com$google$firebase$firestore$DocumentChange$Type[DocumentChange.Type.ADDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$firestore$DocumentChange$Type[DocumentChange.Type.MODIFIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$firestore$DocumentChange$Type[DocumentChange.Type.REMOVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
