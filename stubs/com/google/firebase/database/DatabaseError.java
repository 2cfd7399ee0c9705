// Stand-in for Firebase Realtime Database's DatabaseError (firebase-database is not served). The
// in-memory tree refuses no read or write; callers make errors of their own with fromStatus.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;
    private final String details;

    private DatabaseError(String message, String details) {
        this.message = message;
        this.details = details;
    }

    public static DatabaseError fromStatus(String status, String reason, String details) {
        return new DatabaseError(reason != null ? reason : status, details);
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
