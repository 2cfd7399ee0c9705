package app.util;

import com.google.firebase.firestore.DocumentSnapshot;

/**
 * A generic object converter which can convert various generic object types.
 */
public interface DocumentConverter<T> extends Transformer3<DocumentSnapshot, T> {}
