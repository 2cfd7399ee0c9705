// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served): one
// location of the in-memory tree (see FirebaseDatabase).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.firebase.standin.MainThread;
import com.google.firebase.standin.ObjectMapper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom random = new SecureRandom();

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Unlike Firebase, which throws a DatabaseException, this stub accepts keys that contain . # $
     * [ or ].
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** A child with a new key: the time in milliseconds then random characters, so keys sort by creation. */
    public DatabaseReference push() {
        // Here two keys made in the same millisecond sort at random; Firebase increments the
        // random part instead, so its keys keep creation order.
        StringBuilder key = new StringBuilder();
        long time = System.currentTimeMillis();
        for (int i = 0; i < 8; i++, time /= 64) {
            key.insert(0, PUSH_CHARS.charAt((int) (time % 64)));
        }
        for (int i = 0; i < 12; i++) {
            key.append(PUSH_CHARS.charAt(random.nextInt(64)));
        }
        return child(key.toString());
    }

    public Task<Void> setValue(Object value) {
        Object stored = ObjectMapper.normalize(value);
        return MainThread.call(() -> {
            database.write(path, stored);
            return null;
        });
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
