/*
 * Part of the in-memory Firebase Realtime Database replacement (see FirebaseDatabase): a failed
 * read. The replacement has no server to fail, so it never makes one.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
