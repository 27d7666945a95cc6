// Stand-in for the Firebase Realtime Database's DatabaseError (a server, replaced in memory here).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
