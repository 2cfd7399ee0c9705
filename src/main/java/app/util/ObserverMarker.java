package app.util;

/** Marks the LiveDataObserver constructor that FirestoreQueryBuilder uses (passed as null). */
public interface ObserverMarker {
}
