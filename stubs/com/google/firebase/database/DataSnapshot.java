// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database is not served): the value
// at a location of the in-memory tree at the time of a read or an event.
package com.google.firebase.database;

import com.google.firebase.standin.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference reference;
    final Object value;

    DataSnapshot(DatabaseReference reference, Object value) {
        this.reference = reference;
        this.value = value;
    }

    public String getKey() {
        return reference.getKey();
    }

    public DatabaseReference getRef() {
        return reference;
    }

    public boolean exists() {
        return value != null;
    }

    /** A copy of the value: a Map for a location with children, else a String, Boolean, Long or Double. */
    public Object getValue() {
        return ObjectMapper.normalize(value);
    }

    public <T> T getValue(Class<T> valueType) {
        return ObjectMapper.convert(ObjectMapper.normalize(value), valueType);
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            List<String> keys = new ArrayList<>(((Map<String, ?>) value).keySet());
            keys.sort(Query.KEY_ORDER);
            for (String key : keys) {
                children.add(new DataSnapshot(reference.child(key), ((Map<?, ?>) value).get(key)));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
