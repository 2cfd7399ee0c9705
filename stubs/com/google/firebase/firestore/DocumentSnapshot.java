// Stand-in for Cloud Firestore's DocumentSnapshot (firebase-firestore is not served): the fields of one
// document of the in-memory store at the time of a read or an event.
package com.google.firebase.firestore;

import com.google.firebase.standin.ObjectMapper;

import java.util.Map;

public class DocumentSnapshot {
    final DocumentReference reference;
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }


    public boolean exists() {
        return data != null;
    }

    /** A copy of the fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.cast(ObjectMapper.normalize(data));
    }

    public boolean contains(String field) {
        return field(field) != null;
    }

    /** The value of a field; "a.b" names the field b of the map in field a. */
    public Object get(String field) {
        return ObjectMapper.normalize(field(field));
    }

    public String getString(String field) {
        return (String) field(field);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : ObjectMapper.convert(data, valueType);
    }

    public SnapshotMetadata getMetadata() {
        return SnapshotMetadata.SERVER;
    }

    Object field(String field) {
        if (FieldPath.DOCUMENT_ID.equals(field)) {
            return getId();
        }
        Object value = data;
        for (String name : field.split("\\.", -1)) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
        }
        return value;
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}";
    }
}
