// Stand-in for the Firebase Realtime Database's ValueEventListener (a server, replaced in memory here).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
