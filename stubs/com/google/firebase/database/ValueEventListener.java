/*
 * Part of the in-memory Firebase Realtime Database replacement (see FirebaseDatabase): the
 * callback of a read.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
